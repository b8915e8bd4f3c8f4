package com.zenlano.tour.zyyy.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;

/** The spot player dialog's views; the one-letter names are those its callers use. */
public abstract class ActivityDialogPlayBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout recordingLayout;

  @NonNull
  public final BLConstraintLayout rootLayout;

  @NonNull
  public final EditText questionInput;

  @NonNull
  public final BLFrameLayout recordingFrame;

  @NonNull
  public final BLFrameLayout talkButton;

  @NonNull
  public final ImageView g;

  @NonNull
  public final ImageView sendButton;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final BLImageView recordingWaveImage;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final BLLinearLayout inputLayout;

  @NonNull
  public final LinearLayout llPopup;

  @NonNull
  public final BLLinearLayout recordPermissionTip;

  @NonNull
  public final RecyclerView chatRecyclerView;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView recordHintText;

  @NonNull
  public final LinearLayout keyboardButton;

  @NonNull
  public final TextView s;

  @NonNull
  public final TextView replayButton;

  @NonNull
  public final TextView mapButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View w;

  protected ActivityDialogPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout headerLayout,
      ConstraintLayout recordingLayout,
      BLConstraintLayout rootLayout,
      EditText questionInput,
      BLFrameLayout recordingFrame,
      BLFrameLayout talkButton,
      ImageView g,
      ImageView sendButton,
      ImageView ivPlay,
      BLImageView recordingWaveImage,
      ImageView closeButton,
      BLLinearLayout inputLayout,
      LinearLayout llPopup,
      BLLinearLayout recordPermissionTip,
      RecyclerView chatRecyclerView,
      TextView distanceText,
      TextView recordHintText,
      LinearLayout keyboardButton,
      TextView s,
      TextView replayButton,
      TextView mapButton,
      TextView titleText,
      View w) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.recordingLayout = recordingLayout;
    this.rootLayout = rootLayout;
    this.questionInput = questionInput;
    this.recordingFrame = recordingFrame;
    this.talkButton = talkButton;
    this.g = g;
    this.sendButton = sendButton;
    this.ivPlay = ivPlay;
    this.recordingWaveImage = recordingWaveImage;
    this.closeButton = closeButton;
    this.inputLayout = inputLayout;
    this.llPopup = llPopup;
    this.recordPermissionTip = recordPermissionTip;
    this.chatRecyclerView = chatRecyclerView;
    this.distanceText = distanceText;
    this.recordHintText = recordHintText;
    this.keyboardButton = keyboardButton;
    this.s = s;
    this.replayButton = replayButton;
    this.mapButton = mapButton;
    this.titleText = titleText;
    this.w = w;
  }
}
