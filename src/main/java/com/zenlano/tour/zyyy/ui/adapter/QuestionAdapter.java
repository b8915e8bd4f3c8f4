/*
 * Binds a list of plain question strings into item_question rows. The row whose adapter position
 * equals selectedPosition gets a horizontal green-to-blue gradient pill; every other row gets a
 * flat light-grey pill with the same 17dp corners. Nothing here refreshes the list, so a caller
 * that changes selectedPosition must trigger the rebind itself.
 */
package com.zenlano.tour.zyyy.ui.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.common.util.density.DensityUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlano.tour.zyyy.R;
import com.noober.background.drawable.DrawableCreator;

import java.util.List;

public class QuestionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * -1 matches no adapter position, so no row is highlighted until a caller sets it.
     */
    public int selectedPosition = -1;

    public QuestionAdapter(@Nullable List<String> data) {
        super(R.layout.item_question, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.question, item);

        if (selectedPosition == helper.getAdapterPosition()) {
            helper.getView(R.id.question).setBackgroundDrawable(
                new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtil.dp2px(17))
                    .setGradientAngle(0)
                    .setGradientColor(Color.parseColor("#69FEAE"), Color.parseColor("#02C5F7"))
                    .build()
            );
        } else {
            helper.getView(R.id.question).setBackgroundDrawable(
                new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtil.dp2px(17))
                    .setSolidColor(Color.parseColor("#F6F6F6"))
                    .build()
            );
        }

    }
}
