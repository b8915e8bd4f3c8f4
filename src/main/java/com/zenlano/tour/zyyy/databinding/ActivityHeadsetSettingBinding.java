/*
 * Holds eleven views of one layout as final fields, including three BLRelativeLayout rows and two
 * BLTextView labels, so callers can use them without id lookups. A subclass finds each view and
 * passes them all to the constructor. The constructor forwards the binding component, root and
 * local field count to ViewDataBinding before storing them.
 */
package com.zenlano.tour.zyyy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;

public abstract class ActivityHeadsetSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * blRelativeLayout, secondBlRelativeLayout and thirdBlRelativeLayout share one type. Only the
   * constructor's argument order tells them apart.
   */
  @NonNull
  public final BLRelativeLayout blRelativeLayout;

  @NonNull
  public final BLRelativeLayout secondBlRelativeLayout;

  @NonNull
  public final BLRelativeLayout thirdBlRelativeLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final BLTextView blTextView;

  @NonNull
  public final BLTextView secondBlTextView;

  @NonNull
  public final TextView thirdTextView;

  /**
   * Each parameter is copied into the field of the same name. Several parameters share a type (two
   * ImageViews, three BLRelativeLayouts, three TextViews, two BLTextViews), so a reordering
   * compiles cleanly but wires the wrong views.
   */
  public ActivityHeadsetSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView firstImageView, ImageView secondImageView,
      RelativeLayout relativeLayout, BLRelativeLayout blRelativeLayout,
      BLRelativeLayout secondBlRelativeLayout, BLRelativeLayout thirdBlRelativeLayout,
      TextView textView, TextView secondTextView, BLTextView blTextView,
      BLTextView secondBlTextView, TextView thirdTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.relativeLayout = relativeLayout;
    this.blRelativeLayout = blRelativeLayout;
    this.secondBlRelativeLayout = secondBlRelativeLayout;
    this.thirdBlRelativeLayout = thirdBlRelativeLayout;
    this.textView = textView;
    this.secondTextView = secondTextView;
    this.blTextView = blTextView;
    this.secondBlTextView = secondBlTextView;
    this.thirdTextView = thirdTextView;
  }
}
