/*
 * Asks for the next page of search results when the adapter reaches the end of its list. The
 * activity's page counter is raised before requestSearch is called, so each load-more step moves
 * one page ahead.
 */
package app.ui.callback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenlano.tour.zyyy.ui.activity.CBSearchActivity;

public class CBSearchLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

    public final CBSearchActivity activity;

    public CBSearchLoadMoreListener(CBSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMoreRequested() {
        activity.page++;
        activity.requestSearch();
    }
}
