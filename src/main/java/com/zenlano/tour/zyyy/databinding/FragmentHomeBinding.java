package com.zenlano.tour.zyyy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.youth.banner.Banner;

/** The home tab's views. */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivClosePermission;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final LinearLayout layoutLocationPermission;

  @NonNull
  public final LinearLayout layoutPermissionTip;

  @NonNull
  public final LinearLayout layoutSwitchCity;

  @NonNull
  public final LinearLayout layoutVipEntrance;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvScenicArea;

  @NonNull
  public final TextView tvAiGuide;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvOpenLocation;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSortDistance;

  @NonNull
  public final TextView tvSortHot;

  @NonNull
  public final TextView tvSwitchCityHint;

  @NonNull
  public final TextView tvSwitchLocation;

  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner,
      ImageView ivClosePermission,
      ImageView ivEmpty,
      LinearLayout layoutEmpty,
      LinearLayout layoutLocationPermission,
      LinearLayout layoutPermissionTip,
      LinearLayout layoutSwitchCity,
      LinearLayout layoutVipEntrance,
      SwipeRefreshLayout refreshLayout,
      RecyclerView rvScenicArea,
      TextView tvAiGuide,
      TextView tvCity,
      TextView tvOpenLocation,
      TextView tvRefresh,
      TextView tvSearch,
      TextView tvSortDistance,
      TextView tvSortHot,
      TextView tvSwitchCityHint,
      TextView tvSwitchLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.ivClosePermission = ivClosePermission;
    this.ivEmpty = ivEmpty;
    this.layoutEmpty = layoutEmpty;
    this.layoutLocationPermission = layoutLocationPermission;
    this.layoutPermissionTip = layoutPermissionTip;
    this.layoutSwitchCity = layoutSwitchCity;
    this.layoutVipEntrance = layoutVipEntrance;
    this.refreshLayout = refreshLayout;
    this.rvScenicArea = rvScenicArea;
    this.tvAiGuide = tvAiGuide;
    this.tvCity = tvCity;
    this.tvOpenLocation = tvOpenLocation;
    this.tvRefresh = tvRefresh;
    this.tvSearch = tvSearch;
    this.tvSortDistance = tvSortDistance;
    this.tvSortHot = tvSortHot;
    this.tvSwitchCityHint = tvSwitchCityHint;
    this.tvSwitchLocation = tvSwitchLocation;
  }
}
