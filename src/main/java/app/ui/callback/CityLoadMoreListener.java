/*
 * Pages the city list: when the adapter asks for more rows, CityActivity's page counter goes up
 * before searchCity runs, so the search fetches the next page.
 */
package app.ui.callback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenlano.tour.zyyy.ui.activity.CityActivity;

public class CityLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

    public final CityActivity cityActivity;

    public CityLoadMoreListener(CityActivity cityActivity) {
        this.cityActivity = cityActivity;
    }

    @Override
    public void onLoadMoreRequested() {
        this.cityActivity.page++;
        this.cityActivity.searchCity();
    }

}
