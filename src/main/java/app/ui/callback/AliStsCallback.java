/*
 * On a successful STS response, stores the returned credentials on the AI tour guide activity and
 * uses their token to initialize the activity's NativeNui engine for flash recognition. stsBean is
 * written before the engine is checked, so the bean is kept even when initialization is skipped
 * because nativeNui is null. The engine later reports through the activity's fileTransCallback,
 * which is passed in at initialization. Creation and failure events are ignored.
 */
package app.ui.callback;

import com.zenlano.tour.zyyy.network.DeviceUtils;
import com.zenlano.tour.zyyy.network.ResponseCallback;

import com.alibaba.idst.nui.CommonUtils;
import com.alibaba.idst.nui.Constants;
import com.alibaba.idst.nui.NativeNui;
import com.zenlano.tour.zyyy.bean.AliSTSBean;
import com.zenlano.tour.zyyy.bean.BaseResponseBean;
import com.zenlano.tour.zyyy.ui.activity.AiTourGuideActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class AliStsCallback implements ResponseCallback<BaseResponseBean<AliSTSBean>> {
    public final AiTourGuideActivity activity;

    public AliStsCallback(AiTourGuideActivity aiTourGuideActivity) {
        this.activity = aiTourGuideActivity;
    }

    @Override // com.zenlano.tour.zyyy.network.ResponseCallback
    public void onSuccess(Call<BaseResponseBean<AliSTSBean>> call, Response<BaseResponseBean<AliSTSBean>> response) {
        if (response.body() == null || response.body().getData() == null) {
            return;
        }
        this.activity.stsBean = response.body().getData();
        if (this.activity.nativeNui == null || this.activity.stsBean == null) {
            return;
        }
        // The model path is taken and the assets are copied before initialize, so the workspace
        // handed to the engine already holds its data.
        String modelPath = CommonUtils.getModelPath(this.activity);
        CommonUtils.copyAssetsData(this.activity);
        // Each successful response gets its own debug folder in the external cache directory,
        // named after the current time in milliseconds.
        String debugPath = this.activity.getExternalCacheDir().getAbsolutePath() + "/debug_" + System.currentTimeMillis();
        NativeNui nativeNui = this.activity.nativeNui;
        // If building the JSON throws, params stays empty and initialize is still called with that
        // empty string.
        String params = "";
        // init parameters for the flash recognizer
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("app_key", "YOUR_APP_KEY");
            jSONObject.put("token", this.activity.stsBean.getToken());
            jSONObject.put("url", "https://nls-gateway.cn-shanghai.aliyuncs.com/stream/v1/FlashRecognizer");
            jSONObject.put("device_id", DeviceUtils.getDeviceId());
            jSONObject.put("workspace", modelPath);
            jSONObject.put("debug_path", debugPath);
            jSONObject.put("service_mode", "1");
            params = jSONObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Verbose native logging is requested. Results arrive through fileTransCallback rather
        // than through this callback.
        nativeNui.initialize(this.activity.fileTransCallback, params, Constants.LogLevel.LOG_LEVEL_VERBOSE);
    }

    @Override // com.zenlano.tour.zyyy.network.ResponseCallback
    public void onCreated(Call<BaseResponseBean<AliSTSBean>> call, Response<BaseResponseBean<AliSTSBean>> response) {
    }

    @Override // com.zenlano.tour.zyyy.network.ResponseCallback
    public void onFailure(Call<?> call, Throwable e) {
    }
}
