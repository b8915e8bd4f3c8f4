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

public class AroundScenicAdapter extends BaseQuickAdapter<ScenicAreaBean, BaseViewHolder> {
    public AroundScenicAdapter(@Nullable List<ScenicAreaBean> data) {
        super(2131427451, data);
    }

    @Override
    public void b(BaseViewHolder holder, ScenicAreaBean item) {
        String coverUrl = item.getCover_url();
        Glide.with(holder.itemView).load(coverUrl).transform(new CenterCrop(), new RoundedCornersTransform(6)).into((ImageView) holder.getView(2131231275));
        holder.d(2131231943, item.getName());
        TextView hotView = (TextView) holder.a(2131231916);
        String level = item.getLevel();
        if (TextUtils.isEmpty(level) || level.contains("无")) {
            holder.a(2131231930).setVisibility(View.GONE);
        } else {
            holder.a(2131231930).setVisibility(View.VISIBLE);
            holder.d(2131231930, level);
        }
        int hotNum = item.getHot_spot();
        // Below 1000 the exact count is shown. From 1000, integer division truncates: 1999 gives
        // "1k", 12500 gives "12k".
        if (hotNum < 1000) {
            hotView.setText(String.valueOf(hotNum));
        } else {
            hotView.setText(hotNum / 1000 + "k");
        }
        // getCity() is used directly, so every item must carry a city.
        holder.d(2131231855, item.getCity().getName());
        double distance = item.getDistance();
        // Same rule as the hot count boundary: above 1 km the raw value plus "km", else whole
        // metres truncated, 0.25 giving "250m".
        if (distance > 1) {
            holder.d(2131231893, distance + "km");
        } else {
            holder.d(2131231893, ((int)(distance * 1000)) + "m");
        }
    }
}
