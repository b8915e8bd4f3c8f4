/*
 * Lazily created singleton that wraps a few ApiService endpoints. Each method builds a Retrofit
 * Call from RetrofitClient's service and passes it, with the caller's ResponseCallback, to
 * RetrofitClient.enqueue. No method returns a result, so callers get data only through their
 * callback. ApiManager keeps no state besides its instance.
 */
package com.zenlano.tour.zyyy.network;

import com.zenlano.tour.zyyy.bean.AIChatBean;
import com.zenlano.tour.zyyy.bean.AliSTSBean;
import com.zenlano.tour.zyyy.bean.BaseResponseBean;
import com.zenlano.tour.zyyy.bean.HomeBean;
import com.zenlano.tour.zyyy.bean.SecretBean;

import retrofit2.Call;

public class ApiManager {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    public static volatile ApiManager instance;

    /**
     * The outer null check avoids locking once the instance exists. The inner check, under the
     * class lock, stops two racing threads from each constructing one.
     */
    public static ApiManager getInstance() {
        if (instance == null) {
            synchronized (ApiManager.class) {
                if (instance == null) {
                    instance = new ApiManager();
                }
            }
        }
        return instance;
    }

    /**
     * 查询STS信息
     */
    public void fetchAliSts(ResponseCallback<BaseResponseBean<AliSTSBean>> callback) {
        Call<BaseResponseBean<AliSTSBean>> call = RetrofitClient.getInstance().getApiService().getNlsToken();
        RetrofitClient.getInstance().enqueue(callback, call);
    }

    /**
     * default_id is sent as scenic_area_id to the area-level record list.
     * fetchScenicSpotAiChatRecords below is the spot-level counterpart with the same AIChatBean
     * response shape.
     */
    public void fetchAiChatRecords(int default_id, ResponseCallback<BaseResponseBean<AIChatBean>> callback) {
        Call<BaseResponseBean<AIChatBean>> call = RetrofitClient.getInstance().getApiService().getScenicAreaAiWordRecords(default_id);
        RetrofitClient.getInstance().enqueue(callback, call);
    }

    /**
     * 获取景点信息
     */
    public void fetchAreaDetails(long id, ResponseCallback<BaseResponseBean<SecretBean>> callback) {
        Call<BaseResponseBean<SecretBean>> call = RetrofitClient.getInstance().getApiService().getAreaDetails(id);
        RetrofitClient.getInstance().enqueue(callback, call);

    }

    /**
     * 全文搜索
     */
    public void searchScenicAreas(String str, String lat, String lon, int size, int per_page, ResponseCallback<BaseResponseBean<HomeBean>> callback) {
        // The parameter named size is passed into the page field and per_page into per_page,
        // following the positional order of ApiService.searchScenicAreas.
        Call<BaseResponseBean<HomeBean>> call = RetrofitClient.getInstance().getApiService().searchScenicAreas(str, lat, lon, size, per_page);
        RetrofitClient.getInstance().enqueue(callback, call);
    }

    /**
     * 上报景点经纬度
     */
    public void updateLatitudeLongitude(int id, double lat, double lon, ResponseCallback<BaseResponseBean> callback) {
        // The spot id, latitude and longitude become the form fields scenic_spot_id, latitude and
        // longitude. The raw BaseResponseBean leaves the reply's data untyped.
        Call<BaseResponseBean> call = RetrofitClient.getInstance().getApiService().updateLatitudeLongitude(id, lat, lon);
        RetrofitClient.getInstance().enqueue(callback, call);
    }

    public void fetchScenicSpotAiChatRecords(int id, ResponseCallback<BaseResponseBean<AIChatBean>> callback) {
        Call<BaseResponseBean<AIChatBean>> call = RetrofitClient.getInstance().getApiService().getScenicSpotAiWordRecords(id);
        RetrofitClient.getInstance().enqueue(callback, call);
    }

}
