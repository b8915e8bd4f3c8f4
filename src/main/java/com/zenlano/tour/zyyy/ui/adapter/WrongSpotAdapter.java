/*
 * Lists spots numbered from 1, so position 0 reads "1." followed by the name, and shows the
 * selection marker only on the row at selectedPosition.
 */
package com.zenlano.tour.zyyy.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlano.tour.zyyy.R;
import com.zenlano.tour.zyyy.bean.SpotBean;

import java.util.List;

public class WrongSpotAdapter extends BaseQuickAdapter<SpotBean, BaseViewHolder> {

    /**
     * At -1 every marker stays hidden; callers must notify the adapter after changing this field.
     */
    public int selectedPosition = -1;
    public WrongSpotAdapter(@Nullable List<SpotBean> data) {
        super(R.layout.item_wrong_spot, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SpotBean item) {
        helper.setText(R.id.spot_name, (helper.getAdapterPosition() + 1) + "." + item.getName());
        if (selectedPosition == helper.getAdapterPosition()) {
            helper.setGone(R.id.seletct, true);
        } else {
            helper.setGone(R.id.seletct, false);
        }
    }
}
