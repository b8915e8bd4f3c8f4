/*
 * Receives the encrypted scenic-area payload for the cluster map screen. It decrypts the payload
 * with the response's tt value and the app's secret constant, parses the result into a
 * ScenicAreaBean, and stores the area and its spot list on the activity. The area is rendered
 * through loadScenicArea only when the map is ready. onCreated and onFailure do nothing, so a
 * failed request leaves the earlier fields untouched.
 */
package app.ui.callback;

import app.constants.AppConstants;

import com.zenlano.tour.zyyy.util.AppUtils;
import util.json.JsonUtil;

import com.zenlano.tour.zyyy.network.ResponseCallback;

import com.zenlano.tour.zyyy.bean.BaseResponseBean;
import com.zenlano.tour.zyyy.bean.ScenicAreaBean;
import com.zenlano.tour.zyyy.bean.SecretBean;
import com.zenlano.tour.zyyy.ui.activity.ScenerySpotClusterActivity;

import retrofit2.Call;
import retrofit2.Response;

public class DemoSecretCallback implements ResponseCallback<BaseResponseBean<SecretBean>> {
    private final ScenerySpotClusterActivity activity;

    public DemoSecretCallback(ScenerySpotClusterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreated(Call<BaseResponseBean<SecretBean>> call, Response<BaseResponseBean<SecretBean>> response) {
    }

    @Override
    public void onSuccess(Call<BaseResponseBean<SecretBean>> call, Response<BaseResponseBean<SecretBean>> response) {
        BaseResponseBean<SecretBean> body = response.body();
        // A null body or null data skips everything, leaving scenicArea and spotServices as they
        // were.
        if (body != null && body.getData() != null) {
            SecretBean data = body.getData();
            String scenicAreaData = data.getScenic_area();
            String tt = data.getTt();
            String secretKey = AppConstants.SECRET_KEY;
            // Decryption combines this response's payload with this response's tt value and the
            // fixed secret constant. The output is parsed as JSON text.
            String decryptedData = AppUtils.decrypt(scenicAreaData, tt, secretKey);
            activity.scenicArea = JsonUtil.fromJson(decryptedData, ScenicAreaBean.class);
            // If parsing yields null, scenicArea stays null and spotServices keeps its previous value.
            if (activity.scenicArea == null) {
                return;
            }
            activity.spotServices = activity.scenicArea.getScenic_spots();
            // loadScenicArea runs here only if the map has already loaded. Otherwise the data is
            // just stored on the activity.
            if (activity.mapLoaded) {
                ScenerySpotClusterActivity.loadScenicArea(activity);
            }
        }
    }

    @Override
    public void onFailure(Call<?> call, Throwable t) {
    }
}
