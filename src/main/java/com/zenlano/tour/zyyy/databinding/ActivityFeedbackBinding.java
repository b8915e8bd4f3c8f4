/*
 * Exposes eight views of one layout as final fields, including an editable BLEditText, a plain
 * EditText and a FloatPlayView. A subclass finds the views and supplies them through the
 * constructor, and the base ViewDataBinding receives the component, root and field count. Callers
 * read these fields directly instead of searching the view tree.
 */
package com.zenlano.tour.zyyy.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zenlano.tour.zyyy.widget.FloatPlayView;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final BLEditText blEditText;

  @NonNull
  public final EditText editText;

  @NonNull
  public final FloatPlayView floatPlayView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final BLTextView blTextView;

  @NonNull
  public final TextView thirdTextView;

  /**
   * Stores each view in the field of the same name. Because firstTextView, secondTextView and
   * thirdTextView share one type, swapping their arguments would compile but bind the wrong views.
   */
  public ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLEditText blEditText, EditText editText, FloatPlayView floatPlayView, ImageView imageView,
      TextView firstTextView, TextView secondTextView, BLTextView blTextView,
      TextView thirdTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blEditText = blEditText;
    this.editText = editText;
    this.floatPlayView = floatPlayView;
    this.imageView = imageView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.blTextView = blTextView;
    this.thirdTextView = thirdTextView;
  }
}
