/*
 * ScrollView that ignores all touches while locked, and locks itself when the user drags downward
 * while already scrolled to the top, so the gesture is no longer consumed here. Once locked it
 * stays locked until setScrollable(true) is called. fling also turns an upward-scrolling fling
 * into fling(0) when the view is already at the top.
 */
package com.zenlano.tour.zyyy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class LockableScrollView extends ScrollView {
    public boolean scrollable = true;

    public LockableScrollView(Context context) {
        super(context);
    }

    public LockableScrollView(Context context, AttributeSet att) {
        super(context, att);
    }

    public interface OnReachTopScrollListener {
    }


    /**
     * 锁定滚动
     */
    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public void fling(int velocityY) {
        // A negative velocity scrolls toward the top; at scrollY 0 there is nothing above, so the
        // fling is replaced with fling(0).
        if (velocityY < 0) {
            boolean isTop = getScrollY() == 0;
            if (isTop) {
                super.fling(0);
                return;
            }
        }
        super.fling(velocityY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!scrollable) {
            // Returning false reports the touch as not consumed, so it is passed on to the views
            // underneath.
            return false;
        }
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Compares the current y with the last historical y in this batch: a previous 400 and
            // a current 412 mean the finger moved down. With no history, the move is treated as
            // not downward.
            boolean scrollIsTop = getScrollY() == 0;
            if (scrollIsTop) {
                int historySize = ev.getHistorySize();
                boolean isScrollDown;
                if (historySize > 0) {
                    float historyY = ev.getHistoricalY(historySize - 1);
                    float y = ev.getY();
                    isScrollDown = y > historyY;
                } else {
                    isScrollDown = false;
                }
                if (isScrollDown) {
                    // Clearing the flag makes every later touch return false until the caller
                    // unlocks the view.
                    scrollable = false;
                    return false;
                }
            }
        }

        return super.onTouchEvent(ev);
    }

    public void setOnReachTopScrollListener(OnReachTopScrollListener onReachTopScrollListener) {
    }

}
