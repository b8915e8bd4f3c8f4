/*
 * Loads the totals of scenic areas, spots and routes for the splash screen and caches them in
 * MMKV. A cached area count of zero means nothing has been stored yet. In that case onSuccess
 * calls fetchStartupData and animates the three counters. The new totals are then written back.
 * onCreated and onFailure both call SplashActivity.startFetchData.
 */
package app.ui.callback;

import com.zenlano.tour.zyyy.util.AppUtils;

import com.zenlano.tour.zyyy.network.ResponseCallback;

import com.zenlano.tour.zyyy.bean.BaseResponseBean;
import com.zenlano.tour.zyyy.bean.ScenicAreaInfoCountsBean;
import com.zenlano.tour.zyyy.ui.activity.SplashActivity;

import retrofit2.Call;
import retrofit2.Response;

public class SplashScenicCountCallback implements ResponseCallback<BaseResponseBean<ScenicAreaInfoCountsBean>> {
    public final SplashActivity activity;

    public SplashScenicCountCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // com.zenlano.tour.zyyy.network.ResponseCallback
    public void onCreated(Call<BaseResponseBean<ScenicAreaInfoCountsBean>> call, Response<BaseResponseBean<ScenicAreaInfoCountsBean>> response) {
        SplashActivity.startFetchData(this.activity);
    }

    @Override // com.zenlano.tour.zyyy.network.ResponseCallback
    public void onSuccess(Call<BaseResponseBean<ScenicAreaInfoCountsBean>> call, Response<BaseResponseBean<ScenicAreaInfoCountsBean>> response) {
        // This check comes before the body is examined, so on a first launch the startup data is
        // fetched even when the response has no data.
        if (this.activity.mmkv.decodeInt("CACHE_SCENIC_AREAS_COUNT", 0) == 0) {
            this.activity.fetchStartupData();
        }
        if (response.body() == null || response.body().getData() == null) {
            return;
        }
        ScenicAreaInfoCountsBean data = response.body().getData();
        // animate the counters only when nothing was cached yet
        if (this.activity.mmkv.decodeInt("CACHE_SCENIC_AREAS_COUNT", 0) == 0) {
            AppUtils.animateCount(this.activity.binding.tvScenicAreasCount, data.getTotal_scenic_areas_count(), 1000L);
            AppUtils.animateCount(this.activity.binding.tvScenicSpotsCount, data.getTotal_scenic_spots_count(), 1000L);
            AppUtils.animateCount(this.activity.binding.tvRoutesCount, data.getTotal_scenic_area_routes_count(), 1000L);
        }
        this.activity.mmkv.encode("CACHE_SCENIC_AREAS_COUNT", data.getTotal_scenic_areas_count());
        this.activity.mmkv.encode("CACHE_SCENIC_SPOTS_COUNT", data.getTotal_scenic_spots_count());
        this.activity.mmkv.encode("CACHE_SCENIC_AREA_ROUTES_COUNT", data.getTotal_scenic_area_routes_count());
    }

    @Override // com.zenlano.tour.zyyy.network.ResponseCallback
    public void onFailure(Call<?> call, Throwable e) {
        SplashActivity.startFetchData(this.activity);
    }
}
