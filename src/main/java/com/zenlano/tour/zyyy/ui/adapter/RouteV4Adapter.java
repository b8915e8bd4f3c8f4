/*
 * Binds route names into item_routes_v4 rows for choosing a route. The row at selectedPosition
 * gets a gradient pill, and every other row gets a white pill with a thin grey outline. Callers
 * change selectedPosition and then refresh the list themselves.
 */
package com.zenlano.tour.zyyy.ui.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.common.util.density.DensityUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlano.tour.zyyy.R;
import com.zenlano.tour.zyyy.bean.ScenicRoutesBean;
import com.noober.background.drawable.DrawableCreator;

import java.util.List;

/**
 * 选择路线
 */
public class RouteV4Adapter extends BaseQuickAdapter<ScenicRoutesBean, BaseViewHolder> {

    /**
     * This starts at 0 rather than -1, so the first route appears selected on the first bind
     * before any user choice.
     */
    public int selectedPosition = 0;

    public RouteV4Adapter(@Nullable List<ScenicRoutesBean> data) {
        super(R.layout.item_routes_v4, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ScenicRoutesBean item) {
        helper.setText(R.id.tvRouteName, item.getRouteName());

        if (selectedPosition == helper.getAdapterPosition()) {
            helper.getView(R.id.viewDetailLl).setBackgroundDrawable(
                new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtil.dp2px(17))
                    .setGradientAngle(0)
                    .setGradientColor(Color.parseColor("#69FEAE"), Color.parseColor("#02C5F7"))
                    .build()
            );
        } else {
            helper.getView(R.id.viewDetailLl).setBackgroundDrawable(
                new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtil.dp2px(17))
                    .setSolidColor(Color.parseColor("#FFFFFF"))
                    .setStrokeWidth(DensityUtil.dp2px(1))
                    .setStrokeColor(Color.parseColor("#D5D5D5"))
                    .build()
            );
        }

    }
}
