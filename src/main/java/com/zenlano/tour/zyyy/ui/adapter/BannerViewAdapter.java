/*
 * Builds the pages of a top banner for the youth banner library. Each page is one item_top_banner
 * view, and Glide loads its image from a TopImageListBean. The library calls onCreateHolder and
 * onBindView, which pass the work to createItemHolder and bindItem. Items whose viewType is 102
 * also show three count figures with their labels and two ad texts; every other item shows only
 * the image. All data must be TopImageListBean and every holder a BannerViewHolder, because both
 * are cast without checks.
 */
package com.zenlano.tour.zyyy.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.zenlano.tour.zyyy.R;
import com.zenlano.tour.zyyy.bean.TopImageListBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public abstract class BannerViewAdapter<T> extends BannerAdapter {
    public BannerViewAdapter(List datas) {
        super(datas);
    }
    /**
     * Finds every overlay view once for each inflated page, so bindItem can switch their
     * visibility without searching the view tree again.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView areaCountText, spotCountText, routeCountText,
                areaLabel, spotLabel, routeLabel, adText1, adText2;
        public View adLayout;
        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.banner_image);
            areaCountText = itemView.findViewById(R.id.area_count);
            spotCountText = itemView.findViewById(R.id.spot_count);
            routeCountText = itemView.findViewById(R.id.route_count);
            areaLabel = itemView.findViewById(R.id.area_label);
            spotLabel = itemView.findViewById(R.id.spot_label);
            routeLabel = itemView.findViewById(R.id.route_label);
            adText1 = itemView.findViewById(R.id.ad_text_1);
            adText2 = itemView.findViewById(R.id.ad_text_2);
            adLayout = itemView.findViewById(R.id.ll_ad_container);
        }
    }
    /**
     * Both branches set the visibility of every overlay view because the library reuses holders.
     * Without that, a page first bound as type 102 would keep its counts showing after being
     * rebound to a plain image.
     */
    public void bindItem(RecyclerView.ViewHolder itemView, Object data) {
        TopImageListBean bean = (TopImageListBean) data;
        BannerViewHolder holder = (BannerViewHolder) itemView;
        Glide.with(itemView.itemView).load(bean.getImage_url()).into(holder.image);
        if (bean.getViewType() == 102) {
            holder.areaCountText.setText(String.valueOf(bean.getTotal_scenic_areas_count()));
            holder.spotCountText.setText(String.valueOf(bean.getTotal_scenic_spots_count()));
            holder.routeCountText.setText(String.valueOf(bean.getTotal_scenic_area_routes_count()));
            holder.adText1.setText(bean.getAd_text_1());
            holder.adText2.setText(bean.getAd_text_2());
            holder.adText1.setVisibility(View.VISIBLE);
            holder.adText2.setVisibility(View.VISIBLE);
            // The ad container stays hidden even for type 102; only the two ad texts are shown.
            holder.adLayout.setVisibility(View.GONE);
            holder.areaCountText.setVisibility(View.VISIBLE);
            holder.spotCountText.setVisibility(View.VISIBLE);
            holder.routeCountText.setVisibility(View.VISIBLE);
            holder.areaLabel.setVisibility(View.VISIBLE);
            holder.spotLabel.setVisibility(View.VISIBLE);
            holder.routeLabel.setVisibility(View.VISIBLE);
        } else {
            holder. areaCountText.setVisibility(View.GONE);
            holder.spotCountText.setVisibility(View.GONE);
            holder.routeCountText.setVisibility(View.GONE);
            holder.areaLabel.setVisibility(View.GONE);
            holder.spotLabel.setVisibility(View.GONE);
            holder.routeLabel.setVisibility(View.GONE);
            holder.adText1.setVisibility(View.GONE);
            holder.adText2.setVisibility(View.GONE);
            holder.adLayout.setVisibility(View.GONE);
        }
    }
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent) {
        // Inflating with a null parent drops the XML layout params of the root view, so full-size
        // params are set here before the holder is created.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_top_banner, null, false);
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        return new BannerViewHolder(itemView);
    }

    @Override
    public void onBindView(Object holder, Object data, int position, int size) {
        bindItem((RecyclerView.ViewHolder) holder, data);
    }
    @Override
    public Object onCreateHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent);
    }

}
