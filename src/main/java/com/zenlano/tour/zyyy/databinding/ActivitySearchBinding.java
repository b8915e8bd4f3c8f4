package com.zenlano.tour.zyyy.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.noober.background.view.BLConstraintLayout;
import com.zenlano.tour.zyyy.widget.FloatPlayView;
import com.zenlano.tour.zyyy.widget.flowlayout.TagFlowLayout;

/** The scenic-area search screen's views. */
public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final BLConstraintLayout cityContainer;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final FloatPlayView floatView;

  @NonNull
  public final HorizontalScrollView hotSearchLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView cityImage;

  @NonNull
  public final ImageView clearHistoryButton;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final LinearLayout emptyStateLl;

  @NonNull
  public final RecyclerView searchResult;

  @NonNull
  public final RecyclerView hotScenicReclerView;

  @NonNull
  public final RecyclerView hotWordReclerView;

  @NonNull
  public final TagFlowLayout historyTagFlowLayout;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final TextView historyTitle;

  @NonNull
  public final TextView provinceName;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final View separateLine;

  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLConstraintLayout cityContainer,
      ConstraintLayout rootLayout,
      EditText searchInput,
      FloatPlayView floatView,
      HorizontalScrollView hotSearchLayout,
      ImageView back,
      ImageView cityImage,
      ImageView clearHistoryButton,
      LinearLayout searchBar,
      LinearLayout emptyStateLl,
      RecyclerView searchResult,
      RecyclerView hotScenicReclerView,
      RecyclerView hotWordReclerView,
      TagFlowLayout historyTagFlowLayout,
      TextView cityName,
      TextView historyTitle,
      TextView provinceName,
      TextView searchButton,
      View separateLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityContainer = cityContainer;
    this.rootLayout = rootLayout;
    this.searchInput = searchInput;
    this.floatView = floatView;
    this.hotSearchLayout = hotSearchLayout;
    this.back = back;
    this.cityImage = cityImage;
    this.clearHistoryButton = clearHistoryButton;
    this.searchBar = searchBar;
    this.emptyStateLl = emptyStateLl;
    this.searchResult = searchResult;
    this.hotScenicReclerView = hotScenicReclerView;
    this.hotWordReclerView = hotWordReclerView;
    this.historyTagFlowLayout = historyTagFlowLayout;
    this.cityName = cityName;
    this.historyTitle = historyTitle;
    this.provinceName = provinceName;
    this.searchButton = searchButton;
    this.separateLine = separateLine;
  }
}
