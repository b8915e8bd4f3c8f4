/*
 * Turns the encrypted scenic area response into ScenerySpotActivity state. The scenic_area payload
 * is decrypted with AppUtils.decrypt, using the response's tt value and AppConstants.SECRET_KEY.
 * The result is parsed from JSON into a ScenicAreaBean, and its scenic spots are stored as
 * services. The map is bound here only if mapLoaded is already true.
 */
package app.ui.callback;

import app.constants.AppConstants;
import com.zenlano.tour.zyyy.network.ResponseCallback;
import com.zenlano.tour.zyyy.util.AppUtils;
import util.json.JsonUtil;
import com.zenlano.tour.zyyy.bean.BaseResponseBean;
import com.zenlano.tour.zyyy.bean.ScenicAreaBean;
import com.zenlano.tour.zyyy.bean.SecretBean;
import com.zenlano.tour.zyyy.ui.activity.ScenerySpotActivity;

import retrofit2.Call;
import retrofit2.Response;

public class ScenicAreaLoadCallback implements ResponseCallback<BaseResponseBean<SecretBean>> {

    public final ScenerySpotActivity scenerySpotActivity;

    public ScenicAreaLoadCallback(ScenerySpotActivity instance) {
        this.scenerySpotActivity = instance;
    }

    @Override
    public void onCreated(Call<BaseResponseBean<SecretBean>> call, Response<BaseResponseBean<SecretBean>> response) {

    }

    @Override
    public void onSuccess(Call<BaseResponseBean<SecretBean>> call, Response<BaseResponseBean<SecretBean>> response) {
        if (response.body() != null && response.body().getData() != null) {
            SecretBean secretBean = response.body().getData();
            String data = secretBean.getScenic_area();
            String tt = secretBean.getTt();
            String appKey = AppConstants.appId;
            String scenicArea = AppUtils.decrypt(data, tt, AppConstants.SECRET_KEY);
            scenerySpotActivity.scenicArea = JsonUtil.fromJson(scenicArea, ScenicAreaBean.class);
            // A payload that fails to parse leaves scenicArea null and services unchanged, so the
            // method stops before reading spots.
            if (scenerySpotActivity.scenicArea == null) return;
            scenerySpotActivity.services = scenerySpotActivity.scenicArea.getScenic_spots();
            // The response and the map load can finish in either order; this branch covers the map
            // having loaded first.
            if (scenerySpotActivity.mapLoaded) {
                ScenerySpotActivity.bindScenicArea(scenerySpotActivity);
            }
        }
    }

    @Override
    public void onFailure(Call<?> call, Throwable t) {

    }
}
