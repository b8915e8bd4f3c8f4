/*
 * Pages search results: each load-more request raises SearchActivity's page before loadScenicAreas
 * runs, so the call fetches the following page of scenic areas.
 */
package app.ui.callback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenlano.tour.zyyy.ui.activity.SearchActivity;

public class SearchLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

    public final SearchActivity searchActivity;

    public SearchLoadMoreListener(SearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public void onLoadMoreRequested() {
        this.searchActivity.page++;
        this.searchActivity.loadScenicAreas();
    }
}
