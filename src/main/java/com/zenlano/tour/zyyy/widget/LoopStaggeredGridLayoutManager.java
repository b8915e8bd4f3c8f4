package com.zenlano.tour.zyyy.widget;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class LoopStaggeredGridLayoutManager extends StaggeredGridLayoutManager {
    public Context context;
    /**
     * 这里用来控制平滑滚动的速度，值越小，速度越快
     */
    public float speedPerPixel = 0.001f;

    public LoopStaggeredGridLayoutManager(Context context, int spanCount, int orientation) {
        super(spanCount, orientation);
        this.context = context;
    }

    /**
     * This constructor leaves context null.
     */
    public LoopStaggeredGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LoopSmoothScroller mScroller = new LoopSmoothScroller(recyclerView.getContext());

        // Position 0 is replaced by the last attached child index. getChildCount counts the views
        // currently laid out, not adapter items.
        if (position == 0)
            position = recyclerView.getLayoutManager().getChildCount() - 1;
        mScroller.setTargetPosition(position);
        startSmoothScroll(mScroller);
    }

    public class LoopSmoothScroller extends LinearSmoothScroller {

        public LoopSmoothScroller(Context context) {
            super(context);
        }

        /**
         * Calculates the scroll speed.
         *
         * @param displayMetrics DisplayMetrics to be used for real dimension calculations
         * @return The time (in ms) it should take for each pixel. For instance, if returned value is
         * 2 ms, it means scrolling 1000 pixels with LinearInterpolation should take 2 seconds.
         */
        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Milliseconds per pixel: at 0.001, a 1000 px scroll takes 1 ms.
            return speedPerPixel;
        }

        /**
         * 添加这个方法  可以控制滚动到屏幕中间
         */
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd,
                                    int snapPreference) {
            // Centres the view in the box. Box 0..1000 and view 100..300 give 500 - 200 = 300.
            // snapPreference is ignored, so the snap preference below does not change the final
            // position.
            return (boxStart + (boxEnd - boxStart) / 2)
                    - (viewStart + (viewEnd - viewStart) / 2);
        }

        /**
         * When the target scroll position is not a child of the RecyclerView, this method computes
         * a best guess for how we can scroll to that position when we don't have the view.
         * <p>
         * RecyclerView will not call this method if the target position is a valid visible child.
         *
         * @param targetPosition The position that user wants to scroll to.
         * @return The <b>best effort</b> PointF to scroll towards the targetPosition.
         * @see LinearSmoothScroller#getHorizontalSnapPreference()
         * @see LinearSmoothScroller#getVerticalSnapPreference()
         * @see LinearSmoothScroller#SNAP_TO_ANY
         * @see LinearSmoothScroller#SNAP_TO_START
         * @see LinearSmoothScroller#SNAP_TO_END
         */
        @Nullable
        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            // Delegates to the outer manager, which holds the span layout.
            return LoopStaggeredGridLayoutManager.this.computeScrollVectorForPosition(targetPosition);
        }

        @Override
        public int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }
    }


}
