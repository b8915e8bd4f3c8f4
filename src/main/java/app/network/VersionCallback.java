/*
 * Reports a VIP state to the listener after a version request. On success with data it reports
 * that data's vip_state; created responses, failures and missing data report 0. Successful data is
 * also kept in AppUtils.versionControl.
 */
package app.network;

import com.zenlano.tour.zyyy.network.ResponseCallback;

import com.zenlano.tour.zyyy.bean.BaseResponseBean;
import com.zenlano.tour.zyyy.bean.VersionControlBean;

import com.zenlano.tour.zyyy.util.AppUtils;

import retrofit2.Call;
import retrofit2.Response;

public final class VersionCallback implements ResponseCallback<BaseResponseBean<VersionControlBean>> {

    public final VipStateListener listener;

    public VersionCallback(VipStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreated(Call<BaseResponseBean<VersionControlBean>> call, Response<BaseResponseBean<VersionControlBean>> response) {
        // Created responses are not read; they count as state 0.
        if (listener != null) {
            listener.onVipState(0);
        }
    }

    @Override
    public void onSuccess(Call<BaseResponseBean<VersionControlBean>> call, Response<BaseResponseBean<VersionControlBean>> response) {
        if (response.body().getData() != null) {
            // When data is null, the value stored earlier is left in place.
            AppUtils.versionControl = response.body().getData();
        }
        if (listener != null)
            listener.onVipState(response.body().getData() == null ? 0 : response.body().getData().getVip_state());
    }

    @Override
    public void onFailure(Call<?> call, Throwable error) {
        if (listener != null) {
            listener.onVipState(0);
        }
    }
}
