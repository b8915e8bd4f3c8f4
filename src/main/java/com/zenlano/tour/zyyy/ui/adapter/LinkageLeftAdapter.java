/*
 * Left column of a two-list picker. It shows province names, draws the row at selectedPosition in
 * bold green and draws the others in normal black.
 */
package com.zenlano.tour.zyyy.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

import com.zenlano.tour.zyyy.R;
import com.zenlano.tour.zyyy.bean.ProvinceBean;
import com.zenlano.tour.zyyy.ui.adapter.linkage.LinkageRecyclerHolder;
import com.zenlano.tour.zyyy.ui.adapter.linkage.LinkageRecyclerViewAdater;

import java.util.List;

public class LinkageLeftAdapter extends LinkageRecyclerViewAdater<ProvinceBean> {

    public boolean hasSelection;
    /**
     * Starts at 0, so the first row is marked until a caller changes it. convert reads it only at
     * bind time, so rows must be rebound before a change shows.
     */
    public int selectedPosition;

    public LinkageLeftAdapter(Context context, List<ProvinceBean> list) {
        super(context, R.layout.item_city_category_list, list);
    }

    @Override
    public void convert(LinkageRecyclerHolder holder, int position) {

        TextView categoryNameText = (TextView) holder.getView(R.id.tv_category_name);
        categoryNameText.setText(data.get(position).getName());

        // Colour and typeface are set in both branches so that a reused row does not keep an
        // earlier highlight.
        if (selectedPosition == position) {
            categoryNameText.setTextColor(Color.parseColor("#03AF70"));
            categoryNameText.setTypeface(null, Typeface.BOLD);
        } else {
            categoryNameText.setTextColor(Color.parseColor("#010101"));
            categoryNameText.setTypeface(null, Typeface.NORMAL);
        }
    }
}
