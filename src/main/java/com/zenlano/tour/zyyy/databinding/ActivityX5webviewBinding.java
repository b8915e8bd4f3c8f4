/*
 * Holds final references to the views of a screen built around an X5WebView, with a title text,
 * back image and progress bar. The constructor assigns each view once.
 * ActivityX5webviewBindingImpl passes the root as constraintLayout and the webView id's view as
 * webView.
 */
package com.zenlano.tour.zyyy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zenlano.tour.zyyy.x5.X5WebView;

public abstract class ActivityX5webviewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView textView;
    @NonNull
    public final X5WebView webView;
    /**
     * Field assignment depends only on parameter position. imageView receives backBlImageView and
     * textView receives webTitleTextView.
     */
    public ActivityX5webviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, RelativeLayout relativeLayout, ConstraintLayout constraintLayout, ProgressBar progressBar, TextView textView, X5WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.relativeLayout = relativeLayout;
        this.constraintLayout = constraintLayout;
        this.progressBar = progressBar;
        this.textView = textView;
        this.webView = webView;
    }

}
