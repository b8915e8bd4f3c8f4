package com.zenlano.tour.zyyy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** The spot list's views. */
public abstract class FragmentScenicSpotBinding extends ViewDataBinding {
  @NonNull
  public final TextView spotDescText;

  @NonNull
  public final ImageView spotImage;

  @NonNull
  public final TextView spotNameText;

  @NonNull
  public final RecyclerView spotRecyclerView;

  protected FragmentScenicSpotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView spotDescText,
      ImageView spotImage,
      TextView spotNameText,
      RecyclerView spotRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spotDescText = spotDescText;
    this.spotImage = spotImage;
    this.spotNameText = spotNameText;
    this.spotRecyclerView = spotRecyclerView;
  }
}
