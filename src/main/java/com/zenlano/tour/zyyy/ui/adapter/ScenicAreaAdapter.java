/*
 * Binds home-list scenic-area cards. Each card shows the name, an optional level tag, a hot-spot
 * count abbreviated to thousands, a cover image, three visitor avatars, explanation and listener
 * counts, and a distance. The distance is read precomputed from the bean in kilometres rather than
 * measured as in RecommendedAdapter. One specific item id, for non-VIP users on huawei-branded
 * devices, swaps the explanation count for a function label. Every branch sets both visibility
 * states, so recycled rows do not keep earlier content.
 */
package com.zenlano.tour.zyyy.ui.adapter;

import android.text.TextUtils;
import com.bumptech.glide.Glide;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import util.device.DeviceBrandUtils;
import com.common.util.density.DensityUtil;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.zenlano.tour.zyyy.util.AppUtils;
import com.zenlano.tour.zyyy.image.RoundedCornersTransform;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlano.tour.zyyy.R;
import com.zenlano.tour.zyyy.bean.ScenicAreaBean;

import java.util.List;

/**
 * 设置景区的显示样式
 */
public class ScenicAreaAdapter extends BaseQuickAdapter<ScenicAreaBean, BaseViewHolder> {

    public ScenicAreaAdapter(@Nullable List<ScenicAreaBean> data) {
        super(R.layout.item_home_scenic_area, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ScenicAreaBean item) {
        helper.setText(R.id.tvScenicAreaName, item.getName());

        TextView tvSpotCount = helper.getView(R.id.tvSpotCount);

        // When the level tag is shown, the spot count gets an 8dp start margin. When the tag is
        // gone, the margin drops to 0 so the count moves into the freed space. The casts require
        // tvSpotCount's parent to be a ConstraintLayout.
        if (!TextUtils.isEmpty(item.getLevel()) && !item.getLevel().contains("无")) {
            helper.getView(R.id.tvScenicLevel).setVisibility(View.VISIBLE);
            helper.setText(R.id.tvScenicLevel, item.getLevel());

            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) tvSpotCount.getLayoutParams();
            params.setMarginStart(DensityUtil.dp2px(8));
            tvSpotCount.setLayoutParams(params);

        } else {
            helper.getView(R.id.tvScenicLevel).setVisibility(View.GONE);

            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) tvSpotCount.getLayoutParams();
            params.setMarginStart(0);
            tvSpotCount.setLayoutParams(params);

        }

        // Only item id 2332 qualifies, and only when AppUtils.isVip() is false and the device
        // brand is huawei. The label then replaces the explanation count.
        if (2332 == item.getId() && (!AppUtils.isVip() && DeviceBrandUtils.isBrand("huawei"))) {
            helper.getView(R.id.tvHuaweiFunction).setVisibility(View.VISIBLE);
            helper.getView(R.id.tvExplainCount).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tvHuaweiFunction).setVisibility(View.GONE);
            helper.getView(R.id.tvExplainCount).setVisibility(View.VISIBLE);
        }

        int hotSpot = item.getHot_spot();
        // Values under 1000 print as they are, so 999 shows "999". Larger values use integer
        // division before Math.floor, which therefore truncates: 2500 / 1000 = 2 gives "2k", and
        // 1999 gives "1k".
        if (hotSpot < 1000) {
            tvSpotCount.setText(String.valueOf(hotSpot));
        } else {
            tvSpotCount.setText("" + ((int) (Math.floor(hotSpot / 1000)) + "k"));
        }

        // default_image is both the placeholder while the cover loads and the fallback when it
        // fails.
        Glide.with(helper.itemView).load(item.getCover_url())
            .placeholder(R.drawable.default_image)
            .error(R.drawable.default_image)
            .transform(new CenterCrop(), new RoundedCornersTransform(8))
            .into((ImageView) helper.getView(R.id.ivAreaIcon));


        // Needs at least three avatars. With fewer, the three images are cleared.
        if (item.getRandom_user_avatars() != null && item.getRandom_user_avatars().size() > 2) {
            Glide.with(helper.itemView).load(item.getRandom_user_avatars().get(0)).apply(com.bumptech.glide.request.RequestOptions.circleCropTransform())
                .into((ImageView) helper.getView(R.id.iv_1));

            Glide.with(helper.itemView).load(item.getRandom_user_avatars().get(1)).apply(com.bumptech.glide.request.RequestOptions.circleCropTransform())
                .into((ImageView) helper.getView(R.id.iv_2));

            Glide.with(helper.itemView).load(item.getRandom_user_avatars().get(2)).apply(com.bumptech.glide.request.RequestOptions.circleCropTransform())
                .into((ImageView) helper.getView(R.id.iv_3));
        } else {
            // Clearing cancels any pending avatar loads and empties the views, so a recycled card
            // does not show another area's visitors.
            Glide.with(helper.itemView).clear((ImageView) helper.getView(R.id.iv_1));
            Glide.with(helper.itemView).clear((ImageView) helper.getView(R.id.iv_2));
            Glide.with(helper.itemView).clear((ImageView) helper.getView(R.id.iv_3));
        }

        // Both counts are concatenated with their suffix labels, so each label is rebuilt on every
        // bind.
        helper.setText(R.id.tvExplainCount, item.getExplanation_point() + "个讲解点");

        helper.setText(R.id.tvListenCount, item.getListen_person_count() + "人收听");

        double distance = item.getDistance();

        // The bean's distance is in kilometres. Above 1 it prints as a raw double, so 2.35 gives
        // "2.35km". At or below 1 it is scaled to metres and truncated, so 0.4567 gives "456m" and
        // exactly 1.0 gives "1000m".
        if (distance > 1) {
            helper.setText(R.id.tvDistance, distance + "km");
        } else {
            helper.setText(R.id.tvDistance, (int) (distance * 1000) + "m");
        }

    }
}
