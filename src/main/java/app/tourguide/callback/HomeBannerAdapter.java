/*
 * Banner adapter for TopImageListBean items that passes the list to BannerViewAdapter; the
 * HomeFragment argument is accepted but not stored.
 */
package app.tourguide.callback;

import com.zenlano.tour.zyyy.bean.TopImageListBean;
import com.zenlano.tour.zyyy.ui.adapter.BannerViewAdapter;
import com.zenlano.tour.zyyy.ui.fragment.HomeFragment;

import java.util.List;

public class HomeBannerAdapter extends BannerViewAdapter<TopImageListBean> {

    public HomeBannerAdapter(HomeFragment fragment, List<TopImageListBean> datas) {
        super(datas);
    }
}
