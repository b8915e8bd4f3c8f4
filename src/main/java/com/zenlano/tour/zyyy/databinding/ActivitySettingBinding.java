/*
 * Holds final, non-null references to the settings screen's views, set once in the constructor and
 * read directly by callers. Field names do not match layout ids. ActivitySettingBindingImpl fills
 * them from its slots, so firstBlRelativeLayout receives the view with id escortBlRelativeLayout
 * and fourthBlRelativeLayout the one with id closeBlRelativeLayout.
 */
package com.zenlano.tour.zyyy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zenlano.tour.zyyy.widget.FloatPlayView;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;

public abstract class ActivitySettingBinding extends ViewDataBinding {
    @NonNull
    public final FloatPlayView floatPlayView;
    /**
     * Receives slot 2, the view with id backImageView. secondImageView gets languageImageView from
     * slot 4.
     */
    @NonNull
    public final ImageView firstImageView;
    @NonNull
    public final ImageView secondImageView;
    /**
     * Receives clearBlImageView from slot 10.
     */
    @NonNull
    public final BLImageView blImageView;
    /**
     * Receives the view with the Material library's layout id, slot 1.
     */
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final BLRelativeLayout firstBlRelativeLayout;
    @NonNull
    public final BLRelativeLayout secondBlRelativeLayout;
    @NonNull
    public final BLRelativeLayout thirdBlRelativeLayout;
    @NonNull
    public final BLRelativeLayout fourthBlRelativeLayout;
    @NonNull
    public final BLRelativeLayout fifthBlRelativeLayout;
    @NonNull
    public final BLRelativeLayout sixthBlRelativeLayout;
    /**
     * Holds the view with id typeTextView. blTextView holds deleteBlTextView.
     */
    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final BLTextView blTextView;
    /**
     * Parameter position alone decides which view each field gets. Adding or reordering a view
     * means changing this list and the matching super call together. _localFieldCount goes to the
     * library as the count of observed fields.
     */
    public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount, FloatPlayView floatPlayView, ImageView firstImageView, ImageView secondImageView, BLImageView blImageView, RelativeLayout relativeLayout, BLRelativeLayout firstBlRelativeLayout, BLRelativeLayout secondBlRelativeLayout, BLRelativeLayout thirdBlRelativeLayout, BLRelativeLayout fourthBlRelativeLayout, BLRelativeLayout fifthBlRelativeLayout, BLRelativeLayout sixthBlRelativeLayout, TextView titleTextView, BLTextView blTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.floatPlayView = floatPlayView;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.blImageView = blImageView;
        this.relativeLayout = relativeLayout;
        this.firstBlRelativeLayout = firstBlRelativeLayout;
        this.secondBlRelativeLayout = secondBlRelativeLayout;
        this.thirdBlRelativeLayout = thirdBlRelativeLayout;
        this.fourthBlRelativeLayout = fourthBlRelativeLayout;
        this.fifthBlRelativeLayout = fifthBlRelativeLayout;
        this.sixthBlRelativeLayout = sixthBlRelativeLayout;
        this.titleTextView = titleTextView;
        this.blTextView = blTextView;
    }

}
