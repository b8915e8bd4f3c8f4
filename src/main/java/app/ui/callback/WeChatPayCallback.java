package app.ui.callback;

import android.util.Log;

import com.zenlano.tour.zyyy.bean.BaseResponseBean;
import com.zenlano.tour.zyyy.bean.WeChatPayBean;
import com.zenlano.tour.zyyy.network.ResponseCallback;
import com.zenlano.tour.zyyy.ui.activity.MainActivity;
import com.zenlano.tour.zyyy.ui.activity.VipActivity;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Hands a created WeChat order to WeChat Pay, as VipOrderCallback does for Alipay.
 */
public class WeChatPayCallback implements ResponseCallback<BaseResponseBean<WeChatPayBean>> {
    public final VipActivity activity;

    public WeChatPayCallback(VipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreated(Call<BaseResponseBean<WeChatPayBean>> call, Response<BaseResponseBean<WeChatPayBean>> response) {
        if (response.code() == 201) {
            onSuccess(call, response);
        }
    }

    @Override
    public void onSuccess(Call<BaseResponseBean<WeChatPayBean>> call, Response<BaseResponseBean<WeChatPayBean>> response) {
        activity.hideLoading();
        if (response.body() != null && response.body().getData() != null) {
            MainActivity.out_trade_no = response.body().getOut_trade_no();
            VipActivity.sendWeChatPay(activity, response.body().getData());
        }
    }

    @Override
    public void onFailure(Call<?> call, Throwable t) {
        activity.hideLoading();
        Log.e("wechat", t.toString());
    }
}
