/*
 * Binds scenic-area cards in a list: each row loads the cover image with a center crop and 8-unit
 * rounded corners, shows the name, shows the level badge only when it has content, and shows the
 * distance from the user. The caller writes currentLatitude and currentLongitude before rows are
 * bound, and while either one is zero the distance label stays hidden.
 */
package com.zenlano.tour.zyyy.ui.adapter;

import android.text.TextUtils;
import com.bumptech.glide.Glide;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.baidu.mapapi.utils.DistanceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlano.tour.zyyy.R;
import com.zenlano.tour.zyyy.bean.ScenicAreaBean;
import com.zenlano.tour.zyyy.image.RoundedCornersTransform;

import java.util.List;

public class TravelCardAdapter extends BaseQuickAdapter<ScenicAreaBean, BaseViewHolder> {
    // 当前纬度
    public double currentLatitude;
    // 当前经度
    public double currentLongitude;
    /**
     * Holds the distance label of the row bound most recently, so every convert call overwrites
     * it.
     */
    public TextView distanceView;
    public TravelCardAdapter(@Nullable List<ScenicAreaBean> data) {
        super(R.layout.item_card, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ScenicAreaBean item) {
        Glide.with(helper.itemView)
                .load(item.getCover_url())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new CenterCrop(), new RoundedCornersTransform(8))
                .into((ImageView) helper.getView(R.id.bg_img));
        helper.setText(R.id.area_name, item.getName());
        // A blank level, or one containing the character 无, hides the badge; both branches set
        // visibility because a recycled row keeps whatever state its previous item left.
        if (!TextUtils.isEmpty(item.getLevel()) && !item.getLevel().contains("无")) {
            helper.getView(R.id.level).setVisibility(View.VISIBLE);
            helper.setText(R.id.level, item.getLevel());
        } else {
            helper.getView(R.id.level).setVisibility(View.GONE);
        }
        distanceView = helper.getView(R.id.distance);
        // An exact zero in either coordinate is taken to mean there is no location fix yet.
        if (currentLatitude != 0 && currentLongitude != 0) {
            distanceView.setVisibility(View.VISIBLE);
            LatLng currentLatLng = new LatLng(currentLatitude, currentLongitude);

            LatLng targetLatLng = new LatLng(item.getLatitude(), item.getLongitude());
            // 转换为百度坐标后计算距离
            LatLng originalSourceLatLng = new CoordinateConverter()
                    .from(CoordinateConverter.CoordType.COMMON)
                    .coord(currentLatLng)
                    .convert();
            double distance = DistanceUtil.getDistance(
                    new CoordinateConverter()
                            .from(CoordinateConverter.CoordType.COMMON)
                            .coord(targetLatLng)
                            .convert(),
                    originalSourceLatLng
            );
            // Below 1000 m the floored metre count is shown; otherwise the floored metres are
            // integer-divided by 1000, so 2750.4 m becomes 2750 and then "2km", and 1999 m shows
            // "1km".
            if (distance < 1000) {
                distanceView.setText((int) Math.floor(distance) + "m");
            } else {
                distanceView.setText((int) Math.floor(distance) / 1000 + "km");
            }
        } else {
            distanceView.setVisibility(View.GONE);
        }
    }
}
