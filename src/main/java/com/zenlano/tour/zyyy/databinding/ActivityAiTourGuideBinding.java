/*
 * Declares final typed references to twenty-two views of one layout: constraint layouts, bars, an
 * input field, frames and images, a pull-to-refresh container with its PullableRecyclerView, three
 * text views, two plain views and a permission layout. The constructor passes the binding
 * component, root and local field count up to ViewDataBinding, then stores each view argument in
 * the field of the same name. The subclass therefore fixes which found view fills each field, and
 * nothing can reassign one later.
 */
package com.zenlano.tour.zyyy.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zenlano.tour.zyyy.widget.pullableview.PullToRefreshLayout;
import com.zenlano.tour.zyyy.widget.pullableview.PullableRecyclerView;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;

public abstract class ActivityAiTourGuideBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final EditText inputEditText;

  /**
   * micFrame and sendFrame are typed as BLFrameLayout, so the layout must declare that class; a
   * plain FrameLayout in its place would fail the subclass cast.
   */
  @NonNull
  public final BLFrameLayout micFrame;

  @NonNull
  public final BLFrameLayout sendFrame;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView menuImage;

  @NonNull
  public final ImageView clearImage;

  @NonNull
  public final BLImageView avatarImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final BLLinearLayout inputBar;

  @NonNull
  public final BLLinearLayout toolsBar;

  @NonNull
  public final LinearLayout listContainer;

  /**
   * refreshLayout and messageRecyclerView use the project's own pullable widgets, so the layout
   * must declare exactly these types for the subclass casts to succeed.
   */
  @NonNull
  public final PullToRefreshLayout refreshLayout;

  @NonNull
  public final PullableRecyclerView messageRecyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View shadowView;

  @NonNull
  public final LinearLayout locationPermissionLayout;

  /**
   * This parameter order is the order the subclass's argument list must follow; adding or moving a
   * view means changing both together.
   */
  public ActivityAiTourGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout topLayout, ConstraintLayout bottomLayout, EditText inputEditText,
      BLFrameLayout micFrame, BLFrameLayout sendFrame, ImageView backImage, ImageView menuImage,
      ImageView clearImage, BLImageView avatarImage, ImageView closeImage,
      ConstraintLayout contentLayout, BLLinearLayout inputBar, BLLinearLayout toolsBar,
      LinearLayout listContainer, PullToRefreshLayout refreshLayout,
      PullableRecyclerView messageRecyclerView, TextView titleText, TextView hintText,
      TextView statusText, View dividerView, View shadowView, LinearLayout locationPermissionLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.inputEditText = inputEditText;
    this.micFrame = micFrame;
    this.sendFrame = sendFrame;
    this.backImage = backImage;
    this.menuImage = menuImage;
    this.clearImage = clearImage;
    this.avatarImage = avatarImage;
    this.closeImage = closeImage;
    this.contentLayout = contentLayout;
    this.inputBar = inputBar;
    this.toolsBar = toolsBar;
    this.listContainer = listContainer;
    this.refreshLayout = refreshLayout;
    this.messageRecyclerView = messageRecyclerView;
    this.titleText = titleText;
    this.hintText = hintText;
    this.statusText = statusText;
    this.dividerView = dividerView;
    this.shadowView = shadowView;
    this.locationPermissionLayout = locationPermissionLayout;
  }
}
