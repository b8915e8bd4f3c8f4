package com.zenlano.tour.zyyy.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.noober.background.view.BLTextView;

/** The route-planning tab's views. */
public abstract class FragmentTourRouteBinding extends ViewDataBinding {
  @NonNull
  public final BLTextView routeButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout titleBar;

  protected FragmentTourRouteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLTextView routeButton,
      ScrollView scrollView,
      LinearLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.routeButton = routeButton;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
  }
}
