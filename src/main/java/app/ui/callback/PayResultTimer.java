/*
 * Counts down on the pay result screen. Each tick writes the remaining seconds into tvCountdown,
 * and when the time is up the activity is closed.
 */
package app.ui.callback;

import android.os.CountDownTimer;

import com.zenlano.tour.zyyy.databinding.PayResultBinding;
import com.zenlano.tour.zyyy.ui.activity.PayResultActivity;

import util.device.DeviceBrandUtils;

public class PayResultTimer extends CountDownTimer {
    public final PayResultActivity activity;

    public PayResultTimer(PayResultActivity payResultActivity, 
            long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = payResultActivity;
    }

    @Override // android.os.CountDownTimer
    public void onFinish() {
        this.activity.finish();
    }

    /**
     * millisUntilFinished / 1000 truncates. With 4,500 ms left the text shows the prefix, then 4,
     * then S.
     */
    @Override // android.os.CountDownTimer
    public void onTick(long millisUntilFinished) {
        ((PayResultBinding) PayResultActivity.getResultBinding(this.activity)).tvCountdown.setText(DeviceBrandUtils.newStringBuilder("返回")
                .append(millisUntilFinished / 1000)
                .append("S")
                .toString());
    }
}
