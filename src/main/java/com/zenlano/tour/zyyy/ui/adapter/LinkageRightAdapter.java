/*
 * Right column of the city picker. It draws CityBean rows of three kinds, chosen by each bean's
 * viewType; getItemViewType returns that value and convert branches on it. Type 0 shows a location
 * title, type 2 shows a hot-city name, and any other type shows a city name with a rounded
 * thumbnail.
 */
package com.zenlano.tour.zyyy.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlano.tour.zyyy.image.RoundedCornersTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import com.zenlano.tour.zyyy.R;
import com.zenlano.tour.zyyy.bean.CityBean;
import com.zenlano.tour.zyyy.ui.adapter.linkage.LinkageRecyclerHolder;
import com.zenlano.tour.zyyy.ui.adapter.linkage.LinkageRecyclerViewAdater;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LinkageRightAdapter extends LinkageRecyclerViewAdater<CityBean> {

    public LinkageRightAdapter(Context context, List<CityBean> list) {
        super(context,
                Arrays.asList(
                        R.layout.item_city_category_list_current_location,
                        R.layout.item_city_category_list_header,
                        R.layout.item_city_list
                ));
        // A null list becomes an empty one, so convert and getItemViewType can index data without
        // a null check.
        data = list == null ? new ArrayList<>() : list;
        // 通知RecyclerView刷新数据
        notifyDataSetChanged();
    }

    /**
     * For the thumbnail row, the image is centre-cropped before its corners are rounded with
     * radius 8, so the rounding applies to the cropped image; banner2 shows while the image loads.
     */
    @Override
    public void convert(LinkageRecyclerHolder holder, int position) {
        if (data.get(position).getViewType() == 0) {
            String s = data.get(position).getTitle();
            // Removes the prefix, so "全部-Hangzhou" becomes "Hangzhou"; a title that contains the
            // word without the dash is left as it is.
            if (s.contains("全部")) {
                s = s.replace("全部-", "");
            }
            ((TextView) holder.getView(R.id.tv_current_locatioin_city_name)).setText(s);
        } else if (data.get(position).getViewType() == 2) {
            ((TextView) holder.getView(R.id.tv_hot_city_name)).setText(data.get(position).getName());
        } else {
            ((TextView) holder.getView(R.id.tv_name)).setText(data.get(position).getName());
            ((RequestBuilder) ((RequestBuilder) Glide.with(holder.itemView)
                    .load(data.get(position).getThumb_pic())
                    .placeholder(R.drawable.banner2))
                    .transform(new CenterCrop(), new RoundedCornersTransform(8)))
                    .into(((ImageView) holder.getView(R.id.item_image)));

        }
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getViewType();
    }
}
