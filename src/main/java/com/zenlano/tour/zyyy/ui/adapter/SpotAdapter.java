/*
 * Lists spots as numbered rows. The row at selectedPosition shows the playing icon with black text
 * when highlighted, and the wait icon otherwise. Each row carries a must-visit tag taken from its
 * bean. With mustVisitOnly set, rows that are not must-visit are collapsed to zero size rather
 * than removed from the data. setSelectedPosition sets the selection and the highlight together,
 * then rebinds the whole list.
 */
package com.zenlano.tour.zyyy.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlano.tour.zyyy.R;
import com.zenlano.tour.zyyy.bean.SpotBean;

import java.util.List;

public class SpotAdapter extends BaseQuickAdapter<SpotBean, BaseViewHolder> {

    /**
     * -1 matches no row, so every icon shows the wait state until a selection is made.
     */
    public int selectedPosition = -1;
    public boolean highlighted = false;
    public boolean mustVisitOnly = false;//只展示必去景点

    public SpotAdapter(@Nullable List<SpotBean> data) {
        super(R.layout.item_spot, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SpotBean item) {

        // The number comes from the adapter position, so collapsed rows still use up numbers. If
        // row 2 is hidden, for example, the visible rows read "1." then "3.".
        helper.setText(R.id.tvScenicAreaName, (helper.getAdapterPosition() + 1) + "." + item.getName());

        if (selectedPosition == helper.getAdapterPosition()) {
            if (highlighted) {
                helper.setTextColor(R.id.tvScenicAreaName, Color.parseColor("#000000"));
                helper.setBackgroundRes(R.id.sign, R.drawable.playing);//替换按钮图标
            } else {
                helper.setTextColor(R.id.tvScenicAreaName, Color.parseColor("#616060"));
                helper.setBackgroundRes(R.id.sign, R.drawable.wait_play);//替换按钮图标
            }
        } else {
            helper.setTextColor(R.id.tvScenicAreaName, Color.parseColor("#616060"));
            helper.setBackgroundRes(R.id.sign, R.drawable.wait_play);//替换按钮图标
        }

        //必去点显示标记
        if (item.isMust_visit()) {
            // This passes true for must-visit spots and false otherwise. These are the same cases
            // in which SpotV2Adapter sets the tag VISIBLE and GONE.
            helper.setGone(R.id.tvMustVisit, true);
        } else {
            helper.setGone(R.id.tvMustVisit, false);
        }

        if (mustVisitOnly) {
            if (item.isMust_visit()) {
                setItemVisible(true, helper.itemView);
            } else {
                setItemVisible(false, helper.itemView);
            }
        } else {
            // The explicit show is needed because a recycled view may still carry the zero size
            // left by an earlier collapse.
            setItemVisible(true, helper.itemView);
        }
    }


    /**
     * 记录当前选择的是哪个position
     */
    public void setSelectedPosition(int selectedPosition, boolean highlighted) {
        this.selectedPosition = selectedPosition;
        this.highlighted = highlighted;
        // This rebinds every row, which is how the previously selected row gets its wait icon and
        // grey text back.
        notifyDataSetChanged();
    }

    //Item设置为隐藏或者显示
    public final void setItemVisible(boolean visible, View itemView) {
        // Hiding sets GONE and also zeroes the layout params so the row takes no space. Showing
        // restores WRAP_CONTENT height and MATCH_PARENT width. The cast requires the item view to
        // sit directly in a RecyclerView.
        RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        if (visible) {
            param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            param.width = ViewGroup.LayoutParams.MATCH_PARENT;
            itemView.setVisibility(View.VISIBLE);
        } else {
            itemView.setVisibility(View.GONE);
            param.height = 0;
            param.width = 0;
        }
        itemView.setLayoutParams(param);
    }
}
