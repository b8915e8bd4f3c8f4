package app.tourguide.callback;

import android.view.View;

import util.device.DeviceBrandUtils;
import com.zenlano.tour.zyyy.util.AppUtils;

import app.ui.dialog.PermissionDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenlano.tour.zyyy.ui.fragment.HomeFragment;

/**
 * position indexes fragment.scenicAreas. Non-VIP users get the permission dialog instead of the
 * cluster.
 */
public class HomeItemClickListener implements BaseQuickAdapter.d_2 {

    public final HomeFragment fragment;

    public HomeItemClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(BaseQuickAdapter adapter, View view, int position) {
        // scenic area 2332 opens without the VIP check on huawei
        if (
                fragment.scenicAreas.get(position).getId() == 2332L
                        && DeviceBrandUtils.isBrand("huawei")
        ) {
            fragment.openScenicAreaCluster(fragment.scenicAreas.get(position).getId());
            return;
        }
        if (!AppUtils.isVip()) {
            // The dialog is built once and reused; its listener is attached only at creation.
            if (fragment.bannerAdapter == null) {
                fragment.bannerAdapter = new PermissionDialog(fragment.context);
                fragment.bannerAdapter.listener = new HomeVipDialogListener(fragment);
            }
            fragment.bannerAdapter.show();
            return;
        }
        fragment.openScenicAreaCluster(fragment.scenicAreas.get(position).getId());
    }
}
