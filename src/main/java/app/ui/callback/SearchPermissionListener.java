/*
 * Answers SearchActivity's permission dialog. Opening VIP goes to VipActivity, while the free
 * trial starts the scenery spot cluster screen for the fixed area id 2332 regardless of the
 * search.
 */
package app.ui.callback;

import app.ui.dialog.PermissionDialog;

import com.zenlano.tour.zyyy.ui.activity.SearchActivity;
import com.zenlano.tour.zyyy.ui.activity.VipActivity;

public class SearchPermissionListener implements PermissionDialog.VipDialogListener {

    public final SearchActivity searchActivity;

    public SearchPermissionListener(SearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public void onOpenVip() {
        this.searchActivity.startActivity(VipActivity.class);
    }

    @Override
    public void onFreeTrial() {
        SearchActivity.startScenerySpotCluster(this.searchActivity, 2332L);
    }
}
