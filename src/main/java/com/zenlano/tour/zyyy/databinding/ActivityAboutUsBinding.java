/*
 * Declares typed references to eight views of one layout: a FloatPlayView, two images, a content
 * layout, an action label and three text views. The constructor hands the binding component, root
 * and local field count to ViewDataBinding, then stores each view in a final field, so the fields
 * cannot change after construction and the subclass decides which found view fills each parameter.
 */
package com.zenlano.tour.zyyy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zenlano.tour.zyyy.widget.FloatPlayView;
import com.noober.background.view.BLTextView;

public abstract class ActivityAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final FloatPlayView floatPlayView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final BLTextView actionText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView descriptionText;

  public ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatPlayView floatPlayView, ImageView firstImage, ImageView secondImage,
      RelativeLayout contentLayout, BLTextView actionText, TextView titleText,
      TextView subtitleText, TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.floatPlayView = floatPlayView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.contentLayout = contentLayout;
    this.actionText = actionText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
  }
}
