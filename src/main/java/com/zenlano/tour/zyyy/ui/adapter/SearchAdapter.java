/*
 * Binds search-result scenic-area rows. Each row shows the name, the province and city, an
 * optional level tag, a hot-spot count abbreviated to thousands, a cover, three visitor avatars,
 * explanation and listener counts, and a precomputed kilometre distance. It mirrors
 * ScenicAreaAdapter step for step, except for the extra province/city text and the function-label
 * rule, which checks the item id and VIP status but not the device brand.
 */
package com.zenlano.tour.zyyy.ui.adapter;

import android.text.TextUtils;
import com.bumptech.glide.Glide;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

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
 * 搜索结果
 */
public class SearchAdapter extends BaseQuickAdapter<ScenicAreaBean, BaseViewHolder> {

    public SearchAdapter(@Nullable List<ScenicAreaBean> data) {
        super(R.layout.item_search_result, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ScenicAreaBean item) {
        helper.setText(R.id.tvScenicAreaName, item.getName());
        // The province/city text is set as given, with no emptiness check or hiding.
        helper.setText(R.id.tvArea, item.getProvince_city_name());

        TextView tvSpotCount = helper.getView(R.id.tvSpotCount);

        // Showing the level tag gives the spot count an 8dp start margin. Hiding it resets the
        // margin to 0, which relies on tvSpotCount sitting in a ConstraintLayout for the cast.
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

        // Item id 2332 shows the function label for any non-VIP user, on every device brand, and
        // hides the explanation count. All other rows get the reverse.
        if (2332 == item.getId() && (!AppUtils.isVip())) {
            helper.getView(R.id.tvHuaweiFunction).setVisibility(View.VISIBLE);
            helper.getView(R.id.tvExplainCount).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tvHuaweiFunction).setVisibility(View.GONE);
            helper.getView(R.id.tvExplainCount).setVisibility(View.VISIBLE);
        }

        int hotSpot = item.getHot_spot();
        // Integer division truncates before Math.floor runs. For example, 999 shows "999", 1000
        // shows "1k" and 2750 shows "2k".
        if (hotSpot < 1000) {
            tvSpotCount.setText(String.valueOf(hotSpot));
        } else {
            tvSpotCount.setText("" + ((int) (Math.floor(hotSpot / 1000)) + "k"));
        }

        // The same default_image covers both the loading state and a failed load.
        Glide.with(helper.itemView).load(item.getCover_url())
            .placeholder(R.drawable.default_image)
            .error(R.drawable.default_image)
            .transform(new CenterCrop(), new RoundedCornersTransform(8))
            .into((ImageView) helper.getView(R.id.ivAreaIcon));


        // All three avatars load only when the list has more than two entries; otherwise all three
        // are cleared.
        if (item.getRandom_user_avatars() != null && item.getRandom_user_avatars().size() > 2) {
            Glide.with(helper.itemView).load(item.getRandom_user_avatars().get(0)).apply(com.bumptech.glide.request.RequestOptions.circleCropTransform())
                .into((ImageView) helper.getView(R.id.iv_1));

            Glide.with(helper.itemView).load(item.getRandom_user_avatars().get(1)).apply(com.bumptech.glide.request.RequestOptions.circleCropTransform())
                .into((ImageView) helper.getView(R.id.iv_2));

            Glide.with(helper.itemView).load(item.getRandom_user_avatars().get(2)).apply(com.bumptech.glide.request.RequestOptions.circleCropTransform())
                .into((ImageView) helper.getView(R.id.iv_3));
        } else {
            // Clearing all three views stops a recycled row from keeping avatars from its previous
            // item.
            Glide.with(helper.itemView).clear((ImageView) helper.getView(R.id.iv_1));
            Glide.with(helper.itemView).clear((ImageView) helper.getView(R.id.iv_2));
            Glide.with(helper.itemView).clear((ImageView) helper.getView(R.id.iv_3));
        }

        // Both counts are rebuilt from the bean on every bind, each followed by its unit label.
        helper.setText(R.id.tvExplainCount, item.getExplanation_point() + "个讲解点");

        helper.setText(R.id.tvListenCount,  item.getListen_person_count() + "人收听");

        double distance = item.getDistance();

        // Distance is in kilometres. 3.2 shows "3.2km". Values at or below 1 become truncated
        // metres, so 0.0789 gives "78m" and exactly 1.0 gives "1000m".
        if (distance > 1) {
            helper.setText(R.id.tvDistance, distance + "km");
        } else {
            helper.setText(R.id.tvDistance, (int) (distance * 1000) + "m");
        }

    }
}
