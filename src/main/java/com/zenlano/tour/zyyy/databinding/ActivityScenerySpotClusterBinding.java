package com.zenlano.tour.zyyy.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.baidu.mapapi.map.MapView;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLView;
import com.zenlano.tour.zyyy.widget.CircleProgressView;
import com.zenlano.tour.zyyy.widget.ClickConstraintLayout;
import com.zenlano.tour.zyyy.widget.VerticalScrollTextView;

/** The scenic-area map screen's views; names follow the demo screen's binding for the same ids. */
public abstract class ActivityScenerySpotClusterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final BLImageView blurImage;

  @NonNull
  public final ImageView iconSeven;

  @NonNull
  public final ImageView iconEight;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final BLImageView blurIconOne;

  @NonNull
  public final BLImageView blurIconTwo;

  @NonNull
  public final ImageView ivSelectedPlay;

  @NonNull
  public final BLImageView blurIconThree;

  @NonNull
  public final ImageView iconNine;

  @NonNull
  public final BLImageView ivShowLabel;

  @NonNull
  public final BLImageView iconSix;

  @NonNull
  public final BLImageView blurIconFive;

  @NonNull
  public final BLImageView blurIconSix;

  @NonNull
  public final BLImageView blurIconSeven;

  @NonNull
  public final BLLinearLayout panelFour;

  @NonNull
  public final ClickConstraintLayout clusterCardOne;

  @NonNull
  public final BLLinearLayout panelTwo;

  @NonNull
  public final ClickConstraintLayout cardTwo;

  @NonNull
  public final ClickConstraintLayout cardThree;

  @NonNull
  public final BLLinearLayout panelThree;

  @NonNull
  public final LinearLayout linearOne;

  @NonNull
  public final ClickConstraintLayout cardFour;

  @NonNull
  public final ClickConstraintLayout cardFive;

  @NonNull
  public final LinearLayout linearTwo;

  @NonNull
  public final ClickConstraintLayout cardSix;

  @NonNull
  public final ClickConstraintLayout cardSeven;

  @NonNull
  public final ClickConstraintLayout cardEight;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final CircleProgressView progressView;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView textFourteen;

  @NonNull
  public final VerticalScrollTextView titleText;

  @NonNull
  public final TextView textFifteen;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textSixteen;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textSix;

  @NonNull
  public final TextView textSeven;

  @NonNull
  public final TextView textEight;

  @NonNull
  public final TextView textNine;

  @NonNull
  public final ImageView iconTen;

  @NonNull
  public final TextView textTen;

  @NonNull
  public final TextView textEleven;

  @NonNull
  public final TextView textTwelve;

  @NonNull
  public final TextView textThirteen;

  @NonNull
  public final View plainViewThree;

  @NonNull
  public final BLView viewOne;

  @NonNull
  public final BLView viewTwo;

  @NonNull
  public final BLView viewThree;

  @NonNull
  public final BLView viewFour;

  @NonNull
  public final BLView viewFive;

  @NonNull
  public final BLView viewSix;

  @NonNull
  public final BLView viewSeven;

  @NonNull
  public final BLView viewEight;

  @NonNull
  public final View plainViewOne;

  @NonNull
  public final View plainViewTwo;

  protected ActivityScenerySpotClusterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout topLayout,
      ConstraintLayout rootLayout,
      FrameLayout container,
      ImageView leftImage,
      ImageView backImage,
      ImageView bottomImage,
      BLImageView blurImage,
      ImageView iconSeven,
      ImageView iconEight,
      ImageView iconTwo,
      ImageView iconThree,
      ImageView iconFour,
      BLImageView blurIconOne,
      BLImageView blurIconTwo,
      ImageView ivSelectedPlay,
      BLImageView blurIconThree,
      ImageView iconNine,
      BLImageView ivShowLabel,
      BLImageView iconSix,
      BLImageView blurIconFive,
      BLImageView blurIconSix,
      BLImageView blurIconSeven,
      BLLinearLayout panelFour,
      ClickConstraintLayout clusterCardOne,
      BLLinearLayout panelTwo,
      ClickConstraintLayout cardTwo,
      ClickConstraintLayout cardThree,
      BLLinearLayout panelThree,
      LinearLayout linearOne,
      ClickConstraintLayout cardFour,
      ClickConstraintLayout cardFive,
      LinearLayout linearTwo,
      ClickConstraintLayout cardSix,
      ClickConstraintLayout cardSeven,
      ClickConstraintLayout cardEight,
      MapView mapView,
      CircleProgressView progressView,
      Space spacer,
      TextView textFourteen,
      VerticalScrollTextView titleText,
      TextView textFifteen,
      TextView textOne,
      TextView textTwo,
      TextView textSixteen,
      TextView textFour,
      TextView textFive,
      TextView textSix,
      TextView textSeven,
      TextView textEight,
      TextView textNine,
      ImageView iconTen,
      TextView textTen,
      TextView textEleven,
      TextView textTwelve,
      TextView textThirteen,
      View plainViewThree,
      BLView viewOne,
      BLView viewTwo,
      BLView viewThree,
      BLView viewFour,
      BLView viewFive,
      BLView viewSix,
      BLView viewSeven,
      BLView viewEight,
      View plainViewOne,
      View plainViewTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topLayout = topLayout;
    this.rootLayout = rootLayout;
    this.container = container;
    this.leftImage = leftImage;
    this.backImage = backImage;
    this.bottomImage = bottomImage;
    this.blurImage = blurImage;
    this.iconSeven = iconSeven;
    this.iconEight = iconEight;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.blurIconOne = blurIconOne;
    this.blurIconTwo = blurIconTwo;
    this.ivSelectedPlay = ivSelectedPlay;
    this.blurIconThree = blurIconThree;
    this.iconNine = iconNine;
    this.ivShowLabel = ivShowLabel;
    this.iconSix = iconSix;
    this.blurIconFive = blurIconFive;
    this.blurIconSix = blurIconSix;
    this.blurIconSeven = blurIconSeven;
    this.panelFour = panelFour;
    this.clusterCardOne = clusterCardOne;
    this.panelTwo = panelTwo;
    this.cardTwo = cardTwo;
    this.cardThree = cardThree;
    this.panelThree = panelThree;
    this.linearOne = linearOne;
    this.cardFour = cardFour;
    this.cardFive = cardFive;
    this.linearTwo = linearTwo;
    this.cardSix = cardSix;
    this.cardSeven = cardSeven;
    this.cardEight = cardEight;
    this.mapView = mapView;
    this.progressView = progressView;
    this.spacer = spacer;
    this.textFourteen = textFourteen;
    this.titleText = titleText;
    this.textFifteen = textFifteen;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textSixteen = textSixteen;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.textEight = textEight;
    this.textNine = textNine;
    this.iconTen = iconTen;
    this.textTen = textTen;
    this.textEleven = textEleven;
    this.textTwelve = textTwelve;
    this.textThirteen = textThirteen;
    this.plainViewThree = plainViewThree;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
    this.viewThree = viewThree;
    this.viewFour = viewFour;
    this.viewFive = viewFive;
    this.viewSix = viewSix;
    this.viewSeven = viewSeven;
    this.viewEight = viewEight;
    this.plainViewOne = plainViewOne;
    this.plainViewTwo = plainViewTwo;
  }
}
