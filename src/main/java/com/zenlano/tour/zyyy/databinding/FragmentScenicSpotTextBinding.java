package com.zenlano.tour.zyyy.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The spot text page's views. */
public abstract class FragmentScenicSpotTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentText;

  protected FragmentScenicSpotTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
  }
}
