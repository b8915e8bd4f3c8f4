package com.zenlano.tour.zyyy.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zenlano.tour.zyyy.widget.adapter.SearchHistoryAdapter;

/**
 * A FlowLayout whose tags come from an adapter; a tap on a tag reports its position.
 */
public class TagFlowLayout extends FlowLayout {

    public SearchHistoryAdapter adapter;
    public OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(SearchHistoryAdapter adapter) {
        this.adapter = adapter;
        adapter.flowLayout = this;
        refresh();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    /** Rebuilds every tag view from the adapter's current data. */
    @SuppressWarnings("unchecked")
    public void refresh() {
        removeAllViews();
        if (adapter == null || adapter.data == null) return;
        for (int i = 0; i < adapter.data.size(); i++) {
            final int position = i;
            View tag = adapter.getView(this, i, adapter.data.get(i));
            tag.setOnClickListener(v -> {
                if (onTagClickListener != null) onTagClickListener.onTagClick(v, position, this);
            });
            addView(tag);
        }
    }

    public interface OnTagClickListener {
        void onTagClick(View view, int position, FlowLayout parent);
    }
}
