/*
 * Holds final references to the views of a layout so activity code can reach them without lookups.
 * The views include a MapView, a CircleProgressView, clickable ConstraintLayouts, text views and
 * two LinearLayouts. The only constructor receives every view in one fixed order and stores it. A
 * concrete subclass, such as ActivityScenerySpotClusterDemoBindingImpl, supplies the views cast
 * from the slot array that mapBindings fills. Beyond these references, state lives only in
 * ViewDataBinding.
 */
package com.zenlano.tour.zyyy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;
import com.zenlano.tour.zyyy.widget.CircleProgressView;
import com.zenlano.tour.zyyy.widget.ClickConstraintLayout;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;

/**
 * Abstract, so it is only created through a subclass that resolves the views. Every field is final
 * and so is set exactly once in the constructor.
 */
public abstract class ActivityScenerySpotClusterDemoBinding extends ViewDataBinding {
  @NonNull
  public final BLImageView blurIconFive;

  @NonNull
  public final BLImageView blurIconFour;

  @NonNull
  public final BLImageView blurIconOne;

  @NonNull
  public final BLImageView blurIconSeven;

  @NonNull
  public final BLImageView blurIconSix;

  @NonNull
  public final BLImageView blurIconThree;

  @NonNull
  public final BLImageView blurIconTwo;

  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final BLImageView blurImage;

  @NonNull
  public final ClickConstraintLayout cardEight;

  @NonNull
  public final ClickConstraintLayout cardFive;

  @NonNull
  public final ClickConstraintLayout cardFour;

  @NonNull
  public final ClickConstraintLayout cardSeven;

  @NonNull
  public final ClickConstraintLayout cardSix;

  @NonNull
  public final ClickConstraintLayout cardThree;

  @NonNull
  public final ClickConstraintLayout cardTwo;

  @NonNull
  public final ClickConstraintLayout clusterCardOne;

  @NonNull
  public final LinearLayout linearOne;

  @NonNull
  public final LinearLayout linearTwo;

  @NonNull
  public final ImageView iconFive;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconSix;

  @NonNull
  public final ImageView iconTen;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView leftImage;

  /**
   * Filled from slot 1 in ActivityScenerySpotClusterDemoBindingImpl, the first view in that
   * class's id table.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final BLLinearLayout panelOne;

  @NonNull
  public final BLLinearLayout panelThree;

  @NonNull
  public final BLLinearLayout panelTwo;

  @NonNull
  public final CircleProgressView progressView;

  /**
   * Despite its name, this is not the root in ActivityScenerySpotClusterDemoBindingImpl: there it
   * receives slot 45, while the root, slot 0, is kept in the subclass as rootLayout2.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * subtitleText and titleText are BLTextView rather than TextView. A subclass must therefore cast
   * their slots, 2 and 48 in ActivityScenerySpotClusterDemoBindingImpl, to that type.
   */
  @NonNull
  public final BLTextView subtitleText;

  @NonNull
  public final BLTextView titleText;

  @NonNull
  public final TextView textEight;

  @NonNull
  public final TextView textEleven;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textNine;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textSeven;

  @NonNull
  public final TextView textSix;

  @NonNull
  public final TextView textTen;

  @NonNull
  public final TextView textThirteen;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textTwelve;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final View plainViewOne;

  @NonNull
  public final View plainViewTwo;

  @NonNull
  public final BLView viewEight;

  @NonNull
  public final BLView viewFive;

  @NonNull
  public final BLView viewFour;

  @NonNull
  public final BLView viewOne;

  @NonNull
  public final BLView viewSeven;

  @NonNull
  public final BLView viewSix;

  @NonNull
  public final BLView viewThree;

  @NonNull
  public final BLView viewTwo;

  @NonNull
  public final ImageView rightImage;

  /**
   * The two permission layouts are the last two constructor parameters.
   * ActivityScenerySpotClusterDemoBindingImpl resolves them through R.id references into slots 60
   * and 61.
   */
  @NonNull
  public final LinearLayout locationPermissionLayout;

  @NonNull
  public final LinearLayout recordPermissionLayout;

  /**
   * Parameter order differs from field declaration order, and it is the order subclasses must
   * follow. Many neighbouring parameters share a type, so swapping two ImageView arguments still
   * compiles but binds the wrong views. For example, leftImage must receive slot 47 and rightImage
   * slot 46, as ActivityScenerySpotClusterDemoBindingImpl passes them.
   */
  public ActivityScenerySpotClusterDemoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ImageView leftImage, ImageView rightImage,
      ImageView bottomImage, BLImageView blurImage, ImageView iconOne, ImageView iconTwo,
      ImageView iconThree, ImageView iconFour, BLImageView blurIconOne, BLImageView blurIconTwo,
      ImageView iconFive, BLImageView blurIconThree, BLImageView blurIconFour, ImageView iconSix,
      BLImageView blurIconFive, BLImageView blurIconSix, BLImageView blurIconSeven,
      ClickConstraintLayout clusterCardOne, BLLinearLayout panelOne, BLLinearLayout panelTwo,
      ClickConstraintLayout cardTwo, ClickConstraintLayout cardThree,
      BLLinearLayout panelThree, LinearLayout linearOne, ClickConstraintLayout cardFour,
      ClickConstraintLayout cardFive, LinearLayout linearTwo, ClickConstraintLayout cardSix,
      ClickConstraintLayout cardSeven, ClickConstraintLayout cardEight, MapView mapView,
      CircleProgressView progressView, BLTextView titleText, TextView textOne, TextView textTwo,
      TextView textThree, BLTextView subtitleText, TextView textFour, TextView textFive,
      TextView textSix, TextView textSeven, TextView textEight, TextView textNine, ImageView iconTen,
      TextView textTen, TextView textEleven, TextView textTwelve, TextView textThirteen,
      BLView viewOne, BLView viewTwo, BLView viewThree, BLView viewFour, BLView viewFive,
      BLView viewSix, BLView viewSeven, BLView viewEight, View plainViewOne, View plainViewTwo, LinearLayout locationPermissionLayout, LinearLayout recordPermissionLayout) {
    // _localFieldCount is 0 when called from ActivityScenerySpotClusterDemoBindingImpl, so
    // ViewDataBinding tracks no observable fields for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    // The assignments only store references; no view is changed here.
    this.rootLayout = rootLayout;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.bottomImage = bottomImage;
    this.blurImage = blurImage;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.blurIconOne = blurIconOne;
    this.blurIconTwo = blurIconTwo;
    this.iconFive = iconFive;
    this.blurIconThree = blurIconThree;
    this.blurIconFour = blurIconFour;
    this.iconSix = iconSix;
    this.blurIconFive = blurIconFive;
    this.blurIconSix = blurIconSix;
    this.blurIconSeven = blurIconSeven;
    this.clusterCardOne = clusterCardOne;
    this.panelOne = panelOne;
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
    this.titleText = titleText;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.subtitleText = subtitleText;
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
    this.locationPermissionLayout = locationPermissionLayout;
    this.recordPermissionLayout = recordPermissionLayout;
  }
}
