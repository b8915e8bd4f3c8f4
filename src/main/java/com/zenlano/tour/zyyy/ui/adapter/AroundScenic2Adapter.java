package com.zenlano.tour.zyyy.ui.adapter;

import android.text.TextUtils;
import com.bumptech.glide.Glide;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlano.tour.zyyy.bean.ScenicAreaBean;
import com.zenlano.tour.zyyy.image.RoundedCornersTransform;

/**
 * Same cover, name and level binding as the other scenic adapters, plus introduction and distance.
 * The constructor passes layout id 0.
 */
public class AroundScenic2Adapter extends BaseQuickAdapter<ScenicAreaBean, BaseViewHolder> {
    @Override
    public void b(BaseViewHolder holder, ScenicAreaBean item) {
        String coverUrl = item.getCover_url();
        Glide.with(holder.itemView).load(coverUrl).transform(new CenterCrop(), new RoundedCornersTransform(8)).into((ImageView) holder.getView(2131231275));
        holder.d(2131231943, item.getName());
        holder.d(2131231902, item.getIntroduction());
        String level = item.getLevel();
        if (TextUtils.isEmpty(level) || level.contains("无")) {
            holder.a(2131231930).setVisibility(View.GONE);
        } else {
            holder.a(2131231930).setVisibility(View.VISIBLE);
            holder.d(2131231930, level);
        }
        double distance = item.getDistance();
        // Distance is in kilometres. Above 1 it shows the raw double, 2.5 giving "2.5km". At 1 or
        // less it shows truncated metres: 0.4567 gives "456m", 1.0 gives "1000m".
        if (distance > 1) {
            holder.d(2131231893, distance + "km");
        } else {
            holder.d(2131231893, ((int)(distance * 1000)) + "m");
        }
    }

    protected AroundScenic2Adapter() {
        super(0, null);
    }
}
