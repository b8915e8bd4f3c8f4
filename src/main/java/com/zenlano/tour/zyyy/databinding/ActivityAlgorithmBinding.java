/*
 * Declares final references to four views of one layout, a FloatPlayView, an ImageView, a
 * RelativeLayout and a title TextView. Each constructor argument is stored in the field of the
 * same name after ViewDataBinding's constructor has taken the binding component, root and local
 * field count, and the subclass chooses which found view fills each parameter.
 */
package com.zenlano.tour.zyyy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zenlano.tour.zyyy.widget.FloatPlayView;

public abstract class ActivityAlgorithmBinding extends ViewDataBinding {
  @NonNull
  public final FloatPlayView floatPlayView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView titleText;

  public ActivityAlgorithmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatPlayView floatPlayView, ImageView imageView, RelativeLayout contentLayout,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.floatPlayView = floatPlayView;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
  }
}
