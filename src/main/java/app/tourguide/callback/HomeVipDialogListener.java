/*
 * Answers the VIP permission dialog: opening VIP starts VipActivity, while the free trial opens
 * scenic area cluster 2332, the same id the banner and list use.
 */
package app.tourguide.callback;

import app.ui.dialog.PermissionDialog;

import com.zenlano.tour.zyyy.ui.activity.VipActivity;
import com.zenlano.tour.zyyy.ui.fragment.HomeFragment;

public class HomeVipDialogListener implements PermissionDialog.VipDialogListener {

    public final HomeFragment fragment;

    public HomeVipDialogListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOpenVip() {
        fragment.startActivity(VipActivity.class);
    }

    @Override
    public void onFreeTrial() {
        fragment.openScenicAreaCluster(2332L);
    }
}
