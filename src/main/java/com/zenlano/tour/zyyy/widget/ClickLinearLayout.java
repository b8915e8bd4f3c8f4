/*
 * LinearLayout that intercepts every touch event, so its children never get touches and the layout
 * handles each gesture itself as one touch target.
 */
package com.zenlano.tour.zyyy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class ClickLinearLayout extends LinearLayout {
    public ClickLinearLayout(Context context) {
        super(context);
    }

    public ClickLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // true even for ACTION_DOWN, so no child ever sees any part of a gesture.
        return true;
    }
}
