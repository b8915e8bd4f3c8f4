/*
 * Holds references to seven views of one layout, among them two BLTextView instances and a BLView,
 * for direct use by callers. A subclass locates the views and passes them to the constructor,
 * which forwards the component, root and local field count to ViewDataBinding.
 */
package com.zenlano.tour.zyyy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;

public abstract class ActivityHeadsetAdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final BLTextView firstBlTextView;

  @NonNull
  public final BLTextView secondBlTextView;

  @NonNull
  public final BLView blView;

  /**
   * Assigns each view to its field of the same name. firstBlTextView and secondBlTextView share a
   * type, so their argument order decides which view each field gets.
   */
  public ActivityHeadsetAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView textView, RelativeLayout relativeLayout,
      LinearLayout linearLayout, BLTextView firstBlTextView, BLTextView secondBlTextView,
      BLView blView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textView = textView;
    this.relativeLayout = relativeLayout;
    this.linearLayout = linearLayout;
    this.firstBlTextView = firstBlTextView;
    this.secondBlTextView = secondBlTextView;
    this.blView = blView;
  }
}
