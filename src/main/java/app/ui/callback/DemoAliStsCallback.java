package app.ui.callback;

import com.alibaba.idst.nui.CommonUtils;
import com.alibaba.idst.nui.Constants;
import com.zenlano.tour.zyyy.bean.AliSTSBean;
import com.zenlano.tour.zyyy.bean.BaseResponseBean;
import com.zenlano.tour.zyyy.network.DeviceUtils;
import com.zenlano.tour.zyyy.network.ResponseCallback;
import com.zenlano.tour.zyyy.ui.activity.ScenerySpotClusterActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Keeps the STS token on the demo screen and initializes its NUI engine for file recognition, as
 * AliStsCallback does for the AI guide.
 */
public class DemoAliStsCallback implements ResponseCallback<BaseResponseBean<AliSTSBean>> {
    public final ScenerySpotClusterActivity activity;

    public DemoAliStsCallback(ScenerySpotClusterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Call<BaseResponseBean<AliSTSBean>> call, Response<BaseResponseBean<AliSTSBean>> response) {
        if (response.body() == null || response.body().getData() == null) {
            return;
        }
        activity.aliSts = response.body().getData();
        if (activity.nativeNui == null) {
            return;
        }
        String modelPath = CommonUtils.getModelPath(activity);
        CommonUtils.copyAssetsData(activity);
        String params = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("app_key", "YOUR_APP_KEY");
            jsonObject.put("token", activity.aliSts.getToken());
            jsonObject.put("url", "https://nls-gateway.cn-shanghai.aliyuncs.com/stream/v1/FlashRecognizer");
            jsonObject.put("device_id", DeviceUtils.getDeviceId());
            jsonObject.put("workspace", modelPath);
            jsonObject.put("debug_path", activity.getExternalCacheDir().getAbsolutePath() + "/debug_" + System.currentTimeMillis());
            jsonObject.put("service_mode", "1");
            params = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.nativeNui.initialize(activity.fileTransCallback, params, Constants.LogLevel.LOG_LEVEL_VERBOSE);
    }

    @Override
    public void onCreated(Call<BaseResponseBean<AliSTSBean>> call, Response<BaseResponseBean<AliSTSBean>> response) {
    }

    @Override
    public void onFailure(Call<?> call, Throwable t) {
    }
}
