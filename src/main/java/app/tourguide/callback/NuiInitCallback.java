/*
 * Starts the speech recognition engine once the STS token request returns. A successful body
 * stores the token on the fragment. If nativeNui exists, it then copies the asset data and builds
 * JSON parameters with the token, device id, model workspace and a per-call debug directory. Last,
 * it calls initialize with the fragment's fileTransCallback. A null body or null data, and
 * failures, leave the engine as it was.
 */
package app.tourguide.callback;

import com.zenlano.tour.zyyy.network.DeviceUtils;
import com.zenlano.tour.zyyy.network.ResponseCallback;

import com.alibaba.idst.nui.CommonUtils;
import com.alibaba.idst.nui.Constants;
import com.zenlano.tour.zyyy.bean.AliSTSBean;
import com.zenlano.tour.zyyy.bean.BaseResponseBean;
import com.zenlano.tour.zyyy.ui.fragment.AiTourGuideFragment;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class NuiInitCallback implements ResponseCallback<BaseResponseBean<AliSTSBean>> {
    public final AiTourGuideFragment aiTourFragment;
    public NuiInitCallback(AiTourGuideFragment aiTourFragment) {
        this.aiTourFragment = aiTourFragment;
    }

    @Override
    public void onCreated(Call<BaseResponseBean<AliSTSBean>> call, Response<BaseResponseBean<AliSTSBean>> response) {

    }

    @Override
    public void onSuccess(Call<BaseResponseBean<AliSTSBean>> call, Response<BaseResponseBean<AliSTSBean>> response) {
        if (response.body() != null && response.body().getData() != null) {
            // The token is stored before the nativeNui check, so it is kept even when the engine
            // does not exist yet.
            aiTourFragment.aliStsToken = response.body().getData();

            if (aiTourFragment.nativeNui != null && aiTourFragment.aliStsToken != null) {
                // The model path becomes the workspace parameter, and the assets are copied before
                // initialize so that the data is in place when the engine starts.
                String asrModelPath = CommonUtils.getModelPath(aiTourFragment.context);

                // 复制 assets 中的数据文件
                CommonUtils.copyAssetsData(aiTourFragment.context);

                // Each call gets a new directory name under the external cache dir: debug_
                // followed by the current time in milliseconds.
                String debugPath = aiTourFragment.context.getExternalCacheDir().getAbsolutePath() + "/debug_" + System.currentTimeMillis();

                String parameters = "";
                try {
                    JSONObject nuiParams = new JSONObject();
                    nuiParams.put("app_key", "YOUR_APP_KEY");
                    nuiParams.put("token", aiTourFragment.aliStsToken.getToken());
                    nuiParams.put("url", "https://nls-gateway.cn-shanghai.aliyuncs.com/stream/v1/FlashRecognizer");
                    nuiParams.put("device_id", DeviceUtils.getDeviceId());
                    nuiParams.put("workspace", asrModelPath);
                    nuiParams.put("debug_path", debugPath);
                    nuiParams.put("service_mode", "1");
                    parameters = nuiParams.toString();
                } catch (JSONException e) {
                    // On a JSONException, parameters stays the empty string and initialize still
                    // runs with it.
                    e.printStackTrace();
                }

                // log_level：日志等级 LOG_LEVEL_VERBOSE
                aiTourFragment.nativeNui.initialize(
                        aiTourFragment.fileTransCallback,
                        parameters,
                        Constants.LogLevel.LOG_LEVEL_VERBOSE);
            }
        }
    }

    /**
     * Failures are ignored, so aliStsToken keeps its previous value and the engine is not
     * initialized.
     */
    @Override
    public void onFailure(Call<?> call, Throwable t) {

    }

}
