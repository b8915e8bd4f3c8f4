/*
 * Runnable that passes an order string to the Alipay SDK's PayTask and forwards the resulting map
 * to the VipActivity's payHandler as message 1.
 */
package app.ui.callback;

import android.os.Message;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.zenlano.tour.zyyy.ui.activity.VipActivity;

import java.util.Map;

public class AlipayPayTask implements Runnable {
    public final VipActivity activity;
    public final String orderInfo;

    public AlipayPayTask(VipActivity activity, String orderInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(activity);
        // payV2 blocks until the payment flow ends, which is why the result goes back through a
        // Handler message and is not applied here.
        Map<String, String> result = alipay.payV2(orderInfo,true);
        Log.i("msp", result.toString());
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        activity.payHandler.sendMessage(msg);
    }
}
