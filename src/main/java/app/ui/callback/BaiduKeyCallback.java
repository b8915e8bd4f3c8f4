/*
 * Fetches a Baidu key for the splash screen and makes sure the Baidu SDK is started whatever the
 * outcome. onCreated, both paths of onSuccess and onFailure each call SplashActivity.initBaiduSdk.
 */
package app.ui.callback;

import com.zenlano.tour.zyyy.network.ResponseCallback;

import com.zenlano.tour.zyyy.bean.BaiduKeyBean;
import com.zenlano.tour.zyyy.bean.BaseResponseBean;
import com.zenlano.tour.zyyy.ui.activity.SplashActivity;

import retrofit2.Call;
import retrofit2.Response;

public class BaiduKeyCallback implements ResponseCallback<BaseResponseBean<BaiduKeyBean>> {
    public final SplashActivity activity;

    public BaiduKeyCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // com.zenlano.tour.zyyy.network.ResponseCallback
    public void onCreated(Call<BaseResponseBean<BaiduKeyBean>> call, Response<BaseResponseBean<BaiduKeyBean>> response) {
        SplashActivity.initBaiduSdk(this.activity);
    }

    @Override // com.zenlano.tour.zyyy.network.ResponseCallback
    public void onSuccess(Call<BaseResponseBean<BaiduKeyBean>> call, Response<BaseResponseBean<BaiduKeyBean>> response) {
        if (response.body() == null || response.body().getData() == null) {
            // Without data the SDK still starts, using whatever key was already configured.
            SplashActivity.initBaiduSdk(this.activity);
            return;
        }
        // The key is set before initBaiduSdk so that the SDK starts with the key from this
        // response.
        SplashActivity.setBaiduApiKey(this.activity, response.body().getData().getBaidu_key());
        SplashActivity.initBaiduSdk(this.activity);
    }

    @Override // com.zenlano.tour.zyyy.network.ResponseCallback
    public void onFailure(Call<?> call, Throwable e) {
        SplashActivity.initBaiduSdk(this.activity);
    }
}
