package app.ui.callback;

import android.os.Bundle;
import android.view.View;

import app.ui.dialog.PermissionDialog;
import com.zenlano.tour.zyyy.util.AppUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenlano.tour.zyyy.ui.activity.CityActivity;
import com.zenlano.tour.zyyy.ui.activity.LoginActivity;
import com.zenlano.tour.zyyy.ui.activity.ScenerySpotClusterActivity;

public class CityItemClickListener implements BaseQuickAdapter.d_2 {

    public final CityActivity activity;

    public CityItemClickListener(CityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(BaseQuickAdapter adapter, View view, int position) {
        // The gate order is login first, then permission.
        if (!AppUtils.isLogin()) {
            activity.startActivity(LoginActivity.class);
            return;
        }
        if (!AppUtils.isVip()) {
            // listHelper holds the permission dialog. It and its listener are created once and
            // reused on later taps.
            if (activity.listHelper == null) {
                activity.listHelper = new PermissionDialog(activity);
                activity.listHelper.listener = new CityPermissionListener(activity);
            }
            activity.listHelper.show();
            return;
        }
        long id = activity.scenicAreas.get(position).getId();
        Bundle args = new Bundle();
        // Passes the area id under KEY_SCENIC_AREA_ID. position must be a valid index into
        // scenicAreas.
        args.putLong("KEY_SCENIC_AREA_ID", id);
        activity.startActivity(ScenerySpotClusterActivity.class, args);
    }
}
