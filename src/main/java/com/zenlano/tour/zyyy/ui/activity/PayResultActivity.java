/*
 * Shows the outcome of a payment. On open it hides the result layout and asks the backend for the
 * order state keyed by MainActivity.out_trade_no, and PayResultCallback receives the answer.
 * Static helpers take the activity as an argument, so other classes can reach its binding, report
 * the purchase and run the post-payment steps in reset. reset closes the VIP page over EventBus,
 * refreshes user info and starts a short countdown held in countDownTimer, which onDestroy
 * cancels.
 */
package com.zenlano.tour.zyyy.ui.activity;

import android.os.CountDownTimer;
import android.view.View;

import util.device.DeviceBrandUtils;
import com.zenlano.tour.zyyy.util.AppUtils;
import com.zenlano.tour.zyyy.network.RetrofitClient;
import app.ui.callback.PayResultCallback;
import app.ui.callback.PayResultTimer;
import app.network.PriceManager;
import app.network.StatusBarHelper;

import com.zenlano.tour.zyyy.BaseActivity;
import com.zenlano.tour.zyyy.R;
import com.zenlano.tour.zyyy.bean.ABTestPriceBean;
import com.zenlano.tour.zyyy.bean.EventBusMessageEvent;
import com.zenlano.tour.zyyy.bean.PriceBean;
import com.zenlano.tour.zyyy.databinding.PayResultBinding;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;

import retrofit2.Call;

public class PayResultActivity extends BaseActivity<PayResultBinding> {

    /**
     * Set by reset. It is null until then and null again after onDestroy cancels it.
     */
    public CountDownTimer countDownTimer;

    /**
     * Each of these three helpers returns the same binding object, typed as Object.
     */
    public static Object getBinding(PayResultActivity activity) {
        return activity.dataBinding;
    }

    public static Object getResultBinding(PayResultActivity activity) {
        return activity.dataBinding;
    }

    public static Object getPageBinding(PayResultActivity activity) {
        return activity.dataBinding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.pay_result;
    }

    @Override
    public void initPresenter() {
        StatusBarHelper.setTransparentStatusBar(this, R.color.transparent, true);
        StatusBarHelper.applyStatusBarStyle(this);
    }

    @Override
    public void initView() {

        // Stays hidden until the order state comes back.
        dataBinding.resultLayout.setVisibility(View.GONE);


        dataBinding.back.setOnClickListener(v -> finish());

        dataBinding.finishButton.setOnClickListener(v -> finish());

        checkOrderState();
    }

    /** Asks the backend for the Alipay order's state; the WeChat result page checks its own order instead. */
    protected void checkOrderState() {
        String outTradeNo = MainActivity.out_trade_no;
        PayResultCallback callback = new PayResultCallback(this);
        Call call = RetrofitClient.getInstance().getApiService().checkAlipayOrderState(outTradeNo);
        RetrofitClient.getInstance().enqueue(callback, call);
    }

    // Reports the purchased product of the current price group, amount in cents
    public static void reportPurchase(PayResultActivity activity, int index) {

        // priceHigher picks the price group: 1 reads the second cycle's products and 0 the first,
        // while any other value reports nothing. Missing price data, a missing list or an index
        // past the end of the list also reports nothing.
        if (MainActivity.priceHigher == 1) {
            PriceBean priceBean = PriceManager.priceInfo;
            if (priceBean != null && priceBean.getCycle2_products() != null && PriceManager.priceInfo.getCycle2_products().size() > index) {
                String name = ((ABTestPriceBean) PriceManager.priceInfo.getCycle2_products().get(index)).getName();
                // The price is converted to cents and cut to an int. For example, 29.9 gives 2990,
                // while 19.995 gives 1999 because intValue drops the fraction.
                BigDecimal price = new BigDecimal(((ABTestPriceBean) PriceManager.priceInfo.getCycle2_products().get(index)).getPrice());
                BigDecimal hundred = new BigDecimal("100");
                com.bytedance.applog.game.GameReportHelper.onEventPurchase("VIP", name, DeviceBrandUtils.concat(index, ""), 1, "alipay", "\u00a5", true,
                        price.multiply(hundred).intValue());
                return;
            }
        }

        if (MainActivity.priceHigher == 0) {
            PriceBean priceBean = PriceManager.priceInfo;
            if (priceBean != null && priceBean.getCycle1_products() != null && PriceManager.priceInfo.getCycle1_products().size() > index) {
                String name = ((ABTestPriceBean) PriceManager.priceInfo.getCycle1_products().get(index)).getName();
                BigDecimal price = new BigDecimal(((ABTestPriceBean) PriceManager.priceInfo.getCycle1_products().get(index)).getPrice());
                BigDecimal hundred = new BigDecimal("100");
                com.bytedance.applog.game.GameReportHelper.onEventPurchase("VIP", name, DeviceBrandUtils.concat(index, ""), 1, "alipay", "\u00a5", true,
                        price.multiply(hundred).intValue());
            }
        }
    }

    /**
     * Runs in this order: tell the VIP page to close, refresh user info, then start a three-second
     * timer that ticks once a second. What happens on each tick and at the end is defined in
     * PayResultTimer.
     */
    public static void reset(PayResultActivity activity) {

        EventBus.getDefault().post(new EventBusMessageEvent("EVENT_CLOSE_VIP_ACTIVITY", null));


        AppUtils.refreshUserInfo(true);


        activity.countDownTimer = new PayResultTimer(activity,3 * 1000L,1000L);
        activity.countDownTimer.start();

    }

    public final void startCloseCountdown() {

    }

    @Override
    public void onDestroy() {

        // Cancelling stops the timer from calling back into a destroyed activity.
        if (countDownTimer != null){

            countDownTimer.cancel();
            countDownTimer = null;
        }

        super.onDestroy();
    }

}
