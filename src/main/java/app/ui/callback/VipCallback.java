/*
 * Ties a price listener to the VIP screen. It adds no behaviour beyond keeping that activity.
 */
package app.ui.callback;

import app.network.PriceManager;

import com.zenlano.tour.zyyy.ui.activity.VipActivity;

public class VipCallback implements PriceManager.PriceListener {
    public final VipActivity activity;

    public VipCallback(VipActivity activity) {
        this.activity = activity;
    }

}
