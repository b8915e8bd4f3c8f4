package com.zenlano.tour.zyyy.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The sticky list header; it binds no views. */
public abstract class ViewStickHeadBinding extends ViewDataBinding {
  protected ViewStickHeadBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
