/*
 * Routes banner clicks by the tapped item's jump object id. 2332 opens that scenic area cluster.
 * 99 opens the headset ad screen or switches the main activity to fragment 2, depending on the A/B
 * flag. Any other id does nothing.
 */
package app.tourguide.callback;

import android.text.TextUtils;

import com.zenlano.tour.zyyy.bean.TopImageListBean;
import com.zenlano.tour.zyyy.ui.activity.HeadsetAdActivity;
import com.zenlano.tour.zyyy.ui.activity.MainActivity;
import com.zenlano.tour.zyyy.ui.fragment.HomeFragment;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

public class HomeBannerClickListener implements OnBannerListener {

    public final HomeFragment fragment;
    public final List banners;

    public HomeBannerClickListener(HomeFragment fragment, List banners) {
        this.fragment = fragment;
        this.banners = banners;
    }

    @Override
    public void OnBannerClick(Object data, int position) {
        // The item is looked up by position in the stored list, not from the data argument, so
        // this list must be the one the banner displays.
        if (
                TextUtils.equals(
                        String.valueOf(2332L),
                        ((TopImageListBean) banners.get(position)).getJump_object_id()
                )
        ) {
            fragment.openScenicAreaCluster(2332L);
        } else if (
                TextUtils.equals(
                        String.valueOf(99),
                        ((TopImageListBean) banners.get(position)).getJump_object_id()
                )
        ) {
            // Only the exact value "A" opens the ad activity; any other value, null included,
            // switches fragments, which requires the host activity to be MainActivity.
            if (TextUtils.equals("A", MainActivity.abTest)) {
                fragment.startActivity(HeadsetAdActivity.class);
            } else {
                ((MainActivity) fragment.getActivity()).switchFragment(2);
            }
        }
    }
}
