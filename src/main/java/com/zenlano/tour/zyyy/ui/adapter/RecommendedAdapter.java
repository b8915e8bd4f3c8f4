/*
 * Binds recommended scenic-area records: a rounded cover image, the name, an optional level tag, a
 * distance from the user and a recommendation reason led by an inline icon. The distance is
 * measured here, not read from the bean, and only when the caller has set userLatitude and
 * userLongitude before binding. Both the user point and the area point are converted from COMMON
 * coordinates to Baidu coordinates before DistanceUtil measures between them.
 */
package com.zenlano.tour.zyyy.ui.adapter;

import android.graphics.drawable.Drawable;
import com.bumptech.glide.Glide;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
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
import com.zenlano.tour.zyyy.bean.RecommendedRecordsBean;

import java.util.List;

public class RecommendedAdapter extends BaseQuickAdapter<RecommendedRecordsBean, BaseViewHolder> {

    /**
     * Both start at 0. A 0 in either one hides the distance label on every row.
     */
    public double userLatitude;
    public double userLongitude;

    public RecommendedAdapter(@Nullable List<RecommendedRecordsBean> data) {
        super(R.layout.item_recommended, data);
    }

    @Override
    public void convert(BaseViewHolder helper, RecommendedRecordsBean item) {
        Glide.with(helper.itemView).load(item.getCover_url())
            .transform(new CenterCrop(), new RoundedCornersTransform(8))
            .into((ImageView) helper.getView(R.id.ivAreaIcon));

        helper.setText(R.id.tvScenicAreaName, item.getScenic_area_name());

        // A level that contains 无 is treated like an empty one and hides the tag.
        if (!TextUtils.isEmpty(item.getLevel()) && !item.getLevel().contains("无")) {
            helper.getView(R.id.tvScenicLevel).setVisibility(View.VISIBLE);
            helper.setText(R.id.tvScenicLevel, item.getLevel());
        } else {
            helper.getView(R.id.tvScenicLevel).setVisibility(View.GONE);
        }

        TextView tvDistance = helper.getView(R.id.tvDistance);

        if (userLatitude != 0 && userLongitude != 0) {
            LatLng startLatLng = new LatLng(userLatitude, userLongitude);

            // Both coordinate strings must be non-empty. Otherwise the row hides its distance even
            // when the user position is known.
            if (!TextUtils.isEmpty(item.getScenic_area_latitude())
                && !TextUtils.isEmpty(item.getScenic_area_longitude())) {
                LatLng endLatLng = new LatLng(
                    Double.parseDouble(item.getScenic_area_latitude()),
                    Double.parseDouble(item.getScenic_area_longitude()));

                //起点转换为百度坐标
                LatLng baiDuStartLatLng = new CoordinateConverter().from(CoordinateConverter.CoordType.COMMON)
                    .coord(startLatLng).convert();
                CoordinateConverter converter = new CoordinateConverter();
                CoordinateConverter.CoordType coordType = CoordinateConverter.CoordType.COMMON;
                // Both points go through the same COMMON-to-Baidu conversion, so the measurement
                // compares like with like.
                double distance = DistanceUtil.getDistance(
                    converter.from(coordType).coord(endLatLng).convert(), baiDuStartLatLng);

                tvDistance.setVisibility(View.VISIBLE);
                // The result is in metres and is always floored. For example, 832.9 gives "832m",
                // while 1999.0 gives floor(1.999) = 1 and shows "1km".
                if (distance < 1000) {
                    tvDistance.setText("" + ((int) (Math.floor(distance)) + "m"));
                } else {
                    int num = ((int) (Math.floor(distance / 1000)));
                    tvDistance.setText("" + num + "km");
                }

            } else {
                tvDistance.setVisibility(View.GONE);
            }
        } else {
            tvDistance.setVisibility(View.GONE);
        }

        String content = item.getRecommendation_reason();
        // The two leading spaces are needed: the ImageSpan replaces the first one with the icon,
        // and the second one separates the icon from the text.
        SpannableString spannableString = new SpannableString("  " + content);
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.sugeshui);
        //必须设置图片大小，否则不显示
        drawable.setBounds(0, -3, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight() - 3);
        ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_CENTER);
        // The span covers only index 0, which is the first of the two padding spaces.
        spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tvRecommendedReason, spannableString);
    }

}
