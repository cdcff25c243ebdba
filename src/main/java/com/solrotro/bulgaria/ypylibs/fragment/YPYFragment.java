/*
 * Base fragment that inflates a view binding in onCreateView and then runs setUpUI once the view
 * exists, so subclasses can use viewBinding inside setUpUI. It also keeps a loaded flag and an
 * empty startLoadData that subclasses may override.
 */
package com.solrotro.bulgaria.ypylibs.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import unnamed.ViewBinding;

public abstract class YPYFragment<T extends ViewBinding> extends Fragment {
  protected T viewBinding;
  private boolean isDataLoaded;

  protected abstract T getViewBinding(LayoutInflater inflater, ViewGroup parent);

  public abstract void setUpUI();

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    viewBinding = getViewBinding(inflater, container);
    return viewBinding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs for every new view, including after a detach and attach, so setUpUI must cope with
    // running more than once.
    setUpUI();
  }

  public void startLoadData() {
  }

  public boolean isDataLoaded() {
    return isDataLoaded;
  }

  public void setDataLoaded(boolean isDataLoaded) {
    this.isDataLoaded = isDataLoaded;
  }
}
