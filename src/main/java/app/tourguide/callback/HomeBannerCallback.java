/*
 * Handles the home banner response. It stores the BannerBean on the fragment, tags each top image
 * with a view type, and on some device brands removes or blanks items before binding the banner
 * widget. The adapter and the click listener receive the same list object, so removals made here
 * keep click positions matched to the shown items. onCreated and onFailure do nothing, so a failed
 * request leaves the banner as it was.
 */
package app.tourguide.callback;

import android.text.TextUtils;

import util.device.DeviceBrandUtils;
import com.zenlano.tour.zyyy.util.AppUtils;

import com.zenlano.tour.zyyy.bean.BannerBean;
import com.zenlano.tour.zyyy.bean.BaseResponseBean;
import com.zenlano.tour.zyyy.bean.TopImageListBean;
import com.zenlano.tour.zyyy.network.ResponseCallback;
import com.zenlano.tour.zyyy.ui.fragment.HomeFragment;
import com.zenlano.tour.zyyy.widget.GradationIndicator;

import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class HomeBannerCallback implements ResponseCallback<BaseResponseBean<BannerBean>> {

    public final HomeFragment fragment;

    public HomeBannerCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(
            Call<BaseResponseBean<BannerBean>> call,
            Response<BaseResponseBean<BannerBean>> response
    ) {
        // A missing body or data returns early without touching fragment.banner or the banner
        // widget.
        if (response.body() == null || response.body().getData() == null) {
            return;
        }
        fragment.banner = response.body().getData();
        if (fragment.banner == null) {
            return;
        }
        List<TopImageListBean> topImageList = fragment.banner.getTop_images();
        if (topImageList == null) {
            return;
        }
        // banners jumping to id 99 get their own view type, the others show the scenic counts
        for (TopImageListBean imageBean : topImageList) {
            if (TextUtils.equals(String.valueOf(99), imageBean.getJump_object_id())) {
                imageBean.setViewType(101);
            } else {
                // Items take the scenic counts the fragment holds when the response arrives; later
                // changes show only after the next response.
                imageBean.setTotal_scenic_areas_count(fragment.scenicAreaCount);
                imageBean.setTotal_scenic_spots_count(fragment.scenicSpotCount);
                imageBean.setTotal_scenic_area_routes_count(fragment.scenicAreaRouteCount);
                imageBean.setViewType(102);
            }
        }
        // The removal and blanking happen only on these three brands, and only when versionControl
        // is loaded with a nonzero vip_state. Otherwise the list is shown as tagged above.
        if (
                DeviceBrandUtils.isBrand("huawei")
                        || DeviceBrandUtils.isBrand("oppo")
                        || DeviceBrandUtils.isBrand("vivo")
        ) {
            if (AppUtils.versionControl != null && AppUtils.versionControl.getVip_state() != 0) {
                // An explicit iterator is used so that items can be removed while looping;
                // removing inside the for-each above would throw ConcurrentModificationException.
                Iterator<TopImageListBean> iterator = topImageList.iterator();
                while (iterator.hasNext()) {
                    TopImageListBean imageBean = iterator.next();
                    if (TextUtils.equals(String.valueOf(99), imageBean.getJump_object_id())) {
                        iterator.remove();
                    } else {
                        imageBean.setAd_text_1("");
                        imageBean.setAd_text_2("");
                        imageBean.setImage_url("http://cdn.example/icon_banner.png");
                    }
                }
            }
        }
        // The fragment is registered as lifecycle observer so the banner follows its lifecycle;
        // the indicator spacing is 4 dp converted to pixels.
        fragment.binding.banner.setAdapter(new HomeBannerAdapter(fragment, topImageList))
                .addBannerLifecycleObserver(fragment)
                .setIndicator(new GradationIndicator(fragment.context))
                .setIndicatorSpace(AppUtils.dp2px(fragment.context, 4.0f))
                .setOnBannerListener(new HomeBannerClickListener(fragment, topImageList));
    }

    @Override
    public void onCreated(
            Call<BaseResponseBean<BannerBean>> call,
            Response<BaseResponseBean<BannerBean>> response
    ) {}

    @Override
    public void onFailure(Call<?> call, Throwable t) {}
}
