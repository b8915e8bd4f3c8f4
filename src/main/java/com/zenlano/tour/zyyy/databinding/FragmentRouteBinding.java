package com.zenlano.tour.zyyy.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** The route list's views. */
public abstract class FragmentRouteBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView routeRecyclerView;

  @NonNull
  public final TextView routeTitleText;

  protected FragmentRouteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView routeRecyclerView,
      TextView routeTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.routeRecyclerView = routeRecyclerView;
    this.routeTitleText = routeTitleText;
  }
}
