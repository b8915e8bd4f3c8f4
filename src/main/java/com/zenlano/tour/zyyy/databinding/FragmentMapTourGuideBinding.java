package com.zenlano.tour.zyyy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.baidu.mapapi.map.MapView;
import com.noober.background.view.BLTextView;

/** The map tab's views. */
public abstract class FragmentMapTourGuideBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressView;

  @NonNull
  public final ImageView areaView;

  @NonNull
  public final BLTextView bottomLayout;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final LinearLayout closeLayout;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final View dragView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView hotText;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final ImageView listView;

  @NonNull
  public final ImageView locateView;

  @NonNull
  public final ImageView locationView;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView navigateView;

  @NonNull
  public final LinearLayout panelLayout;

  @NonNull
  public final LinearLayout permissionTipLayout;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final TextView vipView;

  protected FragmentMapTourGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressView,
      ImageView areaView,
      BLTextView bottomLayout,
      TextView cityText,
      LinearLayout closeLayout,
      ImageView closeView,
      ImageView coverImage,
      TextView distanceText,
      View dragView,
      LinearLayout headerLayout,
      TextView hotText,
      LinearLayout infoLayout,
      TextView levelText,
      ImageView listView,
      ImageView locateView,
      ImageView locationView,
      MapView mapView,
      TextView nameText,
      TextView navigateView,
      LinearLayout panelLayout,
      LinearLayout permissionTipLayout,
      TextView searchText,
      TextView vipView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressView = addressView;
    this.areaView = areaView;
    this.bottomLayout = bottomLayout;
    this.cityText = cityText;
    this.closeLayout = closeLayout;
    this.closeView = closeView;
    this.coverImage = coverImage;
    this.distanceText = distanceText;
    this.dragView = dragView;
    this.headerLayout = headerLayout;
    this.hotText = hotText;
    this.infoLayout = infoLayout;
    this.levelText = levelText;
    this.listView = listView;
    this.locateView = locateView;
    this.locationView = locationView;
    this.mapView = mapView;
    this.nameText = nameText;
    this.navigateView = navigateView;
    this.panelLayout = panelLayout;
    this.permissionTipLayout = permissionTipLayout;
    this.searchText = searchText;
    this.vipView = vipView;
  }
}
