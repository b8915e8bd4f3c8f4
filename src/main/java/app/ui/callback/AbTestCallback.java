/*
 * Reads the A/B test group from a response fetched during the splash screen and stores its test
 * code in the static MainActivity.abTest, where other screens can read it. Only onSuccess acts.
 * Creation and failure do nothing, so abTest keeps whatever value it held before.
 */
package app.ui.callback;

import com.zenlano.tour.zyyy.network.ResponseCallback;

import com.zenlano.tour.zyyy.bean.AbTestBean;
import com.zenlano.tour.zyyy.bean.BaseResponseBean;
import com.zenlano.tour.zyyy.ui.activity.MainActivity;
import com.zenlano.tour.zyyy.ui.activity.SplashActivity;

import retrofit2.Call;
import retrofit2.Response;

public class AbTestCallback implements ResponseCallback<BaseResponseBean<AbTestBean>> {
    public final SplashActivity activity;

    public AbTestCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // com.zenlano.tour.zyyy.network.ResponseCallback
    public void onCreated(Call<BaseResponseBean<AbTestBean>> call, Response<BaseResponseBean<AbTestBean>> response) {
    }

    @Override // com.zenlano.tour.zyyy.network.ResponseCallback
    public void onSuccess(Call<BaseResponseBean<AbTestBean>> call, Response<BaseResponseBean<AbTestBean>> response) {
        if (response.body() == null || response.body().getData() == null) {
            return;
        }
        AbTestBean data = response.body().getData();
        // A body with data but no group leaves abTest untouched, just like an empty body or
        // missing data above.
        if (data.getGroup() == null) {
            return;
        }
        MainActivity.abTest = data.getGroup().getTest_code();
    }

    @Override // com.zenlano.tour.zyyy.network.ResponseCallback
    public void onFailure(Call<?> call, Throwable e) {
    }
}
