/*
 * Lists spots with a thumbnail, a numbered name, a distance from the user, a must-visit tag and a
 * separator that is omitted on the last row. Selection is keyed by spot id through selectedId, not
 * by position, so it follows the spot wherever it appears in the list. There is no setter, so
 * callers set selectedId and highlighted and then refresh. The distance is measured as in
 * RecommendedAdapter, with both points converted from COMMON to Baidu coordinates, and is labelled
 * in 米 or 公里.
 */
package com.zenlano.tour.zyyy.ui.adapter;

import android.graphics.Color;
import com.bumptech.glide.Glide;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.zenlano.tour.zyyy.image.RoundedCornersTransform;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.baidu.mapapi.utils.DistanceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlano.tour.zyyy.R;
import com.zenlano.tour.zyyy.bean.SpotBean;

import java.util.List;

/**
 * 讲解点列表,带图片
 */
public class SpotV2Adapter extends BaseQuickAdapter<SpotBean, BaseViewHolder> {

    /**
     * -1 matches no spot id, so every row starts in the wait state.
     */
    public int selectedId = -1;
    public boolean highlighted = false;
    public double userLatitude;
    public double userLongitude;
    /**
     * This is overwritten on each bind, so it holds the distance view of whichever row was bound
     * most recently.
     */
    public TextView tvDistance;

    public SpotV2Adapter(@Nullable List<SpotBean> data) {
        super(R.layout.item_spot_v2, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SpotBean item) {

        tvDistance = helper.getView(R.id.tvDistance);

        // Either coordinate being exactly 0 hides the distance on every row.
        if (userLatitude == 0 || userLongitude == 0) {
            tvDistance.setVisibility(View.GONE);
        } else {
            tvDistance.setVisibility(View.VISIBLE);

            LatLng startLatLng = new LatLng(userLatitude, userLongitude);
            // The spot's latitude and longitude are used directly as doubles, with no check for
            // missing values.
            LatLng endLatLng = new LatLng(item.getLatitude(), item.getLongitude());
            //转换为百度坐标
            LatLng baiDuStartLatLng = new CoordinateConverter().from(CoordinateConverter.CoordType.COMMON)
                .coord(startLatLng).convert();

            CoordinateConverter converter = new CoordinateConverter();
            CoordinateConverter.CoordType coordType = CoordinateConverter.CoordType.COMMON;
            double distance = DistanceUtil.getDistance(
                converter.from(coordType).coord(endLatLng).convert(), baiDuStartLatLng);

            // The result is in metres and is floored. For example, 999.9 gives "999 米", and 2300
            // gives floor(2.3) = 2 and shows "2 公里".
            if (distance < 1000) {
                tvDistance.setText((int) Math.floor(distance) + " 米");
            } else {
                int num = ((int) (Math.floor(distance / 1000)));
                tvDistance.setText(num + " 公里");
            }
        }


        Glide.with(helper.itemView).load(item.getLogo())
            .placeholder(R.drawable.spot_default)
            .error(R.drawable.spot_default)
            .transform(new CenterCrop(), new RoundedCornersTransform(8))
            .into((ImageView) helper.getView(R.id.ivAreaIcon));

        // The name is prefixed with its 1-based adapter position, so the first row reads "1.".
        helper.setText(R.id.tvScenicAreaName, (helper.getAdapterPosition() + 1) + "." + item.getName());

        // Only the selected row changes colour, and only when highlighted is true. A selected row
        // that is not highlighted looks the same as any other row.
        if (selectedId == item.getId()) {
            if (highlighted) {
                helper.setTextColor(R.id.tvScenicAreaName, Color.parseColor("#0057D9"));
                helper.setBackgroundRes(R.id.sign, R.drawable.playing);//替换按钮图标
            } else {
                helper.setTextColor(R.id.tvScenicAreaName, Color.parseColor("#010101"));
                helper.setBackgroundRes(R.id.sign, R.drawable.wait_play);//替换按钮图标
            }
        } else {
            helper.setTextColor(R.id.tvScenicAreaName, Color.parseColor("#010101"));
            helper.setBackgroundRes(R.id.sign, R.drawable.wait_play);//替换按钮图标
        }

        //必去点显示标记
        if (item.isMust_visit()) {
            helper.getView(R.id.tvMustVisit).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tvMustVisit).setVisibility(View.GONE);
        }

        // The last row passes false, which hides the separator below it. Every other row passes
        // true, so a recycled former last row gets its line back.
        if (helper.getAdapterPosition() == mData.size() - 1) {
            helper.setGone(R.id.line, false);
        } else {
            helper.setGone(R.id.line, true);
        }

    }
}
