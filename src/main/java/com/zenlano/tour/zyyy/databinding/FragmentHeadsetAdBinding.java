package com.zenlano.tour.zyyy.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.noober.background.view.BLTextView;

/** The headset promotion tab's views. */
public abstract class FragmentHeadsetAdBinding extends ViewDataBinding {
  @NonNull
  public final BLTextView adCancelButton;

  @NonNull
  public final BLTextView adConfirmButton;

  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final TextView adTextView;

  protected FragmentHeadsetAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLTextView adCancelButton,
      BLTextView adConfirmButton,
      LinearLayout adContainer,
      TextView adTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adCancelButton = adCancelButton;
    this.adConfirmButton = adConfirmButton;
    this.adContainer = adContainer;
    this.adTextView = adTextView;
  }
}
