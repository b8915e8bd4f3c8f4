/*
 * Holds final references to the web screen's five views, assigned once by the constructor and read
 * directly by callers. In ActivityWebBindingImpl, linearLayout is the root view itself, while
 * frameLayout holds the view with id container and textView the one with id titleTextView.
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

public abstract class ActivityWebBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final TextView textView;
    /**
     * Argument position decides the field. _localFieldCount is passed to the library as the number
     * of observed fields.
     */
    public ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayout, ImageView imageView, RelativeLayout relativeLayout, LinearLayout linearLayout, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.relativeLayout = relativeLayout;
        this.linearLayout = linearLayout;
        this.textView = textView;
    }

}
