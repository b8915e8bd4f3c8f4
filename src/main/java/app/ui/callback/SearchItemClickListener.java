package app.ui.callback;

import android.view.View;

import app.ui.dialog.PermissionDialog;
import com.zenlano.tour.zyyy.util.AppUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenlano.tour.zyyy.ui.activity.LoginActivity;
import com.zenlano.tour.zyyy.ui.activity.SearchActivity;

public class SearchItemClickListener implements BaseQuickAdapter.d_2 {

    public final SearchActivity activity;

    public SearchItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(BaseQuickAdapter adapter, View view, int position) {
        // Login is checked before permission, so a logged-out user goes to login without seeing
        // the dialog.
        if (!AppUtils.isLogin()) {
            activity.startActivity(LoginActivity.class);
            return;
        }
        if (!AppUtils.isVip()) {
            // The dialog and its listener are built once and reused on later taps.
            if (activity.permissionDialog == null) {
                activity.permissionDialog = new PermissionDialog(activity);
                activity.permissionDialog.listener = new SearchPermissionListener(activity);
            }
            activity.permissionDialog.show();
            return;
        }
        // position indexes scenicAreas, so that list must keep the adapter's order.
        SearchActivity.startScenerySpotCluster(activity, activity.scenicAreas.get(position).getId());
    }
}
