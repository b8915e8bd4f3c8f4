/*
 * Shows each related-question bean as a single-text row in item_scenic_question, using only its
 * question text. No selection or other state is kept.
 */
package com.zenlano.tour.zyyy.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlano.tour.zyyy.R;
import com.zenlano.tour.zyyy.bean.ScenicRelatedQuestionBean;

import java.util.List;

public class ScenicRelatedQuestionAdapter extends BaseQuickAdapter<ScenicRelatedQuestionBean, BaseViewHolder> {

    public ScenicRelatedQuestionAdapter(@Nullable List<ScenicRelatedQuestionBean> data) {
        super(R.layout.item_scenic_question, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ScenicRelatedQuestionBean item) {
        helper.setText(R.id.question, item.getQuestion());
    }
}
