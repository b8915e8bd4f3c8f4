/*
 * Holds final references to six views of one layout, so callers can reach them without looking
 * them up by id. A subclass builds the view array and passes each view in through the constructor.
 * The constructor also forwards the binding component, root and local field count to
 * ViewDataBinding.
 */
package com.zenlano.tour.zyyy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zenlano.tour.zyyy.widget.FloatPlayView;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;

public abstract class ActivityDeleteAccountBinding extends ViewDataBinding {
  @NonNull
  public final FloatPlayView playView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final BLImageView blImageView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final BLTextView blTextView;

  @NonNull
  public final TextView textView;

  /**
   * Each argument is stored unchanged in the public field of the same name. The views must be
   * supplied in exactly this parameter order, or the casts in the subclass fail.
   */
  public ActivityDeleteAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatPlayView playView, ImageView imageView, BLImageView blImageView,
      RelativeLayout relativeLayout, BLTextView blTextView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playView = playView;
    this.imageView = imageView;
    this.blImageView = blImageView;
    this.relativeLayout = relativeLayout;
    this.blTextView = blTextView;
    this.textView = textView;
  }
}
