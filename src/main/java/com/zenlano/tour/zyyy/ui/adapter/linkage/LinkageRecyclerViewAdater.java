/*
 * Base adapter for linkage lists: subclasses supply convert, which receives the holder and the
 * position and reads data itself. Layouts are inflated from layoutIds indexed by view type, and an
 * item click listener is attached to each newly created row.
 */
package com.zenlano.tour.zyyy.ui.adapter.linkage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class LinkageRecyclerViewAdater<T> extends RecyclerView.Adapter {

    public Context context;
    // 按 viewType 索引的布局资源
    public List<Integer> layoutIds;
    public List<T> data;
    public OnItemClickListener onItemClickListener;
    public RecyclerView recyclerView;

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public LinkageRecyclerViewAdater(Context context, int layoutId, List<T> data) {
        this.layoutIds = new ArrayList<>();

        this.context = context;
        this.layoutIds.add(layoutId);
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default type 0, so only layoutIds.get(0) is ever inflated unless a subclass
        // overrides this.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LinkageRecyclerHolder linkageRecyclerHolder = (LinkageRecyclerHolder) holder;

        convert(linkageRecyclerHolder, position);
    }

    public abstract void convert(LinkageRecyclerHolder holder, int position);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(layoutIds.get(viewType), parent, false);

        LinkageRecyclerHolder itemViewHolder = new LinkageRecyclerHolder(itemView);

        // The listener is read only when a holder is created, so it must be set before the list
        // first lays out; holders created earlier get no click handler. The adapter position is
        // read at click time, so it stays correct after items move.
        if (null != onItemClickListener) {
            itemView.setOnClickListener(v -> onItemClickListener.onItemClick(v, itemViewHolder.getAdapterPosition()));
        }

        return itemViewHolder;
    }

    /**
     * Starts with an empty data list, so no rows appear until the caller fills or replaces data.
     */
    public LinkageRecyclerViewAdater(Context context, List<Integer> layoutIds) {

        this.context = context;
        this.layoutIds = layoutIds;

        data = new ArrayList<>();
    }
}
