/*
 * When the message dialog is confirmed, sends the user to login or the VIP screen if needed. Only
 * a logged-in VIP has the scenic detail dialog dismissed and the area cluster opened.
 */
package app.tourguide.callback;

import com.zenlano.tour.zyyy.util.AppUtils;

import app.ui.dialog.MessageDialog;

import com.zenlano.tour.zyyy.ui.activity.LoginActivity;
import com.zenlano.tour.zyyy.ui.activity.VipActivity;
import com.zenlano.tour.zyyy.ui.fragment.HomeFragment;

public class HomeLoginCallback implements MessageDialog.OnMessageListener {

    public final HomeFragment fragment;
    public final String itemId;

    public HomeLoginCallback(HomeFragment fragment, String itemId) {
        this.fragment = fragment;
        this.itemId = itemId;
    }

    @Override
    public void onConfirm() {
        if (!AppUtils.isLogin()) {
            fragment.startActivity(LoginActivity.class);
            return;
        }
        if (!AppUtils.isVip()) {
            fragment.startActivity(VipActivity.class);
            return;
        }
        fragment.scenicDetailDialog.dismiss();
        // itemId must be a decimal number; Long.parseLong throws NumberFormatException for null or
        // other text.
        fragment.openScenicAreaCluster(Long.parseLong(itemId));
    }
}
