package com.zenlano.tour.zyyy.widget.adapter;

import android.view.View;

import com.zenlano.tour.zyyy.widget.flowlayout.FlowLayout;
import com.zenlano.tour.zyyy.widget.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * Tag adapter of TagFlowLayout: one view per item of data.
 */
public abstract class SearchHistoryAdapter<T> {

    public List<T> data;
    /** Set by TagFlowLayout.setAdapter. */
    public TagFlowLayout flowLayout;

    public SearchHistoryAdapter(List<T> data) {
        this.data = data;
    }

    public abstract View getView(FlowLayout parent, int position, T item);

    /** Call after changing data, so the layout shows the new tags. */
    public void notifyDataChanged() {
        if (flowLayout != null) flowLayout.refresh();
    }
}
