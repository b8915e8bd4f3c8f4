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
  public final ConstraintLayout b;

  @NonNull
  public final BLConstraintLayout rootLayout;

  @NonNull
  public final EditText d;

  @NonNull
  public final BLFrameLayout e;

  @NonNull
  public final BLFrameLayout f;

  @NonNull
  public final ImageView g;

  @NonNull
  public final ImageView h;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final BLImageView j;

  @NonNull
  public final ImageView k;

  @NonNull
  public final BLLinearLayout l;

  @NonNull
  public final LinearLayout llPopup;

  @NonNull
  public final BLLinearLayout n;

  @NonNull
  public final RecyclerView chatRecyclerView;

  @NonNull
  public final TextView p;

  @NonNull
  public final TextView q;

  @NonNull
  public final LinearLayout r;

  @NonNull
  public final TextView s;

  @NonNull
  public final TextView t;

  @NonNull
  public final TextView u;

  @NonNull
  public final TextView v;

  @NonNull
  public final View w;

  protected ActivityDialogPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout headerLayout,
      ConstraintLayout b,
      BLConstraintLayout rootLayout,
      EditText d,
      BLFrameLayout e,
      BLFrameLayout f,
      ImageView g,
      ImageView h,
      ImageView ivPlay,
      BLImageView j,
      ImageView k,
      BLLinearLayout l,
      LinearLayout llPopup,
      BLLinearLayout n,
      RecyclerView chatRecyclerView,
      TextView p,
      TextView q,
      LinearLayout r,
      TextView s,
      TextView t,
      TextView u,
      TextView v,
      View w) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.b = b;
    this.rootLayout = rootLayout;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.ivPlay = ivPlay;
    this.j = j;
    this.k = k;
    this.l = l;
    this.llPopup = llPopup;
    this.n = n;
    this.chatRecyclerView = chatRecyclerView;
    this.p = p;
    this.q = q;
    this.r = r;
    this.s = s;
    this.t = t;
    this.u = u;
    this.v = v;
    this.w = w;
  }
}
