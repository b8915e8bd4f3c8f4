/*
 * Lists search results by name and colours the first match of keyword in each name. The caller
 * assigns keyword, and rows bound after that use the new value.
 */
package com.zenlano.tour.zyyy.ui.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlano.tour.zyyy.bean.ScenicAreaBean;

import java.util.List;

public class AroundSearchAdapter extends BaseQuickAdapter<ScenicAreaBean, BaseViewHolder> {
    public String keyword = "";

    public AroundSearchAdapter(@Nullable List<ScenicAreaBean> data) {
        super(2131427454, data);
    }

    @Override
    public void convert(BaseViewHolder holder, ScenicAreaBean item) {
        String name = item.getName();

        SpannableString spannableString = new SpannableString(name);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#03AF70"));
        // indexOf finds only the first match. For the name "West Lake" and keyword "Lake", start
        // is 5 and the span covers 5 to 9. An empty keyword gives start 0 and a zero-length span,
        // so nothing is coloured.
        int start = name.indexOf(keyword);
        if (start >= 0) {
            spannableString.setSpan(colorSpan, start, start + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        holder.setText(2131231878, spannableString);
    }
}
