/*
 * Loads the next page of home data when the list asks for more, choosing the source from cached
 * city values.
 */
package app.tourguide.callback;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenlano.tour.zyyy.ui.fragment.HomeFragment;

public class HomeRefreshListener implements BaseQuickAdapter.RequestLoadMoreListener {

    public final HomeFragment fragment;

    public HomeRefreshListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number is raised before any request, so each loader below fetches the new page.
        fragment.pageNumber++;
        if (!TextUtils.isEmpty(fragment.cache.decodeString("CACHE_CITY_CODE"))) {
            fragment.selectedCityCode = fragment.cache.decodeString("CACHE_CITY_CODE");
            fragment.loadHomeDataByCity(fragment.selectedCityCode);
        }
        // When both a city code and a latitude are cached, both loads run for the same page.
        if (!TextUtils.isEmpty(fragment.cache.decodeString("CACHE_CITY_LATITUDE"))) {
            fragment.cityLatitude = fragment.cache.decodeString("CACHE_CITY_LATITUDE");
            fragment.cityLongitude = fragment.cache.decodeString("CACHE_CITY_LONGITUDE");
            fragment.loadHomeDataByLocation(fragment.cityLatitude, fragment.cityLongitude);
        }
        if (
                TextUtils.isEmpty(fragment.cache.decodeString("CACHE_CITY_LATITUDE"))
                        && TextUtils.isEmpty(fragment.cache.decodeString("CACHE_CITY_CODE"))
        ) {
            // With neither value cached, the load falls back to the coordinates the fragment
            // already holds.
            fragment.loadHomeDataByLocation(fragment.cityLatitude, fragment.cityLongitude);
        }
    }
}
