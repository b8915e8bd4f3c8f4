package com.zenlano.tour.zyyy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;

/** The membership screen's views. */
public abstract class ActivityVipBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final BLLinearLayout wechatLayout;

  @NonNull
  public final BLFrameLayout flBack;

  @NonNull
  public final BLLinearLayout alipayLayout;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final ImageView addressImageView;

  @NonNull
  public final ImageView waysImageView;

  @NonNull
  public final ImageView ivPricePic;

  @NonNull
  public final BLImageView ivAgree;

  @NonNull
  public final BLImageView wechatCheck;

  @NonNull
  public final BLImageView alipayCheck;

  @NonNull
  public final BLLinearLayout rlVipGroup3;

  @NonNull
  public final BLLinearLayout rlVipGroup4;

  @NonNull
  public final BLLinearLayout rlVipGroup2;

  @NonNull
  public final LinearLayout layoutPromoHeader;

  @NonNull
  public final BLLinearLayout waysLayout;

  @NonNull
  public final LinearLayout layoutCountdown;

  @NonNull
  public final LinearLayout layoutPromoContent;

  @NonNull
  public final BLLinearLayout rlVipGroup1;

  @NonNull
  public final RecyclerView rvNotices;

  @NonNull
  public final NestedScrollView layoutContent;

  @NonNull
  public final TextView translationTextView;

  @NonNull
  public final TextView travelerTextView;

  @NonNull
  public final TextView tvVipAgreement;

  @NonNull
  public final TextView tvAutoPayAgreement;

  @NonNull
  public final TextView destinationTipTextView;

  @NonNull
  public final BLTextView centiView;

  @NonNull
  public final BLTextView minuteView;

  @NonNull
  public final BLTextView tvOpenVip;

  @NonNull
  public final TextView tvYearOrigPrice;

  @NonNull
  public final TextView tvQuarterOrigPrice;

  @NonNull
  public final TextView tvLifetimeOrigPrice;

  @NonNull
  public final TextView tvYearMonthPrice;

  @NonNull
  public final TextView tvQuarterMonthPrice;

  @NonNull
  public final TextView tvLifetimeMonthPrice;

  @NonNull
  public final TextView tvYearPrice;

  @NonNull
  public final TextView tvQuarterPrice;

  @NonNull
  public final TextView tvLifetimePrice;

  @NonNull
  public final BLTextView secondView;

  @NonNull
  public final TextView destinationTextView;

  @NonNull
  public final TextView tvYearName;

  @NonNull
  public final TextView tvQuarterName;

  @NonNull
  public final TextView tvLifetimeName;

  @NonNull
  public final TextView securityTextView;

  @NonNull
  public final BLView delayView;

  protected ActivityVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutRoot,
      BLLinearLayout wechatLayout,
      BLFrameLayout flBack,
      BLLinearLayout alipayLayout,
      ImageView backImageView,
      ImageView addressImageView,
      ImageView waysImageView,
      ImageView ivPricePic,
      BLImageView ivAgree,
      BLImageView wechatCheck,
      BLImageView alipayCheck,
      BLLinearLayout rlVipGroup3,
      BLLinearLayout rlVipGroup4,
      BLLinearLayout rlVipGroup2,
      LinearLayout layoutPromoHeader,
      BLLinearLayout waysLayout,
      LinearLayout layoutCountdown,
      LinearLayout layoutPromoContent,
      BLLinearLayout rlVipGroup1,
      RecyclerView rvNotices,
      NestedScrollView layoutContent,
      TextView translationTextView,
      TextView travelerTextView,
      TextView tvVipAgreement,
      TextView tvAutoPayAgreement,
      TextView destinationTipTextView,
      BLTextView centiView,
      BLTextView minuteView,
      BLTextView tvOpenVip,
      TextView tvYearOrigPrice,
      TextView tvQuarterOrigPrice,
      TextView tvLifetimeOrigPrice,
      TextView tvYearMonthPrice,
      TextView tvQuarterMonthPrice,
      TextView tvLifetimeMonthPrice,
      TextView tvYearPrice,
      TextView tvQuarterPrice,
      TextView tvLifetimePrice,
      BLTextView secondView,
      TextView destinationTextView,
      TextView tvYearName,
      TextView tvQuarterName,
      TextView tvLifetimeName,
      TextView securityTextView,
      BLView delayView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.wechatLayout = wechatLayout;
    this.flBack = flBack;
    this.alipayLayout = alipayLayout;
    this.backImageView = backImageView;
    this.addressImageView = addressImageView;
    this.waysImageView = waysImageView;
    this.ivPricePic = ivPricePic;
    this.ivAgree = ivAgree;
    this.wechatCheck = wechatCheck;
    this.alipayCheck = alipayCheck;
    this.rlVipGroup3 = rlVipGroup3;
    this.rlVipGroup4 = rlVipGroup4;
    this.rlVipGroup2 = rlVipGroup2;
    this.layoutPromoHeader = layoutPromoHeader;
    this.waysLayout = waysLayout;
    this.layoutCountdown = layoutCountdown;
    this.layoutPromoContent = layoutPromoContent;
    this.rlVipGroup1 = rlVipGroup1;
    this.rvNotices = rvNotices;
    this.layoutContent = layoutContent;
    this.translationTextView = translationTextView;
    this.travelerTextView = travelerTextView;
    this.tvVipAgreement = tvVipAgreement;
    this.tvAutoPayAgreement = tvAutoPayAgreement;
    this.destinationTipTextView = destinationTipTextView;
    this.centiView = centiView;
    this.minuteView = minuteView;
    this.tvOpenVip = tvOpenVip;
    this.tvYearOrigPrice = tvYearOrigPrice;
    this.tvQuarterOrigPrice = tvQuarterOrigPrice;
    this.tvLifetimeOrigPrice = tvLifetimeOrigPrice;
    this.tvYearMonthPrice = tvYearMonthPrice;
    this.tvQuarterMonthPrice = tvQuarterMonthPrice;
    this.tvLifetimeMonthPrice = tvLifetimeMonthPrice;
    this.tvYearPrice = tvYearPrice;
    this.tvQuarterPrice = tvQuarterPrice;
    this.tvLifetimePrice = tvLifetimePrice;
    this.secondView = secondView;
    this.destinationTextView = destinationTextView;
    this.tvYearName = tvYearName;
    this.tvQuarterName = tvQuarterName;
    this.tvLifetimeName = tvLifetimeName;
    this.securityTextView = securityTextView;
    this.delayView = delayView;
  }
}
