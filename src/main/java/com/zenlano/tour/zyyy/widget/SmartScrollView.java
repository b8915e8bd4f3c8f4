/*
 * A ScrollView that decides, during each gesture, whether its parent may take the touch. On press
 * it records the start point and blocks the parent. On each move it keeps the gesture while it can
 * still scroll vertically in the drag direction, and releases it otherwise.
 */
package com.zenlano.tour.zyyy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class SmartScrollView extends ScrollView {

    public SmartScrollView(Context context) {
        this(context, null);
    }

    public SmartScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.scrollViewStyle);
    }

    public SmartScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // The parent is blocked at press time so the move logic can decide; otherwise the
                // parent could claim the gesture before any drag distance is known.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // 滑动距离
                float distanceX = ev.getX() - downX;
                float distanceY = ev.getY() - downY;
                boolean shouldInterceptTouch;
                // Only mostly vertical drags can stay with this view; a tie such as dx = dy = 10
                // counts as horizontal and goes to the parent.
                if (Math.abs(distanceY) > Math.abs(distanceX)) {
                    shouldInterceptTouch = true;
                    // Dragging down (dy > 0) needs room above, and dragging up needs room below.
                    // At the top edge, for example, a drag of dy = 30 hands the gesture to the
                    // parent.
                    if (distanceY > 0) {
                        if (canScrollVertically(-1)) {// 是否滑动到最顶端：true没有
                            shouldInterceptTouch = false;
                        }
                    } else {
                        if (canScrollVertically(1)) {// 是否滑动到最底端：true没有
                            shouldInterceptTouch = false;
                        }
                    }
                } else {
                    shouldInterceptTouch = true;
                }
                // The value is inverted because the flag means "the parent should intercept",
                // while this call forbids interception.
                getParent().requestDisallowInterceptTouchEvent(!shouldInterceptTouch);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Touch-down coordinates in view space, which every later move event of the same gesture
     * measures against.
     */
    public float downX;
    public float downY;

}
