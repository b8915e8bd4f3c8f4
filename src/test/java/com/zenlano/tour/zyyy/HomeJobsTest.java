package com.zenlano.tour.zyyy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.tourguide.callback.HomeItemClickListener;
import app.ui.callback.CBSearchItemClickListener;
import app.ui.callback.SearchItemClickListener;

import backend.StubBackend;

import com.zenlano.tour.zyyy.bean.CityBean;
import com.zenlano.tour.zyyy.bean.EventBusMessageEvent;
import com.zenlano.tour.zyyy.bean.ScenicAreaBean;
import com.zenlano.tour.zyyy.ui.activity.CBSearchActivity;
import com.zenlano.tour.zyyy.ui.activity.CityActivity;
import com.zenlano.tour.zyyy.ui.activity.LoginActivity;
import com.zenlano.tour.zyyy.ui.activity.MainActivity;
import com.zenlano.tour.zyyy.ui.activity.ScenerySpotClusterActivity;
import com.zenlano.tour.zyyy.ui.activity.SearchActivity;
import com.zenlano.tour.zyyy.ui.fragment.HomeFragment;
import com.zenlano.tour.zyyy.ui.fragment.TourRouteFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Home, search, city picker and map-tab search, each started as the app starts it, on the stub backend's data. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    private StubBackend backend;
    private final List<EventBusMessageEvent> events = new ArrayList<>();

    @Before
    public void start() {
        backend = AppTestSupport.startBackend();
        EventBus.getDefault().register(this);
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(this);
        AppTestSupport.stopBackend(backend);
        System.clearProperty("tour.location");
    }

    @Subscribe
    public void onEvent(EventBusMessageEvent event) {
        events.add(event);
    }

    private HomeFragment home() {
        MainActivity main = AppTestSupport.startThroughSplash(10_000);
        assertNotNull(main);
        HomeFragment home = main.homeFragment;
        assertTrue(AppTestSupport.idleUntil(() -> !home.scenicAreaAdapter.getData().isEmpty(), 10_000));
        return home;
    }

    /** The activity most recently started (the queue is application-wide and hands out the newest first). */
    private static Intent started(android.app.Activity activity) {
        Intent last = null;
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) if (last == null) last = i;
        return last;
    }

    private static List<String> names(List<ScenicAreaBean> areas) {
        List<String> names = new ArrayList<>();
        for (ScenicAreaBean a : areas) names.add(a.getName());
        return names;
    }

    @Test
    public void homeListsSortsAndOpensAreasBehindTheVipGate() {
        HomeFragment home = home();
        // the skeleton handed the list its real adapter
        assertSame(home.scenicAreaAdapter, home.binding.rvScenicArea.getAdapter());
        home.binding.tvSortDistance.performClick();
        assertTrue(AppTestSupport.idleUntil(() -> "故宫".equals(home.scenicAreaAdapter.getData().get(0).getName()), 10_000));
        assertEquals("distance", home.sortOrder);
        int trial = names(home.scenicAreaAdapter.getData()).indexOf("故宫");
        new HomeItemClickListener(home).onItemClick(home.scenicAreaAdapter, null, trial);
        assertTrue("non-VIP users get the VIP dialog", home.bannerAdapter.isShowing());
        home.bannerAdapter.findViewById(R.id.dialog_permission_trial_text).performClick();
        Intent opened = started(home.getActivity());
        assertEquals(ScenerySpotClusterActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(2332L, opened.getLongExtra("KEY_SCENIC_AREA_ID", 0));
    }

    @Test
    public void homeShowsTheFailureStateWhenTheBackendIsDown() {
        HomeFragment home = home();
        backend.stop();
        backend = null;
        home.binding.tvSortDistance.performClick();
        assertTrue(AppTestSupport.idleUntil(() -> home.binding.layoutEmpty.getVisibility() == android.view.View.VISIBLE, 10_000));
        assertTrue(home.scenicAreaAdapter.getData().isEmpty());
        assertEquals(2131165598, shadowOf(home.binding.ivEmpty.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void bannersOfTheBackendOpenTheFreeAreaAndTheHeadsetTab() {
        HomeFragment home = home();
        assertTrue(AppTestSupport.idleUntil(() -> home.binding.banner.getAdapter() != null, 10_000));
        com.youth.banner.adapter.BannerAdapter adapter = home.binding.banner.getAdapter();
        androidx.recyclerview.widget.RecyclerView pages = (androidx.recyclerview.widget.RecyclerView) home.binding.banner.getViewPager2().getChildAt(0);
        List<String> jumps = new ArrayList<>();
        MainActivity.abTest = "B"; // in group A the headset banner opens HeadsetAdActivity instead of the tab
        for (int p = 1; p <= adapter.getRealCount(); p++) {
            String jump = ((com.zenlano.tour.zyyy.bean.TopImageListBean) adapter.getRealData(p)).getJump_object_id();
            jumps.add(jump);
            androidx.recyclerview.widget.RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(pages, adapter.getItemViewType(p));
            adapter.onBindViewHolder(holder, p);
            holder.itemView.performClick();
            if (jump.equals("2332")) {
                Intent opened = started(home.getActivity());
                assertEquals(ScenerySpotClusterActivity.class.getName(), opened.getComponent().getClassName());
                assertEquals(2332L, opened.getLongExtra("KEY_SCENIC_AREA_ID", 0));
            }
        }
        assertEquals(java.util.Arrays.asList("99", "2332"), jumps);
        assertSame(((MainActivity) home.getActivity()).headsetAdFragment, ((MainActivity) home.getActivity()).currentFragment);
    }

    @Test
    public void locatingSwitchesToTheLocatedCityAndTheNearbyFencePrompts() {
        System.setProperty("tour.location", "30.2430,120.1005"); // 130 m off the area 2333 point, inside its fence
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        HomeFragment home = home();
        home.binding.tvOpenLocation.performClick();
        assertTrue(AppTestSupport.idleUntil(() -> "杭州市".equals(home.binding.tvCity.getText().toString()), 10_000));
        assertEquals(30.2430, home.tourLatitude, 1e-6);
        assertTrue(AppTestSupport.idleUntil(() -> home.scenicDetailDialog != null && home.scenicDetailDialog.isShowing(), 10_000));
        ScenicAreaBean shown = null;
        for (ScenicAreaBean a : home.scenicAreas) if (String.valueOf(a.getId()).equals(home.lastFenceId)) shown = a;
        assertNotNull("the fence read back names an area of the list", shown);
        assertEquals(shown.getName(), home.scenicDetailDialog.titleText.getText().toString());
        home.scenicDetailDialog.confirmText.performClick();
        assertEquals(LoginActivity.class.getName(), started(home.getActivity()).getComponent().getClassName());
    }

    @Test
    public void cityPickerSwitchesHomeAndDropsTheFreeAreaOutsideBeijing() {
        HomeFragment home = home();
        home.binding.tvCity.performClick();
        CityActivity city = Robolectric.buildActivity(CityActivity.class, started(home.getActivity())).setup().get();
        assertTrue(AppTestSupport.idleUntil(() -> city.rightAdapter != null, 10_000));
        int hangzhou = -1;
        for (int i = 0; i < city.rightAdapter.data.size(); i++) {
            CityBean c = city.rightAdapter.data.get(i);
            if (c.getViewType() == 1 && "杭州市".equals(c.getName())) hangzhou = i;
        }
        assertTrue(hangzhou > 0);
        // the last 杭州市 row sits in its province's section and carries the province's title
        assertEquals("浙江省", city.rightAdapter.data.get(hangzhou).getTitle());
        city.binding.searchInput.setText("杭州市");
        city.binding.tvSearch.performClick();
        assertTrue(AppTestSupport.idleUntil(() -> !city.searchAdapter.getData().isEmpty(), 10_000));
        assertEquals(View.VISIBLE, city.binding.searchCityLayout.getVisibility());
        city.rightAdapter.onItemClickListener.onItemClick(null, hangzhou);
        assertTrue(city.isFinishing());
        assertTrue(AppTestSupport.idleUntil(() -> !names(home.scenicAreaAdapter.getData()).contains("故宫")
                && !home.scenicAreaAdapter.getData().isEmpty(), 10_000));
        List<String> shown = names(home.scenicAreaAdapter.getData());
        assertTrue(shown.contains("灵隐寺") && shown.contains("西溪湿地"));
        assertFalse("2332 is the free trial, listed only in Beijing", shown.contains("西湖"));
        assertEquals("杭州市", home.binding.tvCity.getText().toString());
    }

    @Test
    public void searchKeepsHistoryPagesAndOpensResultsBehindLogin() {
        HomeFragment home = home();
        home.binding.tvSearch.performClick();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, started(home.getActivity())).setup().get();
        assertTrue(AppTestSupport.idleUntil(() -> !search.hotWords.isEmpty() && !search.hotScenicAreas.isEmpty(), 10_000));
        assertEquals(search.hotWords.get(0), search.binding.searchInput.getHint().toString());
        search.pageSize = 3;
        search.binding.searchInput.setText("市");
        search.binding.searchButton.performClick();
        assertTrue(AppTestSupport.idleUntil(() -> search.scenicAreaAdapter.getData().size() >= 3, 10_000));
        // the adapter asks for the next page itself (through SearchLoadMoreListener) once its last row shows
        assertTrue(AppTestSupport.idleUntil(() -> search.scenicAreaAdapter.getData().size() >= 6, 10_000));
        List<String> rows = names(search.scenicAreaAdapter.getData());
        assertEquals("pages append new rows", rows.size(), new java.util.HashSet<>(rows).size());
        assertEquals("whole pages of 3", 0, rows.size() % 3);
        assertEquals("市", search.loadSearchHistory().get(0));
        new SearchItemClickListener(search).onItemClick(search.scenicAreaAdapter, null, 0);
        assertEquals(LoginActivity.class.getName(), started(search).getComponent().getClassName());
    }

    @Test
    public void searchHistoryKeepsEightNewestWithoutRepeats() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        for (int i = 1; i <= 9; i++) search.saveSearchHistory("w" + i);
        search.saveSearchHistory("w5");
        List<String> history = search.loadSearchHistory();
        assertEquals(8, history.size());
        assertEquals("w5", history.get(0));
        assertEquals("w9", history.get(1));
        assertFalse(history.contains("w1"));
        search.binding.clearHistoryButton.performClick();
        assertTrue(search.loadSearchHistory().isEmpty());
    }

    @Test
    public void mapTabSearchHighlightsTheKeywordAndHandsTheAreaToTheMap() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CBSearchActivity.class)
                .putExtra("KEY_LATITUDE", 30.27).putExtra("KEY_LONGITUDE", 120.15);
        CBSearchActivity search = Robolectric.buildActivity(CBSearchActivity.class, intent).setup().get();
        search.binding.searchInput.setText("寺");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppTestSupport.idleUntil(() -> !search.resultAdapter.getData().isEmpty(), 10_000));
        AppTestSupport.idleFor(300);
        TextView name = search.binding.recyclerView.getChildAt(0).findViewById(2131231878);
        Spanned text = (Spanned) name.getText();
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals("寺", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
        new CBSearchItemClickListener(search).onItemClick(search.resultAdapter, null, 0);
        EventBusMessageEvent last = events.get(events.size() - 1);
        assertEquals("EVENT_SEARCH_SCENIC_AREA", last.getmMessage());
        assertSame(search.scenicAreas.get(0), last.getmValue());
    }

    @Test
    public void placeTabInGroupAShowsTheRoutePageWhoseButtonOpensTheVipScreen() {
        MainActivity main = AppTestSupport.startThroughSplash(10_000);
        assertTrue(java.util.Arrays.asList("A", "B").contains(MainActivity.abTest));
        MainActivity.abTest = "A";
        try {
            main.binding.llPlace.performClick();
            AppTestSupport.idleFor(300);
            assertTrue(main.currentFragment instanceof TourRouteFragment);
            assertTrue(main.tourRouteFragment.isVisible());
            ((TourRouteFragment) main.currentFragment).binding.routeButton.performClick();
            Intent vip = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("com.zenlano.tour.zyyy.ui.activity.VipActivity", vip.getComponent().getClassName());
        } finally {
            MainActivity.abTest = "B";
        }
    }
}
