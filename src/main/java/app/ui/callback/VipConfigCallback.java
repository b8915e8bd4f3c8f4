/*
 * Applies the payment config to the VIP screen. Each payment row whose flag is off is hidden, and
 * the check marks are preselected from the flags. onCreated and onFailure leave the screen as it
 * was built.
 */
package app.ui.callback;

import android.view.View;

import com.zenlano.tour.zyyy.network.ResponseCallback;

import com.zenlano.tour.zyyy.bean.BaseResponseBean;
import com.zenlano.tour.zyyy.bean.PayConfigBean;
import com.zenlano.tour.zyyy.ui.activity.VipActivity;

import retrofit2.Call;
import retrofit2.Response;

public class VipConfigCallback implements ResponseCallback<BaseResponseBean<PayConfigBean>> {
    private final VipActivity activity;

    public VipConfigCallback(VipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreated(Call<BaseResponseBean<PayConfigBean>> call, Response<BaseResponseBean<PayConfigBean>> response) {
    }

    @Override
    public void onSuccess(Call<BaseResponseBean<PayConfigBean>> call, Response<BaseResponseBean<PayConfigBean>> response) {
        BaseResponseBean<PayConfigBean> body = response.body();
        if (body != null && body.getData() != null) {
            PayConfigBean config = body.getData();
            // The two blocks run in order, so when both flags are true the second option ends up
            // selected. With only the first flag, the first option is selected. With neither flag,
            // both rows are hidden and the checks keep their earlier state.
            if (config.isShowAlipay()) {
                activity.binding.alipayCheck.setSelected(true);
                activity.binding.wechatCheck.setSelected(false);
            } else {
                activity.binding.alipayLayout.setVisibility(View.GONE);
            }
            if (config.isShowWechat()) {
                activity.binding.alipayCheck.setSelected(false);
                activity.binding.wechatCheck.setSelected(true);
            } else {
                activity.binding.wechatLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFailure(Call<?> call, Throwable t) {
    }
}
