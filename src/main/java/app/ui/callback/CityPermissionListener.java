/*
 * Answers CityActivity's permission dialog. Opening VIP goes to VipActivity, while the free trial
 * starts the scenery spot cluster screen for the fixed area id 2332 instead of the chosen city.
 */
package app.ui.callback;

import app.ui.dialog.PermissionDialog;

import com.zenlano.tour.zyyy.ui.activity.CityActivity;
import com.zenlano.tour.zyyy.ui.activity.VipActivity;

public class CityPermissionListener implements PermissionDialog.VipDialogListener {

    public final CityActivity cityActivity;

    public CityPermissionListener(CityActivity cityActivity) {
        this.cityActivity = cityActivity;
    }

    @Override
    public void onOpenVip() {
        this.cityActivity.startActivity(VipActivity.class);
    }

    @Override
    public void onFreeTrial() {
        CityActivity.startScenerySpotCluster(this.cityActivity, 2332L);
    }
}
