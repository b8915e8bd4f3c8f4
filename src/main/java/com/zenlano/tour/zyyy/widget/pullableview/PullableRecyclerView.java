package com.zenlano.tour.zyyy.widget.pullableview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that tells PullToRefreshLayout whether a pull-down may start; the host decides.
 */
public class PullableRecyclerView extends RecyclerView {

    public boolean canPullDown = false;

    public PullableRecyclerView(Context context) {
        super(context);
    }

    public PullableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullableRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCanPullDown(boolean canPullDown) {
        this.canPullDown = canPullDown;
    }

    public boolean canPullDown() {
        return canPullDown;
    }
}
