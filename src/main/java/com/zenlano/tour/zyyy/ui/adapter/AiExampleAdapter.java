/*
 * Shows each example-question string as the text of one row; BaseQuickAdapter calls convert once
 * for each item in the list.
 */
package com.zenlano.tour.zyyy.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AiExampleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public AiExampleAdapter(@Nullable List<String> data) {
        super(2131427450, data);
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
        holder.setText(2131231901, item);
    }
}
