package com.zenlano.tour.zyyy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.noober.background.view.BLTextView;

/** The payment result screen's views. */
public abstract class PayResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final BLTextView finishButton;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final LinearLayout successView;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final LinearLayout waitingView;

  protected PayResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back,
      BLTextView finishButton,
      LinearLayout resultLayout,
      LinearLayout successView,
      TextView tvCountdown,
      LinearLayout waitingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.finishButton = finishButton;
    this.resultLayout = resultLayout;
    this.successView = successView;
    this.tvCountdown = tvCountdown;
    this.waitingView = waitingView;
  }
}
