/*
 * Handles the headset lookup response. On a body with data, it stores the returned earphone info
 * in AppUtils, writes its name to MMKV under CACHE_HEADSET_NAME and to AppConstants, then notifies
 * the optional SuccessListener. Responses without a body or data, creation responses and failures
 * are ignored, and the listener is not called for them.
 */
package app.network;

import com.zenlano.tour.zyyy.network.ResponseCallback;
import app.constants.AppConstants;
import com.zenlano.tour.zyyy.util.AppUtils;

import com.zenlano.tour.zyyy.bean.BaseResponseBean;
import com.zenlano.tour.zyyy.bean.HeadsetBean;
import com.zenlano.tour.zyyy.bean.HeadsetInfoBean;
import com.tencent.mmkv.MMKV;

import retrofit2.Call;
import retrofit2.Response;

public final class HeadsetCallback implements ResponseCallback<BaseResponseBean<HeadsetBean>> {
    public HeadsetCallback(SuccessListener listener) {
        this.listener = listener;
    }

    public final SuccessListener listener;

    @Override
    public void onSuccess(Call<BaseResponseBean<HeadsetBean>> call, Response<BaseResponseBean<HeadsetBean>> result) {
        if (result.body() != null && result.body().getData() != null) {
            HeadsetInfoBean headsetInfoBean = result.body().getData().getEarphone();
            AppUtils.headsetInfo = headsetInfoBean;
            // A missing earphone yields a null name, which is still passed to the cache and
            // written to AppConstants rather than skipped.
            String headsetName = headsetInfoBean != null ? headsetInfoBean.getName() : null;
            MMKV.defaultMMKV().encode("CACHE_HEADSET_NAME", headsetName);
            AppConstants.headsetName = headsetName;
            if (listener != null) {
                listener.success();
            }
        }
    }

    @Override
    public void onCreated(Call<BaseResponseBean<HeadsetBean>> call, Response<BaseResponseBean<HeadsetBean>> result) {

    }

    @Override
    public void onFailure(Call<?> call, Throwable error) {

    }
}
