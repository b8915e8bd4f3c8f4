/*
 * Answers the VIP permission dialog for the AI tour guide: opening VIP starts VipActivity, and a
 * free trial opens the scenic area screen.
 */
package app.ui.callback;

import app.ui.dialog.PermissionDialog;

import com.zenlano.tour.zyyy.ui.activity.AiTourGuideActivity;
import com.zenlano.tour.zyyy.ui.activity.VipActivity;

public class AiTourGuideActionListener implements PermissionDialog.VipDialogListener {
    public final AiTourGuideActivity activity;

    public AiTourGuideActionListener(AiTourGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOpenVip() {
        activity.startActivity(VipActivity.class);
    }

    @Override
    public void onFreeTrial() {
        // The trial always uses scenic area id 2332.
        AiTourGuideActivity.startScenicAreaActivity(activity, 2332L);
    }
}
