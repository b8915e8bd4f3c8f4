package com.zenlano.tour.zyyy.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.jlertele.sidebar.SideBarView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.zenlano.tour.zyyy.widget.FloatPlayView;

/** The city picker's views: province and city lists, the letter side bar and the city search. */
public abstract class ActivityCityBinding extends ViewDataBinding {
  @NonNull
  public final BLConstraintLayout searchCityLayout;

  @NonNull
  public final ConstraintLayout permissionTip;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final FrameLayout searchResultLayout;

  @NonNull
  public final FloatPlayView floatView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCityThumb;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final LinearLayout cityListLayout;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final RecyclerView rvCity;

  @NonNull
  public final RecyclerView rvLetterCity;

  @NonNull
  public final RecyclerView rvProvince;

  @NonNull
  public final SideBarView sideBar;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvProvinceName;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final BLTextView letterOverlay;

  @NonNull
  public final View searchMask;

  protected ActivityCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLConstraintLayout searchCityLayout,
      ConstraintLayout permissionTip,
      EditText searchInput,
      FrameLayout searchResultLayout,
      FloatPlayView floatView,
      ImageView ivBack,
      ImageView ivCityThumb,
      LinearLayout titleBar,
      LinearLayout emptyView,
      LinearLayout cityListLayout,
      RecyclerView rvSearch,
      RecyclerView rvCity,
      RecyclerView rvLetterCity,
      RecyclerView rvProvince,
      SideBarView sideBar,
      TextView tvCityName,
      TextView tvTitle,
      TextView tvProvinceName,
      TextView tvSearch,
      BLTextView letterOverlay,
      View searchMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchCityLayout = searchCityLayout;
    this.permissionTip = permissionTip;
    this.searchInput = searchInput;
    this.searchResultLayout = searchResultLayout;
    this.floatView = floatView;
    this.ivBack = ivBack;
    this.ivCityThumb = ivCityThumb;
    this.titleBar = titleBar;
    this.emptyView = emptyView;
    this.cityListLayout = cityListLayout;
    this.rvSearch = rvSearch;
    this.rvCity = rvCity;
    this.rvLetterCity = rvLetterCity;
    this.rvProvince = rvProvince;
    this.sideBar = sideBar;
    this.tvCityName = tvCityName;
    this.tvTitle = tvTitle;
    this.tvProvinceName = tvProvinceName;
    this.tvSearch = tvSearch;
    this.letterOverlay = letterOverlay;
    this.searchMask = searchMask;
  }
}
