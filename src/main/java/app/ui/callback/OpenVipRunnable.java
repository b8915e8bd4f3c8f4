/*
 * Runnable that opens VipActivity from MainActivity when run, for use wherever a Runnable is
 * expected, such as a posted or delayed action.
 */
package app.ui.callback;

import com.zenlano.tour.zyyy.ui.activity.MainActivity;
import com.zenlano.tour.zyyy.ui.activity.VipActivity;

public class OpenVipRunnable implements Runnable {

    public final MainActivity mainActivity;

    public OpenVipRunnable(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void run() {
        mainActivity.startActivity(VipActivity.class);
    }
}
