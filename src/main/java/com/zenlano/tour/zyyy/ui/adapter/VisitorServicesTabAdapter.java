/*
 * Draws the visitor-service category tabs as pill buttons, each labelled with its name followed by
 * the count in parentheses. The tab at selectedPosition gets a left-to-right gradient background
 * and the others get a white fill with a thin grey border. Both styles use the same 17dp corner
 * radius, so the shape does not jump when the selection moves.
 */
package com.zenlano.tour.zyyy.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlano.tour.zyyy.R;
import com.zenlano.tour.zyyy.bean.VisitorServicesBean;
import com.noober.background.drawable.DrawableCreator;

import java.util.List;

public class VisitorServicesTabAdapter extends BaseQuickAdapter<VisitorServicesBean, BaseViewHolder> {
    /**
     * Starts at 0 so the first tab is highlighted; there is no setter, so callers change this
     * field and then notify the adapter to redraw.
     */
    public int selectedPosition = 0;
    public VisitorServicesTabAdapter(@Nullable List<VisitorServicesBean> data) {
        super(R.layout.item_tabar_visitor_services, data);
    }

    @Override
    public void convert(BaseViewHolder helper, VisitorServicesBean item) {
        helper.setText(R.id.name, item.getName() + " (" + item.getCount() + ")");
        if (selectedPosition == helper.getAdapterPosition()) {
            // A gradient angle of 0 runs the two colours horizontally; a new drawable is built on
            // every bind.
            Drawable drawable = new DrawableCreator
                    .Builder()
                    .setCornersRadius(SizeUtils.dp2px(17f))
                    .setGradientAngle(0)
                    .setGradientColor(Color.parseColor("#69FEAE"),
                            Color.parseColor("#02C5F7"))
                    .build();
            helper.getView(R.id.text_content).setBackgroundDrawable(drawable);
        } else {
            Drawable drawable = new DrawableCreator
                    .Builder()
                    .setCornersRadius(SizeUtils.dp2px(17f))
                    .setSolidColor(Color.parseColor("#FFFFFF"))
                    .setStrokeWidth(SizeUtils.dp2px(1f))
                    .setStrokeColor(Color.parseColor("#D5D5D5"))
                    .build();
            helper.getView(R.id.text_content).setBackgroundDrawable(drawable);
        }
    }
}
