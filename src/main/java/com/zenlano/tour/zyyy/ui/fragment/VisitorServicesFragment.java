/*
 * Builds a visitor-services screen from three spot lists (toilets, entrances and visitor centres)
 * that the five-argument constructor copies in along with a reference position. setupAdapters
 * sorts each group nearest first, merges the groups into one list and creates a tab for each
 * non-empty group, plus a leading tab for the merged list. It then binds a horizontal tab list and
 * a vertical spot list, each with its own adapter, and hands click handling to listener objects
 * that receive this fragment. An EventBus subscription clears the spot selection when a
 * hide-info-window message arrives; registration is skipped if already registered, and onDestroy
 * unregisters.
 */
package com.zenlano.tour.zyyy.ui.fragment;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.tourguide.callback.VisitorPopupItemClickListener;
import app.tourguide.callback.VisitorTabClickListener;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.zenlano.tour.zyyy.BaseFragment;
import com.zenlano.tour.zyyy.R;
import com.zenlano.tour.zyyy.bean.EventBusMessageEvent;
import com.zenlano.tour.zyyy.bean.SpotBean;
import com.zenlano.tour.zyyy.bean.VisitorServicesBean;
import com.zenlano.tour.zyyy.databinding.FragmentVisitorServicesBinding;
import com.zenlano.tour.zyyy.ui.adapter.VisitorServicesAdapter;
import com.zenlano.tour.zyyy.ui.adapter.VisitorServicesTabAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VisitorServicesFragment extends BaseFragment<FragmentVisitorServicesBinding> {
    public VisitorServicesTabAdapter tabAdapter;
    public VisitorServicesAdapter spotAdapter;
    public List<VisitorServicesBean> visitorServices;
    public List<SpotBean> allSpots;
    /**
     * The three group lists start empty, so with the no-argument constructor every group check in
     * setupAdapters fails and both adapters get empty lists.
     */
    public List<SpotBean> toiletSpots = new ArrayList<>();
    public List<SpotBean> entranceSpots = new ArrayList<>();
    public List<SpotBean> visitorCenterSpots = new ArrayList<>();
    /**
     * The reference point for every distance; only the five-argument constructor sets it,
     * otherwise both stay 0.0.
     */
    public double latitude, longitude;

    public VisitorServicesFragment() {
    }

    public VisitorServicesFragment(List<SpotBean> toiletSpots, List<SpotBean> entranceSpots, List<SpotBean> visitorCenterSpots, double latitude, double longitude) {
        // addAll copies the references into lists this fragment owns, so sorting later never
        // reorders the caller's lists, but setDistance still changes the shared SpotBean objects;
        // a null argument throws here.
        this.toiletSpots.addAll(toiletSpots);
        this.entranceSpots.addAll(entranceSpots);
        this.visitorCenterSpots.addAll(visitorCenterSpots);
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventBusMessageEvent event) {
        // Any other message text, or a null event, is ignored.
        if (event != null && !TextUtils.isEmpty(event.getmMessage())) {
            if (TextUtils.equals("EVENT_HIDE_INFO_WINDOW", event.getmMessage())) {
                if (spotAdapter != null) {
                    // -1 is passed to the adapter so that no row index matches the selection.
                    spotAdapter.setSelectedPosition(-1);
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_visitor_services;
    }

    @Override
    public void registerEventBus() {
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    // Tab types: 101 all, 102 toilets, 103 entrances, 104 visitor centres
    @Override
    public void setupAdapters() {
        // Both lists are rebuilt on each call, so calling setupAdapters again does not duplicate
        // tabs or spots.
        allSpots = new ArrayList<>();
        visitorServices = new ArrayList<>();
        if (toiletSpots != null && toiletSpots.size() > 0) {
            // Sorting also stores each spot's distance, which the merged sort below recomputes
            // from the same position.
            sortByDistance(toiletSpots);
            allSpots.addAll(toiletSpots);
            VisitorServicesBean vsTag = new VisitorServicesBean();
            vsTag.setName("卫生间");
            vsTag.setType(102);
            vsTag.setCount(toiletSpots.size());
            visitorServices.add(vsTag);
        }
        if (entranceSpots != null && entranceSpots.size() > 0) {
            sortByDistance(entranceSpots);
            allSpots.addAll(entranceSpots);
            VisitorServicesBean vsTag = new VisitorServicesBean();
            vsTag.setName("出入口");
            vsTag.setType(103);
            vsTag.setCount(entranceSpots.size());
            visitorServices.add(vsTag);
        }
        if (visitorCenterSpots != null && visitorCenterSpots.size() > 0) {
            sortByDistance(visitorCenterSpots);
            allSpots.addAll(visitorCenterSpots);
            VisitorServicesBean vsTag = new VisitorServicesBean();
            vsTag.setName("游客中心");
            vsTag.setType(104);
            vsTag.setCount(visitorCenterSpots.size());
            visitorServices.add(vsTag);
        }
        if (allSpots != null && allSpots.size() > 0) {
            // Re-sorting the merged list mixes the groups by distance: toilets at 50 m and 300 m
            // plus an entrance at 120 m give 50, 120, 300.
            sortByDistance(allSpots);
            VisitorServicesBean vsTag = new VisitorServicesBean();
            vsTag.setName("全部");
            vsTag.setType(101);
            vsTag.setCount(allSpots.size());
            // Inserted at index 0 so the "all" tab comes first; because empty groups get no tab, a
            // tab's position does not fix its type, but getType does (101 all, 102 toilets, 103
            // entrances, 104 visitor centres).
            visitorServices.add(0, vsTag);
        }
        tabAdapter = new VisitorServicesTabAdapter(visitorServices);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.tabRecyclerView.setLayoutManager(layoutManager);
        binding.tabRecyclerView.setAdapter(tabAdapter);
        tabAdapter.setOnItemClickListener(new VisitorTabClickListener(this));

        spotAdapter = new VisitorServicesAdapter(allSpots);
        // The spot adapter receives the same reference point that was used for sorting.
        spotAdapter.currentLatitude = latitude;
        spotAdapter.currentLongitude = longitude;
        spotAdapter.notifyDataSetChanged();
        binding.spotRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.spotRecyclerView.setAdapter(spotAdapter);
        spotAdapter.setOnItemClickListener(new VisitorPopupItemClickListener(this));

    }

    // Stores each spot's distance from the current position and sorts nearest first
    public final void sortByDistance(List<SpotBean> spotBeans) {
        // An empty list returns at once, without computing distances or sorting.
        if (spotBeans.isEmpty()) return;
        for (SpotBean s : spotBeans) {
            // Straight-line distance from the stored position to the spot, computed by Baidu's
            // DistanceUtil and stored on the spot for the comparator below.
            double dis = DistanceUtil.getDistance(new LatLng(latitude, longitude), new LatLng(s.getLatitude(), s.getLongitude()));
            s.setDistance(dis);
        }
        Collections.sort(spotBeans, new Comparator<SpotBean>() {
            @Override
            public int compare(SpotBean o1, SpotBean o2) {
                // Ascending order, nearest first; Collections.sort is stable, so equal distances
                // keep their group order in the merged list.
                return Double.compare(o1.getDistance(), o2.getDistance());
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerEventBus so the destroyed fragment no longer receives events.
        EventBus.getDefault().unregister(this);
    }
}
