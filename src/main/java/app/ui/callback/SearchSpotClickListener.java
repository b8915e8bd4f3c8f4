/*
 * Opens the scenic spot cluster screen for a tapped hot scenic area in SearchActivity, with an
 * access gate. Area 2332 opens for anyone. Any other area first requires login, then VIP, sending
 * the user to the matching screen instead.
 */
package app.ui.callback;

import android.view.View;

import com.zenlano.tour.zyyy.util.AppUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenlano.tour.zyyy.bean.ScenicAreaBean;
import com.zenlano.tour.zyyy.ui.activity.LoginActivity;
import com.zenlano.tour.zyyy.ui.activity.SearchActivity;
import com.zenlano.tour.zyyy.ui.activity.VipActivity;

public class SearchSpotClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final SearchActivity searchActivity;

    public SearchSpotClickListener(SearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ScenicAreaBean area = (ScenicAreaBean) this.searchActivity.hotScenicAreas.get(position);
        // Example: id 100 with a logged-in user who is not VIP ends at VipActivity. The same id
        // without login ends at LoginActivity, and id 2332 skips both checks.
        if (area.getId() != 2332L) {
            if (!AppUtils.isLogin()) {
                this.searchActivity.startActivity(LoginActivity.class);
                return;
            } else if (area.getId() != 2332L && !AppUtils.isVip()) {
                this.searchActivity.startActivity(VipActivity.class);
                return;
            }
        }
        SearchActivity.startScenerySpotCluster(this.searchActivity, area.getId());
    }
}
