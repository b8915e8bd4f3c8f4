package com.zenlano.tour.zyyy.ui.adapter;

import android.text.TextUtils;
import com.bumptech.glide.Glide;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlano.tour.zyyy.bean.ScenicAreaBean;
import com.zenlano.tour.zyyy.image.RoundedCornersTransform;

import java.util.List;

public class AiRecommendedAdapter extends BaseQuickAdapter<ScenicAreaBean, BaseViewHolder> {
    public TextView distanceView;

    public AiRecommendedAdapter(@Nullable List<ScenicAreaBean> data) {
        super(2131427469, data);
    }

    @Override
    public void b(BaseViewHolder holder, ScenicAreaBean item) {
        String coverUrl = item.getCover_url();
        Glide.with(holder.itemView).load(coverUrl).transform(new CenterCrop(), new RoundedCornersTransform(8)).into((ImageView) holder.getView(2131231275));
        holder.d(2131231943, item.getName());
        String level = item.getLevel();
        // An empty level, or one containing "无", hides the label. Otherwise it is shown and
        // filled, which undoes a hide left on a recycled view.
        if (TextUtils.isEmpty(level) || level.contains("无")) {
            holder.a(2131231930).setVisibility(View.GONE);
        } else {
            holder.a(2131231930).setVisibility(View.VISIBLE);
            holder.d(2131231930, level);
        }
        holder.d(2131231972, item.getIntroduction());

        // The row at position t.size() - 1 passes false to f for this view; every other row passes
        // true.
        if (holder.getAdapterPosition() == t.size() - 1) {
            holder.f(2131232060, false);
        } else {
            holder.f(2131232060, true);
        }

        // Holds only the last bound row's view; distance is always hidden in this list.
        distanceView = (TextView) holder.a(2131231893);
        distanceView.setVisibility(View.GONE);
    }
}
