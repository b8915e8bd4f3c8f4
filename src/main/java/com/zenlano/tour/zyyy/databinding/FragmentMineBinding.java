package com.zenlano.tour.zyyy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The "mine" tab's views. */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout aboutUsLinear;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout goGradeLinear;

  @NonNull
  public final TextView loginHint;

  @NonNull
  public final ImageView mineImage;

  @NonNull
  public final TextView mineNowUse;

  @NonNull
  public final LinearLayout mineSharingLinear;

  @NonNull
  public final TextView mineVipText;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final LinearLayout openVipLinear;

  @NonNull
  public final LinearLayout settingLinear;

  @NonNull
  public final TextView userIdText;

  @NonNull
  public final ImageView vipBadge;

  @NonNull
  public final TextView vipDescText;

  @NonNull
  public final TextView vipTitleText;

  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout aboutUsLinear,
      ImageView avatarImage,
      LinearLayout goGradeLinear,
      TextView loginHint,
      ImageView mineImage,
      TextView mineNowUse,
      LinearLayout mineSharingLinear,
      TextView mineVipText,
      TextView nicknameText,
      LinearLayout openVipLinear,
      LinearLayout settingLinear,
      TextView userIdText,
      ImageView vipBadge,
      TextView vipDescText,
      TextView vipTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutUsLinear = aboutUsLinear;
    this.avatarImage = avatarImage;
    this.goGradeLinear = goGradeLinear;
    this.loginHint = loginHint;
    this.mineImage = mineImage;
    this.mineNowUse = mineNowUse;
    this.mineSharingLinear = mineSharingLinear;
    this.mineVipText = mineVipText;
    this.nicknameText = nicknameText;
    this.openVipLinear = openVipLinear;
    this.settingLinear = settingLinear;
    this.userIdText = userIdText;
    this.vipBadge = vipBadge;
    this.vipDescText = vipDescText;
    this.vipTitleText = vipTitleText;
  }
}
