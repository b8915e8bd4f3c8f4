/*
 * Feeds an endlessly scrolling strip of notice strings. The adapter reports Integer.MAX_VALUE rows
 * and maps each position back onto the list by wrapping around its size.
 */
package com.zenlano.tour.zyyy.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.media.R;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class NoticesAdapter extends RecyclerView.Adapter{
    /**
     * Read at every bind. Replacing or emptying the list needs a notify call so that the reported
     * count matches.
     */
    public List<String> items;
    public Context context;

    public NoticesAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    @NonNull
    public ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        // Inflating into the parent without attaching keeps the XML layout params of the row.
        View view = LayoutInflater.from(context).inflate(com.zenlano.tour.zyyy.R.layout.item_notices, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public ViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.text);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // 计算实际数据项的索引
        int cycleCount = position / items.size();
        int actualPosition = position - items.size() * cycleCount;
        viewHolder.textView.setText(items.get(actualPosition));
    }

    @Override
    public int getItemCount() {
        // The list repeats endlessly, unless there is nothing to repeat
        return items == null || items.isEmpty() ? 0 : Integer.MAX_VALUE;
    }
}
