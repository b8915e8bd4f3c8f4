/*
 * Exposes three ImageViews and a RelativeLayout of one layout as final fields. A subclass supplies
 * them through the constructor after locating them in the view tree.
 */
package com.zenlano.tour.zyyy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityHeadsetSetting2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final ImageView thirdImageView;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Fields are set in parameter order. The three ImageView parameters are interchangeable to the
   * compiler, so their order alone decides which view each field holds.
   */
  public ActivityHeadsetSetting2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView firstImageView, ImageView secondImageView,
      ImageView thirdImageView, RelativeLayout relativeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.thirdImageView = thirdImageView;
    this.relativeLayout = relativeLayout;
  }
}
