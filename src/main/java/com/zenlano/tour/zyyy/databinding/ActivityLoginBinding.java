package com.zenlano.tour.zyyy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;

/** The WeChat sign-in screen's views. */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final BLImageView agreeCheck;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final BLTextView wechatLogin;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView userAgreement;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back,
      ImageView logoImage,
      BLImageView agreeCheck,
      TextView hintText,
      BLTextView wechatLogin,
      TextView privacyPolicy,
      TextView titleText,
      TextView tipText,
      TextView userAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.logoImage = logoImage;
    this.agreeCheck = agreeCheck;
    this.hintText = hintText;
    this.wechatLogin = wechatLogin;
    this.privacyPolicy = privacyPolicy;
    this.titleText = titleText;
    this.tipText = tipText;
    this.userAgreement = userAgreement;
  }
}
