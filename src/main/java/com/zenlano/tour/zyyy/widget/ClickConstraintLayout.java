/*
 * ConstraintLayout that intercepts every touch event from the first one on. Its children therefore
 * never receive touches, and the whole container acts as a single touch target through its own
 * onTouchEvent and click listener.
 */
package com.zenlano.tour.zyyy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class ClickConstraintLayout extends ConstraintLayout {
    public ClickConstraintLayout(@NonNull Context context) {
        super(context);
    }

    public ClickConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true unconditionally, including on ACTION_DOWN, routes the whole gesture to
        // this layout instead of its children.
        return true;
    }
}
