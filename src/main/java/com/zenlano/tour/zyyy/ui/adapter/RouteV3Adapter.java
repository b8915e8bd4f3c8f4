package com.zenlano.tour.zyyy.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.common.util.density.DensityUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlano.tour.zyyy.R;
import com.zenlano.tour.zyyy.bean.ScenicRoutesBean;
import com.noober.background.drawable.DrawableCreator;

/**
 * Row 0 is styled as the primary action, and every other row as a secondary one.
 */
public class RouteV3Adapter extends BaseQuickAdapter<ScenicRoutesBean, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder helper, ScenicRoutesBean item) {
        helper.setText(R.id.tvRouteName, item.getRouteName());

        if (TextUtils.isEmpty(item.getIntroduction())) {
            helper.getView(R.id.tvRouteIntro).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tvRouteIntro).setVisibility(View.VISIBLE);
            helper.setText(R.id.tvRouteIntro, item.getIntroduction());
        }

        // A total length of 0 counts as unknown and is hidden. For example, 3.5 shows "(3.5km)".
        if (item.getTotal_length() == 0D) {
            helper.getView(R.id.tvTotalLength).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tvTotalLength).setVisibility(View.VISIBLE);
            helper.setText(R.id.tvTotalLength, "(" + item.getTotal_length() + "km)");
        }

        // Only position 0 gets "开始游览" on green. All other rows get "查看路线" on grey. Each branch
        // sets the text, the colour and both backgrounds, so recycled rows never mix styles.
        if (helper.getAdapterPosition() == 0) {
            helper.setText(R.id.tvViewDetail, "开始游览");
            helper.e(R.id.tvViewDetail, Color.parseColor("#FFFFFF"));
            helper.getView(R.id.tvViewDetail).setBackgroundDrawable(
                new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtil.dp2px(8))
                    .setSolidColor(Color.parseColor("#03AF70"))
                    .build()
            );
            helper.getView(R.id.viewDetailLl).setBackgroundDrawable(
                new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtil.dp2px(8))
                    .setSolidColor(Color.parseColor("#FFFFFF"))
                    .setStrokeWidth(DensityUtil.dp2px(1))
                    .setStrokeColor(Color.parseColor("#03AF70"))
                    .build()
            );
        } else {
            helper.setText(R.id.tvViewDetail, "查看路线");
            helper.e(R.id.tvViewDetail, Color.parseColor("#010101"));
            helper.getView(R.id.tvViewDetail).setBackgroundDrawable(
                new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtil.dp2px(8))
                    .setSolidColor(Color.parseColor("#F2F2F2"))
                    .build()
            );
            helper.getView(R.id.viewDetailLl).setBackgroundDrawable(
                new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtil.dp2px(8))
                    .setSolidColor(Color.parseColor("#FFFFFF"))
                    .setStrokeWidth(DensityUtil.dp2px(1))
                    .setStrokeColor(Color.parseColor("#F2F2F2"))
                    .build()
            );
        }
        //注册子控件点击
        helper.c.add(R.id.tvViewDetail);
        // The listener is re-attached on every bind, replacing the one left on a recycled view.
        View view = helper.getView(R.id.tvViewDetail);
        if (view != null) {
            if (!view.isClickable()) {
                view.setClickable(true);
            }
            view.setOnClickListener(new c.i.a.a.a.g_2(helper));
        }
    }

    /**
     * Passes layout id 0 and no data list. Being protected, it can only be called from subclasses
     * or from this package.
     */
    protected RouteV3Adapter() {
        super(0, null);
    }
}
