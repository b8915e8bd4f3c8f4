/*
 * Holds the rectify screen's ten views as public final fields, each set once from the constructor
 * argument in the same position. The field types fix which view classes a subclass may pass.
 */
package com.zenlano.tour.zyyy.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLEditText;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

/**
 * 纠错页的显示绑定。
 */
public abstract class ActivityRectifyBinding extends ViewDataBinding {
    /**
     * Both input fields share the type BLEditText, so type checks cannot catch them being passed
     * in swapped order; only parameter position decides which is which.
     */
    @NonNull
    public final BLEditText extraInput;
    @NonNull
    public final BLEditText issueInput;
    @NonNull
    public final FrameLayout photoContainer;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final RelativeLayout submitLayout;
    /**
     * Typed to the background library's BLLinearLayout, so a plain LinearLayout in its slot will
     * not fit the cast.
     */
    @NonNull
    public final BLLinearLayout spotPickerLayout;
    @NonNull
    public final RecyclerView problemTypeList;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final BLTextView submitButton;
    @NonNull
    public final TextView statusText;

    /**
     * 初始化纠错页的绑定。
     */
    public ActivityRectifyBinding(Object bindingComponent, View root, int localFieldCount, BLEditText extraInput, BLEditText issueInput, FrameLayout photoContainer, ImageView backImage, RelativeLayout submitLayout, BLLinearLayout spotPickerLayout, RecyclerView problemTypeList, TextView hintText, BLTextView submitButton, TextView statusText) {
        // The superclass takes the component, root and local field count before the ten references
        // are kept.
        super(bindingComponent, root, localFieldCount);
        this.extraInput = extraInput;
        this.issueInput = issueInput;
        this.photoContainer = photoContainer;
        this.backImage = backImage;
        this.submitLayout = submitLayout;
        this.spotPickerLayout = spotPickerLayout;
        this.problemTypeList = problemTypeList;
        this.hintText = hintText;
        this.submitButton = submitButton;
        this.statusText = statusText;
    }
}
