/*
 * Holds references to the help screen's views as public final fields, so callers reach each view
 * directly instead of looking it up. A subclass passes the views to the constructor in parameter
 * order, and each is stored once and kept for the life of the binding.
 */
package com.zenlano.tour.zyyy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 帮助页的显示绑定。
 */
public abstract class ActivityHelpBinding extends ViewDataBinding {
    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final ImageView rightImage;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final RecyclerView helpList;
    @NonNull
    public final TextView titleText;

    /**
     * 初始化帮助页的绑定。
     */
    public ActivityHelpBinding(Object bindingComponent, View root, int localFieldCount, ImageView leftImage, ImageView rightImage, RelativeLayout contentLayout, RecyclerView helpList, TextView titleText) {
        // The superclass records the binding component, the root view and how many local fields it
        // observes before any view reference is stored.
        super(bindingComponent, root, localFieldCount);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.contentLayout = contentLayout;
        this.helpList = helpList;
        this.titleText = titleText;
    }
}
