package com.zenlano.tour.zyyy.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The splash screen's views: the counters and the consent panel. */
public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final FrameLayout closeFrameLayout;

  @NonNull
  public final TextView tvScenicAreasCount;

  @NonNull
  public final TextView tvScenicSpotsCount;

  @NonNull
  public final TextView closeTextView;

  @NonNull
  public final TextView continueUseTextView;

  @NonNull
  public final TextView useBlurReminderTextView;

  @NonNull
  public final TextView agreeTxtBtn;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final TextView tvRoutesCount;

  @NonNull
  public final TextView avoidBlurReminderTextView;

  @NonNull
  public final TextView disagreeTxtBtn;

  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundImageView,
      ImageView closeImageView,
      FrameLayout closeFrameLayout,
      TextView tvScenicAreasCount,
      TextView tvScenicSpotsCount,
      TextView closeTextView,
      TextView continueUseTextView,
      TextView useBlurReminderTextView,
      TextView agreeTxtBtn,
      TextView contentTextView,
      TextView tvRoutesCount,
      TextView avoidBlurReminderTextView,
      TextView disagreeTxtBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImageView = backgroundImageView;
    this.closeImageView = closeImageView;
    this.closeFrameLayout = closeFrameLayout;
    this.tvScenicAreasCount = tvScenicAreasCount;
    this.tvScenicSpotsCount = tvScenicSpotsCount;
    this.closeTextView = closeTextView;
    this.continueUseTextView = continueUseTextView;
    this.useBlurReminderTextView = useBlurReminderTextView;
    this.agreeTxtBtn = agreeTxtBtn;
    this.contentTextView = contentTextView;
    this.tvRoutesCount = tvRoutesCount;
    this.avoidBlurReminderTextView = avoidBlurReminderTextView;
    this.disagreeTxtBtn = disagreeTxtBtn;
  }
}
