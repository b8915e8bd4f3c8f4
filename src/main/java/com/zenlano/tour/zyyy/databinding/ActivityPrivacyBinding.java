/*
 * Holds the privacy screen's six views as public final fields, each set once from the constructor
 * argument in the same position.
 */
package com.zenlano.tour.zyyy.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * 隐私页的显示绑定。
 */
public abstract class ActivityPrivacyBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout containerFrame;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final LinearLayout bodyLayout;
    @NonNull
    public final TextView agreeText;
    @NonNull
    public final TextView privacyText;

    /**
     * 初始化隐私页的绑定。
     */
    public ActivityPrivacyBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout containerFrame, ImageView logoImage, RelativeLayout headerLayout, LinearLayout bodyLayout, TextView agreeText, TextView privacyText) {
        // Registers the binding component, root view and observed-field count with the superclass
        // first, so the views are assigned only after the base binding exists.
        super(bindingComponent, root, localFieldCount);
        this.containerFrame = containerFrame;
        this.logoImage = logoImage;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.agreeText = agreeText;
        this.privacyText = privacyText;
    }
}
