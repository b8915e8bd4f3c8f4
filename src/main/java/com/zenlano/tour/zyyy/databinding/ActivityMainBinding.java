package com.zenlano.tour.zyyy.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.noober.background.view.BLImageView;
import com.zenlano.tour.zyyy.widget.FloatPlayView;

/** The main shell's views: the fragment container and the bottom tab bar. */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FloatPlayView floatPlayView;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final BLImageView ivMap;

  @NonNull
  public final BLImageView ivMe;

  @NonNull
  public final BLImageView ivPlace;

  @NonNull
  public final BLImageView ivStatus;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final LinearLayout llMap;

  @NonNull
  public final LinearLayout llMe;

  @NonNull
  public final LinearLayout llPlace;

  @NonNull
  public final LinearLayout permissionGuide;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvMap;

  @NonNull
  public final TextView tvMe;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View vipGatedView;

  @NonNull
  public final View dividerView;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container,
      FloatPlayView floatPlayView,
      ImageView ivHome,
      BLImageView ivMap,
      BLImageView ivMe,
      BLImageView ivPlace,
      BLImageView ivStatus,
      LinearLayout llHome,
      LinearLayout llMap,
      LinearLayout llMe,
      LinearLayout llPlace,
      LinearLayout permissionGuide,
      LinearLayout llStatus,
      LinearLayout bottomBar,
      TextView tvHome,
      TextView tvMap,
      TextView tvMe,
      TextView tvPlace,
      TextView tvStatus,
      View vipGatedView,
      View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.floatPlayView = floatPlayView;
    this.ivHome = ivHome;
    this.ivMap = ivMap;
    this.ivMe = ivMe;
    this.ivPlace = ivPlace;
    this.ivStatus = ivStatus;
    this.llHome = llHome;
    this.llMap = llMap;
    this.llMe = llMe;
    this.llPlace = llPlace;
    this.permissionGuide = permissionGuide;
    this.llStatus = llStatus;
    this.bottomBar = bottomBar;
    this.tvHome = tvHome;
    this.tvMap = tvMap;
    this.tvMe = tvMe;
    this.tvPlace = tvPlace;
    this.tvStatus = tvStatus;
    this.vipGatedView = vipGatedView;
    this.dividerView = dividerView;
  }
}
