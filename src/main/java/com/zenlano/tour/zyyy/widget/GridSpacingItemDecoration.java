/*
 * Item decoration that spaces a grid evenly, taking the column as position % spanCount, which
 * assumes each item fills one span in adapter order. The column's share of the spacing is split so
 * that every column gets the same total horizontal inset.
 */
package com.zenlano.tour.zyyy.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public int spanCount;
    public int spacing;
    public boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        if (includeEdge) {
            // With spanCount 3, spacing 30 and edges included, the left/right insets are column 0:
            // 30/10, column 1: 20/20 and column 2: 10/30, so each column totals 40 and each gap
            // between items is 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            // Only the first row gets a top inset; every row gets a bottom inset, so the vertical
            // spacing between rows is also one spacing.
            if (position < spanCount)
                outRect.top = spacing;
            outRect.bottom = spacing;
        } else {
            // Without edges, the same grid gives column 0: 0/20, column 1: 10/10 and column 2:
            // 20/0, and only rows after the first get a top inset.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount)
                outRect.top = spacing;
        }
    }

}
