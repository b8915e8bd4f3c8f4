/*
 * Takes an encrypted scenic area from a response, decrypts it and parses it into the cluster
 * activity's scenicArea and spotServices fields. The map is drawn here only when the activity
 * reports it as loaded; otherwise the parsed data is just stored. Created and failure responses
 * are ignored.
 */
package app.ui.callback;

import util.json.JsonUtil;
import com.zenlano.tour.zyyy.util.AppUtils;
import app.constants.AppConstants;
import com.zenlano.tour.zyyy.network.ResponseCallback;

import com.zenlano.tour.zyyy.bean.BaseResponseBean;
import com.zenlano.tour.zyyy.bean.ScenicAreaBean;
import com.zenlano.tour.zyyy.bean.SecretBean;
import com.zenlano.tour.zyyy.ui.activity.ScenerySpotClusterActivity;

import retrofit2.Call;
import retrofit2.Response;

public class SecretDataCallback implements ResponseCallback<BaseResponseBean<SecretBean>> {
    public final ScenerySpotClusterActivity activity;

    public SecretDataCallback(ScenerySpotClusterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Call<BaseResponseBean<SecretBean>> call, Response<BaseResponseBean<SecretBean>> response) {
        // A missing body or missing data ends the call with the activity unchanged.
        if (response.body() == null || response.body().getData() == null) {
            return;
        }
        SecretBean secretBean = response.body().getData();
        String scenicArea = secretBean.getScenic_area();
        // The tt value from the same response goes to decrypt alongside the payload and the app's
        // fixed key.
        String tt = secretBean.getTt();
        String secretKey = AppConstants.SECRET_KEY;
        // Decrypt the scenic area payload before parsing it
        String decodeInfo = AppUtils.decrypt(scenicArea, tt, secretKey);
        activity.scenicArea = JsonUtil.fromJson(decodeInfo, ScenicAreaBean.class);
        // If parsing yields null, scenicArea is left null and spotServices keeps its earlier
        // value.
        if (activity.scenicArea == null) {
            return;
        }
        activity.spotServices = activity.scenicArea.getScenic_spots();
        if (activity.mapLoaded) {
            ScenerySpotClusterActivity.loadScenicArea(activity);
        }
    }

    @Override
    public void onCreated(Call<BaseResponseBean<SecretBean>> call, Response<BaseResponseBean<SecretBean>> response) {

    }

    @Override
    public void onFailure(Call<?> call, Throwable err) {

    }
}
