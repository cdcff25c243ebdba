/*
 * Shows the signed-in user's cloud favorites as a list whose rows play, share and toggle favorites
 * through MainActivity.
 */
package com.solrotro.bulgaria.fragment;

import android.view.View;

import com.solrotro.bulgaria.model.RadioModel;
import com.solrotro.bulgaria.ypylibs.model.ResultModel;

import java.util.ArrayList;

import unnamed.BaseRecyclerAdapter;
import unnamed.RadioAdapter;
import unnamed.RequestFactory;

public class FragmentCloudFavorite extends XRadioListFragment<RadioModel> {

  @Override
  public BaseRecyclerAdapter<RadioModel> createAdapter(ArrayList<RadioModel> listModels) {
    RadioAdapter cloudAdapter = new RadioAdapter(mainActivity, listModels, null);
    cloudAdapter.setOnItemClickListener((RadioModel model) -> mainActivity.startPlayingList(model, listModels));
    cloudAdapter.setOnRadioActionListener(new RadioAdapter.OnRadioActionListener() {
      @Override
      public void onShowMenu(View view, RadioModel model, boolean selected) {
        mainActivity.showRadioMenu(view, model);
      }

      @Override
      public void onFavorite(RadioModel model, boolean selected) {
        mainActivity.updateFavorite(model, listType, selected);
      }
    });
    return cloudAdapter;
  }

  @Override
  public ResultModel<RadioModel> loadListModels(int page, int pageSize) {
    // Fetches the whole cloud list in one request, whatever the page. A null result becomes status
    // 0, which is not OK, so the base class shows the generic server error and an empty list
    // instead of falling back to the stored favorites.
    ResultModel<RadioModel> result = RequestFactory.createCloudFavoritesRequest(mainActivity).execute();
    return result != null ? result : new ResultModel<>(0);
  }

  @Override
  public void onInitUI() {
    setListViewType(2);
  }
}
