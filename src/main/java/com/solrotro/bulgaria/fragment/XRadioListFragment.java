/*
 * Base class for list tabs. setUpUI reads the list type from the arguments, lets the subclass
 * prepare the view, then loads. Loading calls loadListModels on the background executor and passes
 * the list to the UI thread, where listModels is refilled in place and the adapter is notified.
 * The adapter is created once per view and holds this same listModels object, so refilling it is
 * what updates the screen.
 */
package com.solrotro.bulgaria.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.solrotro.bulgaria.MainActivity;
import com.solrotro.bulgaria.ypylibs.fragment.YPYFragment;
import com.solrotro.bulgaria.ypylibs.model.ResultModel;

import java.util.ArrayList;

import unnamed.AppExecutors;
import unnamed.BaseRecyclerAdapter;
import unnamed.FragmentRecyclerviewBinding;
import unnamed.SettingManager;

/** A list loaded off the UI thread; a null result means the stored favorites. */
public abstract class XRadioListFragment<T> extends YPYFragment<FragmentRecyclerviewBinding> {
  private static final String KEY_LIST_TYPE = "list_type";

  protected MainActivity mainActivity;
  protected final ArrayList<T> listModels = new ArrayList<>();
  protected BaseRecyclerAdapter<T> adapter;
  protected int listType;

  public abstract BaseRecyclerAdapter<T> createAdapter(ArrayList<T> listModels);

  public abstract ResultModel<T> loadListModels(int page, int pageSize);

  public abstract void onInitUI();

  /**
   * Must be applied before the fragment is added, because setUpUI reads the type with
   * requireArguments, which throws when no arguments were set.
   */
  public static <F extends XRadioListFragment<?>> F withListType(F fragment, int listType) {
    Bundle args = new Bundle();
    args.putInt(KEY_LIST_TYPE, listType);
    fragment.setArguments(args);
    return fragment;
  }

  public int getListType() {
    return listType;
  }

  @Override
  protected FragmentRecyclerviewBinding getViewBinding(LayoutInflater inflater, ViewGroup parent) {
    return FragmentRecyclerviewBinding.inflate(inflater, parent);
  }

  @Override
  public void setUpUI() {
    mainActivity = (MainActivity) requireActivity();
    listType = requireArguments().getInt(KEY_LIST_TYPE);
    // Dropping the adapter on every new view makes showList attach a fresh adapter to the new
    // RecyclerView.
    adapter = null;
    onInitUI();
    loadListData();
  }

  protected void setListViewType(int viewType) {
    viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mainActivity));
  }

  @SuppressWarnings("unchecked")
  public void loadListData() {
    AppExecutors.getInstance().getBackgroundExecutor().execute(() -> {
      // Always requests the first 100 items.
      ResultModel<T> result = loadListModels(0, 100);
      // A null result shows the stored favorites with no error toast. A non-null result without a
      // list shows an empty list, and a toast too if its status is not OK.
      ArrayList<T> list = result != null ? result.getListModels() : (ArrayList<T>) SettingManager.getFavorites(mainActivity);
      mainActivity.runOnUiThread(() -> {
        if (result != null && !result.isResultOk())
          mainActivity.showResultError(result);
        showList(list);
      });
    });
  }

  /**
   * Clears before adding so stale rows disappear even when the new list is null.
   */
  private void showList(ArrayList<T> list) {
    listModels.clear();
    if (list != null)
      listModels.addAll(list);
    if (adapter == null)
      viewBinding.recyclerView.setAdapter(adapter = createAdapter(listModels));
    notifyData();
  }

  public void notifyData() {
    if (adapter != null)
      adapter.notifyDataSetChanged();
  }

  public void scrollToItem(int index) {
    viewBinding.recyclerView.scrollToPosition(index);
  }

  public void onDarkModeChanged(boolean isDarkMode) {
  }
}
