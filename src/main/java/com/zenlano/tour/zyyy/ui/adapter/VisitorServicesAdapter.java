/*
 * Lists visitor-service spots with an image, a name and the distance from the user, highlights one
 * selected row and hides the divider under the last row. The fallback image depends on the spot
 * type. The distance uses the same coordinate conversion and metre rules as the travel cards.
 * setSelectedPosition redraws only the rows whose highlight changes, and a zero in either
 * caller-set coordinate hides the distance.
 */
package com.zenlano.tour.zyyy.ui.adapter;

import android.graphics.Color;
import com.bumptech.glide.Glide;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.baidu.mapapi.utils.DistanceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlano.tour.zyyy.R;
import com.zenlano.tour.zyyy.bean.SpotBean;
import com.zenlano.tour.zyyy.image.RoundedCornersTransform;

import java.util.List;

public class VisitorServicesAdapter extends BaseQuickAdapter<SpotBean, BaseViewHolder> {
    // 当前纬度
    public double currentLatitude;
    // 当前经度
    public double currentLongitude;
    public TextView distanceView;
    /**
     * Index of the highlighted row; -1 means no row is highlighted.
     */
    public int selectedPosition = -1;
    public VisitorServicesAdapter(@Nullable List<SpotBean> data) {
        super(R.layout.item_area_spot, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SpotBean item) {
        int bg;
        // Three named spot types get their own icon and any other type gets the default icon,
        // which is also the loading placeholder; the chosen icon appears only if the logo fails to
        // load.
        switch (item.getSpot_type()) {
            case "厕所":
                bg = R.drawable.go;
                break;
            case "新出入口":
                bg = R.drawable.checkin;
                break;
            case "服务中心":
                bg = R.drawable.service;
                break;
            default:
                bg = R.drawable.qqq;
        }
        Glide.with(helper.itemView)
                .load(item.getLogo())
                .placeholder(R.drawable.qqq)
                .error(bg)
                .transform(new CenterCrop(), new RoundedCornersTransform(8))
                .into((ImageView) helper.getView(R.id.bg_img));
        helper.setText(R.id.area_name, item.getName());
        distanceView = helper.getView(R.id.distance);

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
            // For example, 850.7 m shows "850 米" and 3400 m shows "3 公里", because the kilometre
            // value is integer division of the floored metres.
            if (distance < 1000) {
                distanceView.setText((int) Math.floor(distance) + " 米");
            } else {
                distanceView.setText((int) Math.floor(distance) / 1000 + " 公里");
            }
        } else {
            distanceView.setVisibility(View.GONE);
        }
        // Both colour branches are set so a recycled row never keeps an old highlight.
        if (selectedPosition == helper.getAdapterPosition()) {
            helper.setTextColor(R.id.area_name, Color.parseColor("#0057D9"));
        } else {
            helper.setTextColor(R.id.area_name, Color.parseColor("#010101"));
        }
        // The setGone flag is the visibility, so the last row hides its divider and every other
        // row shows it.
        if (helper.getAdapterPosition() == mData.size() - 1) {
            helper.setGone(R.id.line, false);
        } else {
            helper.setGone(R.id.line, true);
        }
    }
    public void setSelectedPosition(int selectedPosition) {
        // Clearing with -1 redraws every row; any other value redraws the previously selected row,
        // if there was one, and then the new row, so only those two rebind.
        if (selectedPosition == -1) {
            this.selectedPosition = -1;
            notifyDataSetChanged();
            return;
        }
        if (this.selectedPosition != -1) {
            notifyItemChanged(this.selectedPosition);
        }
        this.selectedPosition = selectedPosition;
        notifyItemChanged(selectedPosition);
    }
}
