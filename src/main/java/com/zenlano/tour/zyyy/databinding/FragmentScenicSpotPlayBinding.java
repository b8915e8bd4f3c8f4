package com.zenlano.tour.zyyy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The spot player page's views. */
public abstract class FragmentScenicSpotPlayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView playImage;

  @NonNull
  public final TextView playTitleText;

  protected FragmentScenicSpotPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView playImage,
      TextView playTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playImage = playImage;
    this.playTitleText = playTitleText;
  }
}
