/*
 * Handles the payment status response for PayResultActivity. A state equal to the success string
 * hides the waiting view and shows the success view. It then reports the purchase with
 * MainActivity.price, resets the activity and starts its close countdown. Any other state finishes
 * the screen, shows a failure toast and marks the payment failed through AppUtils. onFailure does
 * nothing.
 */
package app.ui.callback;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.zenlano.tour.zyyy.network.ResponseCallback;
import app.network.ToastUtil;
import com.zenlano.tour.zyyy.util.AppUtils;

import com.zenlano.tour.zyyy.bean.BaseResponseBean;
import com.zenlano.tour.zyyy.bean.PayStateBean;
import com.zenlano.tour.zyyy.databinding.PayResultBinding;
import com.zenlano.tour.zyyy.ui.activity.MainActivity;
import com.zenlano.tour.zyyy.ui.activity.PayResultActivity;

import retrofit2.Call;
import retrofit2.Response;

public class PayResultCallback implements ResponseCallback<BaseResponseBean<PayStateBean>> {
    public final PayResultActivity payResultActivity;

    public PayResultCallback(PayResultActivity payResultActivity) {
        this.payResultActivity = payResultActivity;
    }

    @Override
    public void onCreated(Call<BaseResponseBean<PayStateBean>> call, Response<BaseResponseBean<PayStateBean>> response) {
        // Only HTTP 201 is examined further. For example, a 200 arriving here falls to the else
        // branch and is treated as a failed payment.
        if (response.code() == 201) {
            // A 201 without body or data does nothing, so the waiting view stays visible.
            if (response.body() != null && response.body().getData() != null) {
                PayStateBean payStateBean = response.body().getData();
                if (TextUtils.equals("支付成功", payStateBean.getState())) {
                    ((PayResultBinding) PayResultActivity.getBinding(payResultActivity)).waitingView.setVisibility(View.GONE);
                    payResultActivity.binding.successView.setVisibility(View.VISIBLE);
                    PayResultActivity.reportPurchase(payResultActivity, MainActivity.price);
                    int price = MainActivity.price;
                    PayResultActivity.reset(payResultActivity);
                    payResultActivity.startCloseCountdown();
                } else {
                    payResultActivity.finish();
                    ToastUtil.show("支付失败", Toast.LENGTH_SHORT);
                    AppUtils.markPayFailed(true);
                }
            }
        } else {
            payResultActivity.finish();
            ToastUtil.show("支付失败", Toast.LENGTH_SHORT);
            AppUtils.markPayFailed(true);
        }
    }

    @Override
    public void onSuccess(Call<BaseResponseBean<PayStateBean>> call, Response<BaseResponseBean<PayStateBean>> response) {
        // Unlike onCreated, no status code is checked: any response with body and data goes
        // through the same state test. A missing body or data leaves the screen unchanged.
        if (response.body() != null && response.body().getData() != null) {
            PayStateBean payStateBean = response.body().getData();
            if (TextUtils.equals("支付成功", payStateBean.getState())) {
                ((PayResultBinding) PayResultActivity.getBinding(payResultActivity)).waitingView.setVisibility(View.GONE);
                payResultActivity.binding.successView.setVisibility(View.VISIBLE);
                PayResultActivity.reportPurchase(payResultActivity, MainActivity.price);
                int price = MainActivity.price;
                PayResultActivity.reset(payResultActivity);
                payResultActivity.startCloseCountdown();
            } else {
                payResultActivity.finish();
                ToastUtil.show("支付失败", Toast.LENGTH_SHORT);
                AppUtils.markPayFailed(true);
            }
        }
    }

    @Override
    public void onFailure(Call<?> call, Throwable t) {

    }
}
