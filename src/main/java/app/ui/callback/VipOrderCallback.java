/*
 * Handles the reply to an order request whose data is untyped. It converts data to a string,
 * starts payment with it through VipActivity.startPayRequest, and records the response's
 * out_trade_no in MainActivity's static out_trade_no. onCreated and onSuccess run the same steps,
 * and failures are only logged.
 */
package app.ui.callback;

import android.text.TextUtils;
import android.util.Log;

import com.zenlano.tour.zyyy.network.ResponseCallback;

import com.zenlano.tour.zyyy.bean.BaseResponseBean;
import com.zenlano.tour.zyyy.ui.activity.MainActivity;
import com.zenlano.tour.zyyy.ui.activity.VipActivity;

import retrofit2.Call;
import retrofit2.Response;

public class VipOrderCallback implements ResponseCallback<BaseResponseBean> {
    public final VipActivity activity;

    public VipOrderCallback(VipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreated(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
        // The onCreated path acts only when the HTTP status is 201. Any other code reaching
        // onCreated does nothing.
        if (response.code() == 201) {
            // This requires a non-null data field, because its toString is taken before the
            // emptiness test. An empty string skips both the pay request and the out_trade_no
            // update.
            if (response.body() != null && !TextUtils.isEmpty(response.body().getData().toString())) {
                VipActivity.startPayRequest(activity,response.body().getData().toString());
                // out_trade_no is stored in a static field, so a later order overwrites the value
                // from an earlier one.
                MainActivity.out_trade_no = response.body().getOut_trade_no();
            }
        }
    }

    @Override
    public void onSuccess(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
        if (response.body() != null && !TextUtils.isEmpty(response.body().getData().toString())) {
            VipActivity.startPayRequest(activity,response.body().getData().toString());
            MainActivity.out_trade_no = response.body().getOut_trade_no();
        }
    }

    @Override
    public void onFailure(Call<?> call, Throwable t) {
        Log.e("ali",t.toString());
    }
}
