/*
 * View holder that caches child views by id: the first getView call for an id runs findViewById
 * and stores the result, and later calls return it from the sparse array. The returned type is an
 * unchecked cast chosen by the caller.
 */
package com.zenlano.tour.zyyy.ui.adapter.linkage;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

public class LinkageRecyclerHolder extends RecyclerView.ViewHolder {

    public SparseArrayCompat<View> views = new SparseArrayCompat<>();

    public LinkageRecyclerHolder(@NonNull View itemView) {
        super(itemView);
    }

    public <V extends View> V getView(@IdRes int resId) {
        View view = views.get(resId);
        if (null == view) {
            view = itemView.findViewById(resId);

            views.put(resId, view);
        }
        return (V) view;
    }
}
