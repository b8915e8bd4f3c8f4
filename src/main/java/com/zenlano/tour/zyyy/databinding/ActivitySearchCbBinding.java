/*
 * Holds twelve final view references so callers can reach the views of a layout directly. The
 * views include an EditText, a FloatPlayView, three LinearLayouts, a RecyclerView and a
 * TagFlowLayout. The constructor takes them in one fixed order and stores them, and a subclass
 * that resolves the views must pass them in that order.
 */
package com.zenlano.tour.zyyy.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlano.tour.zyyy.widget.FloatPlayView;
import com.zenlano.tour.zyyy.widget.flowlayout.TagFlowLayout;

public abstract class ActivitySearchCbBinding extends ViewDataBinding {
  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final View divider;

  @NonNull
  public final FloatPlayView floatPlayView;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final LinearLayout hotLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final TagFlowLayout tagLayout;

  /**
   * Parameter order differs from field order. Several parameters share a type, such as three
   * LinearLayouts and two ImageViews, so a swapped argument compiles but binds the wrong view.
   */
  public ActivitySearchCbBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText searchInput, FloatPlayView floatPlayView, ImageView backButton,
      ImageView clearButton, LinearLayout historyLayout, LinearLayout hotLayout,
      LinearLayout resultLayout, RecyclerView recyclerView, TagFlowLayout tagLayout,
      TextView cancelText, TextView searchText, View divider) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track before the views
    // are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.floatPlayView = floatPlayView;
    this.backButton = backButton;
    this.clearButton = clearButton;
    this.historyLayout = historyLayout;
    this.hotLayout = hotLayout;
    this.resultLayout = resultLayout;
    this.recyclerView = recyclerView;
    this.tagLayout = tagLayout;
    this.cancelText = cancelText;
    this.searchText = searchText;
    this.divider = divider;
  }
}
