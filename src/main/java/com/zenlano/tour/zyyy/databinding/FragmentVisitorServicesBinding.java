package com.zenlano.tour.zyyy.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** The visitor services' views. */
public abstract class FragmentVisitorServicesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView spotRecyclerView;

  @NonNull
  public final RecyclerView tabRecyclerView;

  protected FragmentVisitorServicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView spotRecyclerView,
      RecyclerView tabRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spotRecyclerView = spotRecyclerView;
    this.tabRecyclerView = tabRecyclerView;
  }
}
