package com.zenlano.tour.zyyy.widget.pullableview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Lets its PullableRecyclerView be dragged down (at half the finger's distance) when that view
 * allows it; releasing past 60 dp reports a refresh, then the content springs back.
 */
public class PullToRefreshLayout extends FrameLayout {

    public RefreshListener refreshListener;
    public final int touchSlop;
    public final float threshold;
    public float downY;
    public boolean dragging;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = 60 * getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(RefreshListener listener) {
        this.refreshListener = listener;
    }

    public PullableRecyclerView getPullable() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof PullableRecyclerView) return (PullableRecyclerView) getChildAt(i);
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        PullableRecyclerView content = getPullable();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && content != null && content.canPullDown() && ev.getY() - downY > touchSlop) {
                    dragging = true;
                    downY = ev.getY();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getPullable();
        if (!dragging || content == null) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                content.setTranslationY(Math.max(0, (ev.getY() - downY) / 2));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                boolean refresh = ev.getActionMasked() == MotionEvent.ACTION_UP && content.getTranslationY() >= threshold;
                content.animate().translationY(0).setDuration(200).start();
                if (refresh && refreshListener != null) refreshListener.onRefresh(this);
                break;
            default:
                break;
        }
        return true;
    }

    public interface RefreshListener {
        /** Called when a pull-down is released past the threshold. */
        default void onRefresh(PullToRefreshLayout layout) {
        }
    }
}
