/*
 * Holds final references to the sixteen views of an AI tour guide fragment layout, among them a
 * search EditText, a pull-to-refresh container wrapping a RecyclerView, and several framed and
 * linear sections. The class is abstract, so its fields are filled only through a subclass calling
 * the constructor, which assigns each field once and keeps nothing else.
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
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.zenlano.tour.zyyy.widget.pullableview.PullToRefreshLayout;

public abstract class FragmentAiTourGuideBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final EditText editText;
    /**
     * topFrameLayout and bottomFrameLayout share the type BLFrameLayout, so only argument order
     * tells them apart. The same holds for the two BLLinearLayouts and the three TextViews.
     */
    @NonNull
    public final BLFrameLayout topFrameLayout;
    @NonNull
    public final BLFrameLayout bottomFrameLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final BLImageView blImageView;
    @NonNull
    public final ImageView secondImageView;
    @NonNull
    public final BLLinearLayout blLinearLayout;
    @NonNull
    public final BLLinearLayout secondBlLinearLayout;
    @NonNull
    public final LinearLayout linearLayout;
    /**
     * The refresh container, kept as its own field next to recyclerView.
     */
    @NonNull
    public final PullToRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    /**
     * A plain View, typed no more narrowly than View.
     */
    @NonNull
    public final View divider;
    /**
     * Views must be passed in exactly this order. Swapping two arguments of the same type compiles
     * but puts views in the wrong fields. _localFieldCount is passed on to the library as the
     * number of observed fields.
     */
    public FragmentAiTourGuideBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constraintLayout, EditText editText, BLFrameLayout topFrameLayout, BLFrameLayout bottomFrameLayout, ImageView imageView, BLImageView blImageView, ImageView secondImageView, BLLinearLayout blLinearLayout, BLLinearLayout secondBlLinearLayout, LinearLayout linearLayout, PullToRefreshLayout refreshLayout, RecyclerView recyclerView, TextView titleTextView, TextView firstTextView, TextView secondTextView, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.editText = editText;
        this.topFrameLayout = topFrameLayout;
        this.bottomFrameLayout = bottomFrameLayout;
        this.imageView = imageView;
        this.blImageView = blImageView;
        this.secondImageView = secondImageView;
        this.blLinearLayout = blLinearLayout;
        this.secondBlLinearLayout = secondBlLinearLayout;
        this.linearLayout = linearLayout;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.titleTextView = titleTextView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.divider = divider;
    }

}
