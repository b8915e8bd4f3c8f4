/*
 * Shows a ranked hot-search list of at most ten rows. Titles come from ScenicAreaBean names or
 * plain strings, and each row has a numbered rank badge.
 */
package com.zenlano.tour.zyyy.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlano.tour.zyyy.R;
import com.zenlano.tour.zyyy.bean.ScenicAreaBean;

import java.util.List;

public class HotSearchAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    public HotSearchAdapter(@Nullable List<Object> data) {
        super(R.layout.item_hot_search_listview, data);
    }

    @Override
    public int getItemCount() {
        // Rows past the tenth are never created, even when the data holds more; a shorter list
        // shows as it is.
        return Math.min(super.getItemCount(), 10);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {

        if (item instanceof ScenicAreaBean) {
            ScenicAreaBean hospitalBean = (ScenicAreaBean) item;
            helper.setText(R.id.tv_title, hospitalBean.getName());
        }
        if(item instanceof String){
            helper.setText(R.id.tv_title, (String)item);
        }
        // The first three positions each get their own badge background, and the rest share one.
        // The badge number is the position plus one, so position 0 reads "1", and position 5 reads
        // "6" on the shared background.
        int position = helper.getAdapterPosition();
        int layout = R.drawable.bg_sel_radius_9_4c4c4c;
        switch (position){
            case 0:
                layout = R.drawable.bg_rank_popular_1;
                break;
            case 1:
                layout = R.drawable.bg_rank_popular_2;
                break;
            case 2:
                layout = R.drawable.bg_rank_popular_3;
                break;
        }

        helper.setBackgroundRes(R.id.tv_rank, layout);
        helper.setText(R.id.tv_rank, String.valueOf(helper.getAdapterPosition() + 1));
    }
}
