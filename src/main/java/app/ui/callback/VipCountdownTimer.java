/*
 * Counts down the VIP offer on the VIP screen alone, with the same tick formatting and finish
 * steps as the dialog variant but no dialog updates. At the end it switches the lifetime price and
 * product ids to the third price entry, clicks rlVipGroup4, hides the countdown and pads the
 * content.
 */
package app.ui.callback;

import android.os.CountDownTimer;
import android.view.View;

import com.zenlano.tour.zyyy.util.AppUtils;

import com.zenlano.tour.zyyy.bean.ABTestPriceBean;
import com.zenlano.tour.zyyy.ui.activity.VipActivity;

public class VipCountdownTimer extends CountDownTimer {
    public final VipActivity activity;

    public VipCountdownTimer(VipActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }


    @Override
    public void onFinish() {
        if (activity.priceList != null && activity.priceList.size() > 2) {
            ABTestPriceBean lifetimePrice = activity.priceList.get(2);
            activity.binding.tvLifetimePrice.setText(new StringBuilder("¥").append(lifetimePrice.getPrice()).append("/终身").toString());
            activity.lifetimeProductId = lifetimePrice.getProduct_unique_id();
            activity.selectedProductId = lifetimePrice.getProduct_unique_id();
        }
        // callOnClick runs that view's click listener as a tap would, after the product ids are
        // set.
        activity.binding.rlVipGroup4.callOnClick();
        activity.binding.layoutCountdown.setVisibility(View.GONE);
        activity.binding.layoutContent.setPadding(0, 0, 0, AppUtils.dp2px(activity, 144f));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        final long minutes = millisUntilFinished / 1000L / 60L;
        final long seconds = millisUntilFinished / 1000L % 60L;
        // Centiseconds are the remaining ms divided by 10, mod 100: 59990 ms gives 99, with
        // minutes 0 and seconds 59, shown as 00, 59 and 99.
        final long centiseconds = millisUntilFinished / 10L % 100L;
        String centis = centiseconds < 10L ? "0" + String.valueOf(centiseconds) : "" + centiseconds;
        String sec = seconds < 10L ? "0" + String.valueOf(seconds) : "" + seconds;
        String min = minutes < 10L ? "0" + String.valueOf(minutes) : "" + minutes;
        // Update the count down
        activity.binding.minuteView.setText(min);
        activity.binding.secondView.setText(sec);
        activity.binding.centiView.setText(centis);
    }
}
