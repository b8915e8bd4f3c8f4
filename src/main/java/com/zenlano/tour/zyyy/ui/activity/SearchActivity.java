/*
 * Runs a scenic-area search screen that shows saved search history, hot words and hot scenic
 * areas, and then sends paged keyword searches to the server. For a search, handleSearchAction
 * picks the keyword, builds a new loader in initLoader and calls loadScenicAreas, whose callback
 * fills or adds to the two-column result grid. loadScenicAreas also matches the keyword against
 * the held province and city list and, on a match, shows a city card that can be sent back through
 * EventBus. MMKV holds the comma-joined history, cached hot-search JSON, cached city-list JSON and
 * the floating view's position, so initPresenter must create cache before initView reads it.
 * closeOrFinish makes back first leave the results view and return to history, and only then
 * finishes.
 */
package com.zenlano.tour.zyyy.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import com.zenlano.tour.zyyy.network.ApiManager;
import com.zenlano.tour.zyyy.network.ResponseCallback;
import com.zenlano.tour.zyyy.network.RetrofitClient;
import app.ui.callback.HotWordClickListener;
import app.ui.callback.SearchEditorActionListener;
import app.ui.callback.SearchItemClickListener;
import app.ui.callback.SearchLoadMoreListener;
import app.ui.callback.SearchSpotClickListener;
import app.ui.callback.SearchTagAdapter;
import app.ui.callback.SearchTagClickListener;
import app.network.StatusBarHelper;
import app.network.ToastUtil;
import com.zenlano.tour.zyyy.image.RoundedCornersTransform;
import app.ui.dialog.PermissionDialog;
import com.zenlano.tour.zyyy.widget.adapter.SearchHistoryAdapter;
import app.tour.guide.core.widget.loading.list.LoadingHelper;

import com.zenlano.tour.zyyy.BaseActivity;
import com.zenlano.tour.zyyy.R;
import com.zenlano.tour.zyyy.bean.BaseResponseBean;
import com.zenlano.tour.zyyy.bean.CityBean;
import com.zenlano.tour.zyyy.bean.EventBusMessageEvent;
import com.zenlano.tour.zyyy.bean.HomeBean;
import com.zenlano.tour.zyyy.bean.HotSearchBean;
import com.zenlano.tour.zyyy.bean.ProvinceBean;
import com.zenlano.tour.zyyy.bean.ScenicAreaBean;
import com.zenlano.tour.zyyy.bean.ScenicProvincesBean;
import com.zenlano.tour.zyyy.databinding.ActivitySearchBinding;
import com.zenlano.tour.zyyy.ui.adapter.HotSearchAdapter;
import com.zenlano.tour.zyyy.ui.adapter.SearchAdapter;
import com.zenlano.tour.zyyy.widget.GridSpacingItemDecoration;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as the single click listener for the back, search, city card and clear-history views, all
 * handled in onClick.
 */
public class SearchActivity extends BaseActivity<ActivitySearchBinding> implements View.OnClickListener {

    /**
     * These three hold the city matched by the latest loadScenicAreas call; an empty string means
     * no city matched.
     */
    public String cityName;
    public String provinceName;
    public String cityThumbUrl;

    /**
     * The trimmed input text, or the hint when the input is empty; loadScenicAreas sends whatever
     * value it holds.
     */
    public String keyword;
    /**
     * One-based page number, reset to 1 for each new search; page 1 replaces the results and later
     * pages are added to them.
     */
    public int page = 1;
    public int pageSize = 20;

    /**
     * Read from intent extras with 0.0 when absent, and sent as strings with every search request.
     */
    public double latitude;
    public double longitude;

    public List<String> searchHistory;
    /**
     * Stays null until the cached JSON parses or loadCityList succeeds; while it is null, searches
     * skip city matching.
     */
    public List<ProvinceBean> provinces;
    /**
     * Holds the latest matched city and is not cleared when a later search matches none; the card
     * is hidden in that case.
     */
    public CityBean selectedCity;
    /**
     * Typed as Object lists, but the first hot word is cast to String for the input hint.
     */
    public List<Object> hotWords;
    public List<Object> hotScenicAreas;
    /**
     * Starts empty so the adapter has a list before any response; the 201 branch of the search
     * callback replaces this reference with the server's list.
     */
    public List<ScenicAreaBean> scenicAreas = new ArrayList<>();

    public HotSearchAdapter hotWordAdapter;
    public HotSearchAdapter hotScenicAdapter;

    public static final String KEY_LATITUDE = "KEY_LATITUDE";
    public static final String KEY_LONGITUDE = "KEY_LONGITUDE";

    /**
     * Rebuilt by initLoader for every new search; every search callback calls hide() on it, so it
     * must exist before the first request.
     */
    public LoadingHelper pageLoader;
    public MMKV cache;
    public SearchAdapter scenicAreaAdapter;
    public SearchHistoryAdapter historyAdapter;
    public PermissionDialog permissionDialog;
    public HotSearchBean hotSearch;
    /**
     * Raw cached JSON, kept so loadHotSearch can skip a refresh when the server returns identical
     * data.
     */
    public String hotSearchJson;
    public String cityListJson;

    @Override
    public int getLayoutId() {
        return 2131427391;
    }

    @Override
    public void initPresenter() {
        StatusBarHelper.setTransparentStatusBar(this, 2131034436, true);
        StatusBarHelper.applyStatusBarStyle(this);

        // Missing extras give 0.0, and those zeros are still sent as coordinates.
        latitude = getIntent().getDoubleExtra(KEY_LATITUDE, 0.0);
        longitude = getIntent().getDoubleExtra(KEY_LONGITUDE, 0.0);

        // initView and the lifecycle methods all use this instance.
        cache = MMKV.defaultMMKV();
    }

    @Override
    public void initView() {
        KeyboardUtils.clickBlankArea2HideSoftInput();
        hotWords = new ArrayList<>();
        hotScenicAreas = new ArrayList<>();
        // With no stored history, the title and clear button are hidden and the tag layout is left
        // empty.
        searchHistory = loadSearchHistory();
        if (searchHistory.size() == 0) {
            binding.historyTitle.setVisibility(View.GONE);
            binding.clearHistoryButton.setVisibility(View.GONE);
        }
        historyAdapter = new SearchTagAdapter(this, searchHistory);
        binding.historyTagFlowLayout.setAdapter(historyAdapter);
        binding.historyTagFlowLayout.setOnTagClickListener(new SearchTagClickListener(this));

        binding.clearHistoryButton.setOnClickListener(this);
        binding.back.setOnClickListener(this);
        binding.searchButton.setOnClickListener(this);
        binding.cityContainer.setOnClickListener(this);
        binding.searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));

        scenicAreaAdapter = new SearchAdapter(scenicAreas);
        // Results use a two-column grid with 16dp gaps; both hot lists use one column with 18dp
        // gaps.
        binding.searchResult.setLayoutManager(new GridLayoutManager(this, 2));
        binding.searchResult.addItemDecoration(new GridSpacingItemDecoration(2, SizeUtils.dp2px(16.0F), false));
        scenicAreaAdapter.setOnItemClickListener(new SearchItemClickListener(this));
        // Load-more is tied to the result RecyclerView; disableLoadMoreIfNotFullPage is called
        // once, right after this.
        scenicAreaAdapter.setOnLoadMoreListener(new SearchLoadMoreListener(this), binding.searchResult);
        scenicAreaAdapter.disableLoadMoreIfNotFullPage();
        hotWordAdapter = new HotSearchAdapter(hotWords);
        binding.hotWordReclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.hotWordReclerView.addItemDecoration(new GridSpacingItemDecoration(1, SizeUtils.dp2px(18.0F), false));
        binding.hotWordReclerView.setAdapter(hotWordAdapter);
        hotScenicAdapter = new HotSearchAdapter(hotScenicAreas);
        binding.hotScenicReclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.hotScenicReclerView.addItemDecoration(new GridSpacingItemDecoration(1, SizeUtils.dp2px(18.0F), false));
        binding.hotScenicReclerView.setAdapter(hotScenicAdapter);
        hotWordAdapter.setOnItemClickListener(new HotWordClickListener(this));
        hotScenicAdapter.setOnItemClickListener(new SearchSpotClickListener(this));

        // A parsable cached hot search is shown at once and then refreshed from the network; a
        // parse failure falls back to the network alone, and hotSearchJson keeps the bad string,
        // so the refresh does not match it and overwrites the cache.
        hotSearchJson = cache.decodeString("CACHE_HOT_SEARCH_JSON");
        if (TextUtils.isEmpty(hotSearchJson)) {
            loadHotSearch();
        } else {
            try {
                hotSearch = GsonUtils.fromJson(hotSearchJson, HotSearchBean.class);
                applyCachedHotSearch();
                loadHotSearch();
            } catch (Exception e) {
                e.printStackTrace();
                loadHotSearch();
            }
        }

        // A parsable cached city list is used as it is, with no network refresh; loadCityList only
        // sets provinces and does not write this cache key.
        cityListJson = cache.decodeString("CACHE_CITY_LIST_JSON");
        if (TextUtils.isEmpty(cityListJson)) {
            loadCityList();
        } else {
            try {
                provinces = GsonUtils.fromJson(cityListJson, new TypeToken<List<ProvinceBean>>(){}.getType());
            } catch (Exception e) {
                e.printStackTrace();
                loadCityList();
            }
        }

        // Focuses the input and keeps the soft keyboard visible so typing can start at once.
        binding.searchInput.setFocusable(true);
        binding.searchInput.setFocusableInTouchMode(true);
        binding.searchInput.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        FrameLayout target = binding.floatView;
        // Keys that were never written decode as 0, which places the floating view at the top-left
        // corner.
        float x = cache.decodeFloat("CACHE_FLOAT_VIEW_X");
        float y = cache.decodeFloat("CACHE_FLOAT_VIEW_Y");

        target.setX(x);
        target.setY(y);
    }

    /**
     * Adds to the lists without clearing them, which is correct only because it runs once in
     * initView while both are still empty. The first hot word becomes the hint, so an empty search
     * then uses it.
     */
    public final void applyCachedHotSearch() {
        if (hotSearch == null) return;
        hotWords.addAll(hotSearch.getHot_words());
        hotScenicAreas.addAll(hotSearch.getHot_scenic_area());
        hotWordAdapter.setNewData(hotWords);
        hotScenicAdapter.setNewData(hotScenicAreas);
        if (!hotWords.isEmpty()) {
            binding.searchInput.setHint((String) hotWords.get(0));
        }
    }

    /**
     * Returns false for any action other than IME search so the editor handles it; true marks the
     * action as handled. The search button passes IME_ACTION_SEARCH to reach the same path.
     */
    public final boolean handleSearchAction(int actionId) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.searchInput.getWindowToken(), 0);

        keyword = binding.searchInput.getText().toString().trim();
        // An empty input falls back to the hint, which normally holds the first hot word.
        if (TextUtils.isEmpty(keyword)) {
            keyword = binding.searchInput.getHint().toString().trim();
        }

        // With neither text nor hint, the screen returns to the history view and a toast asks for
        // input; no request is sent.
        if (TextUtils.isEmpty(keyword)) {
            binding.searchResult.setVisibility(View.GONE);
            binding.cityContainer.setVisibility(View.GONE);
            binding.emptyStateLl.setVisibility(View.GONE);
            binding.historyTitle.setVisibility(View.VISIBLE);
            binding.clearHistoryButton.setVisibility(View.VISIBLE);
            binding.historyTagFlowLayout.setVisibility(View.VISIBLE);
            ToastUtil.show("请输入搜索内容", Toast.LENGTH_LONG);
            return true;
        }

        // The loader has to exist before the request, because the callbacks hide it; page is reset
        // so the response replaces the old results.
        this.initLoader();
        page = 1;
        loadScenicAreas();
        // History is saved and then read back so the hidden tag list already has the new order
        // when closeOrFinish shows it again.
        saveSearchHistory(keyword);
        binding.historyTitle.setVisibility(View.GONE);
        binding.clearHistoryButton.setVisibility(View.GONE);
        binding.historyTagFlowLayout.setVisibility(View.GONE);
        binding.separateLine.setVisibility(View.GONE);
        searchHistory = loadSearchHistory();
        if (historyAdapter != null) {
            historyAdapter.data = searchHistory;
            historyAdapter.notifyDataChanged();
        }
        return true;
    }

    /**
     * Keeps history newest-first with no duplicates and at most 8 entries. Example: stored "a,b,"
     * splits to [a, b]; saving "b" removes it and puts it first, giving "b,a,". A new ninth entry
     * pushes out the oldest.
     */
    public final void saveSearchHistory(String keyword) {
        if (TextUtils.isEmpty(keyword)) return;

        String historyStr = cache.decodeString("CACHE_SEARCH_HISTORY", "");
        List<String> historyList = new ArrayList<>(Arrays.asList(historyStr.split(",")));
        // String.split always returns at least one element, so this branch runs even for empty
        // storage: "" gives [""], saving "k" stores "k,," and reading that back gives [k], because
        // split drops trailing empty strings.
        if (historyList.size() > 0) {
            for (int i = 0; i < historyList.size(); i++) {
                if (keyword.equals(historyList.get(i))) {
                    historyList.remove(i);
                    break;
                }
            }
            historyList.add(0, keyword);
            // Keep at most 8 entries
            if (historyList.size() > 8) {
                historyList.remove(historyList.size() - 1);
            }
            StringBuilder newHistoryStr = new StringBuilder();
            for (int i = 0; i < historyList.size(); i++) {
                newHistoryStr.append(historyList.get(i) + ",");
            }
            cache.encode("CACHE_SEARCH_HISTORY", newHistoryStr.toString());
        } else {
            cache.encode("CACHE_SEARCH_HISTORY", keyword + ",");
        }
    }

    /**
     * A trailing comma yields no empty entry, because split drops trailing empty strings.
     */
    public final List<String> loadSearchHistory() {
        String[] entries = cache.decodeString("CACHE_SEARCH_HISTORY", "").split(",");
        ArrayList<String> historyList = new ArrayList<>(Arrays.asList(entries));
        // An empty stored history splits into a single empty entry
        if (historyList.size() == 1 && historyList.get(0).equals("")) {
            historyList.clear();
        }
        return historyList;
    }

    /**
     * Matches the keyword to a city, updates the city card, then requests one page of results for
     * keyword and page. The matching runs again for every page request.
     */
    public final void loadScenicAreas() {
        if (provinces != null) {
            cityName = "";
            provinceName = "";
            cityThumbUrl = "";
            // First pass matches cities whose name appears inside the keyword; break leaves only
            // the inner loop, so a match in a later province overwrites an earlier one.
            for (ProvinceBean province : provinces) {
                for (CityBean city : province.getScenic_cities()) {
                    if (keyword.contains(city.getName())) {
                        selectedCity = city;
                        cityName = city.getName();
                        provinceName = province.getName();
                        cityThumbUrl = city.getThumb_pic();
                        break;
                    }
                }
            }
            // Second pass overrides the first with an exact name match. Example: if names "X" and
            // "XY" are both listed and the keyword is "XY", pass one may settle on either, and
            // pass two picks "XY".
            for (ProvinceBean province : provinces) {
                for (CityBean city : province.getScenic_cities()) {
                    if (city != null && !TextUtils.isEmpty(city.getName())) {
                        if (TextUtils.equals(keyword, city.getName())) {
                            selectedCity = city;
                            cityName = city.getName();
                            provinceName = province.getName();
                            cityThumbUrl = city.getThumb_pic();
                            break;
                        }
                    }
                }
            }
            // A rounded, center-cropped thumbnail and the names are shown only when a city
            // matched.
            if (!TextUtils.isEmpty(cityName)) {
                Glide.with(this).load(cityThumbUrl).transform(new CenterCrop(), new RoundedCornersTransform(8)).into(binding.cityImage);
                binding.cityName.setText(cityName);
                binding.provinceName.setText(provinceName);
                binding.cityContainer.setVisibility(View.VISIBLE);
            } else {
                binding.cityContainer.setVisibility(View.GONE);
            }
        }

        // Latitude and longitude are sent as strings. The onCreated handler acts only on a 201
        // status, and onSuccess handles paging.
        ApiManager.getInstance().searchScenicAreas(keyword, String.valueOf(latitude), String.valueOf(longitude), page, pageSize, new ResponseCallback<BaseResponseBean<HomeBean>>() {
            @Override
            public void onCreated(Call<BaseResponseBean<HomeBean>> call, Response<BaseResponseBean<HomeBean>> response) {
                pageLoader.hide();
                if (response.code() == 201) {
                    if (response.body() != null && response.body().getData() != null) {
                        binding.searchResult.setVisibility(View.VISIBLE);
                        // Replaces the field's reference with the server list, so later page-1
                        // results clear and refill this list object.
                        scenicAreas = response.body().getData().getScenic_areas();
                        scenicAreaAdapter.setNewData(scenicAreas);
                        if (!scenicAreas.isEmpty() && scenicAreas.size() != 0) {
                            binding.emptyStateLl.setVisibility(View.GONE);
                        } else {
                            binding.emptyStateLl.setVisibility(View.VISIBLE);
                        }
                    } else {
                        binding.emptyStateLl.setVisibility(View.VISIBLE);
                    }
                }
            }
            @Override
            public void onSuccess(Call<BaseResponseBean<HomeBean>> call, Response<BaseResponseBean<HomeBean>> response) {
                pageLoader.hide();
                if (response.body() != null && response.body().getData() != null) {
                    // Page 1 clears and refills the list in place and scrolls to the top; later
                    // pages go through addData and close the load-more state.
                    if (page == 1) {
                        scenicAreas.clear();
                        binding.searchResult.scrollToPosition(0);
                        binding.searchResult.setVisibility(View.VISIBLE);
                        scenicAreas.addAll(response.body().getData().getScenic_areas());
                        scenicAreaAdapter.setNewData(scenicAreas);
                    } else {
                        scenicAreaAdapter.addData(response.body().getData().getScenic_areas());
                        scenicAreaAdapter.loadMoreComplete();
                    }
                    // Example: current_page 3 with total_pages 3 ends load-more, so no fourth page
                    // is requested.
                    if (response.body().getData().getCurrent_page() >= response.body().getData().getTotal_pages()) {
                        scenicAreaAdapter.loadMoreEnd();
                    }
                    if (scenicAreas.isEmpty()) {
                        binding.emptyStateLl.setVisibility(View.VISIBLE);
                    } else {
                        binding.emptyStateLl.setVisibility(View.GONE);
                    }
                } else {
                    binding.emptyStateLl.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onFailure(Call<?> call, Throwable t) {
                // On failure the loader is hidden and a failed later page marks load-more as failed;
                // earlier results and the empty state stay.
                pageLoader.hide();
                if (page > 1) {
                    scenicAreaAdapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * Builds a new LoadingHelper over the result list and adapter, replacing any earlier one; the
     * integer settings are passed through as they are.
     */
    public final void initLoader() {
        RecyclerView searchResult = binding.searchResult;
        LoadingHelper.Builder builder = new LoadingHelper.Builder(searchResult);
        builder.loadingLayoutId = 2131427510;
        builder.adapter = scenicAreaAdapter;
        builder.cornerRadius = 20;
        builder.duration = 1000;
        builder.preLoadNumber = 8;
        builder.setBackgroundColor(2131034446);
        builder.hideContentOnShow = true;
        pageLoader = builder.build();
    }

    @Override
    public void onBackPressed() {
        closeOrFinish();
    }

    /**
     * Back works in two steps: from visible results it clears the input and restores the history
     * views, and only otherwise does it finish.
     */
    public final void closeOrFinish() {
        if (binding.searchResult.getVisibility() == View.VISIBLE) {
            binding.searchResult.setVisibility(View.GONE);
            binding.emptyStateLl.setVisibility(View.GONE);
            binding.cityContainer.setVisibility(View.GONE);
            binding.searchInput.setText("");
            binding.historyTitle.setVisibility(View.VISIBLE);
            binding.clearHistoryButton.setVisibility(View.VISIBLE);
            binding.historyTagFlowLayout.setVisibility(View.VISIBLE);
            binding.separateLine.setVisibility(View.VISIBLE);
        } else {
            finish();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Only when both the live position and the cached position are zero does the view move to
        // its default spot.
        if (binding.floatView.getPositionX() == 0.0F && binding.floatView.getPositionY() == 0.0F
                && cache.decodeFloat("CACHE_FLOAT_VIEW_X") == 0.0F && cache.decodeFloat("CACHE_FLOAT_VIEW_Y") == 0.0F) {
            // No position saved yet: use the default one
            float x = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(122.0F);
            float y = ScreenUtils.getScreenHeight() - SizeUtils.dp2px(161.0F);
            FrameLayout target = binding.floatView;
            target.setX(x);
            target.setY(y);
        } else {
            // onPause saves the position on every pause, so the cache holds the position from the
            // last pause.
            FrameLayout target = binding.floatView;
            float x = cache.decodeFloat("CACHE_FLOAT_VIEW_X");
            float y = cache.decodeFloat("CACHE_FLOAT_VIEW_Y");
            target.setX(x);
            target.setY(y);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The host is paused before its position is read and stored.
        binding.floatView.onHostPause();
        cache.encode("CACHE_FLOAT_VIEW_X", binding.floatView.getPositionX());
        cache.encode("CACHE_FLOAT_VIEW_Y", binding.floatView.getPositionY());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with onHostPause() in onPause.
        binding.floatView.onHostResume();
    }

    /**
     * Refreshes hot words and hot scenic areas. Failures are ignored, so cached content stays on
     * screen.
     */
    public final void loadHotSearch() {
        ApiManager.getInstance();
        ResponseCallback<BaseResponseBean<HotSearchBean>> callback = new ResponseCallback<BaseResponseBean<HotSearchBean>>() {
            @Override
            public void onCreated(Call<BaseResponseBean<HotSearchBean>> call, Response<BaseResponseBean<HotSearchBean>> response) {
            }
            @Override
            public void onSuccess(Call<BaseResponseBean<HotSearchBean>> call, Response<BaseResponseBean<HotSearchBean>> response) {
                if (response.body() != null && response.body().getData() != null) {
                    HotSearchBean newHotSearchBean = response.body().getData();
                    // The response is compared as re-serialized JSON against the cached string;
                    // identical data leaves the cache and lists untouched.
                    if (TextUtils.equals(hotSearchJson, GsonUtils.toJson(newHotSearchBean))) return;
                    cache.encode("CACHE_HOT_SEARCH_JSON", GsonUtils.toJson(newHotSearchBean));
                    // Unlike applyCachedHotSearch, this clears both lists first, so cached entries
                    // are replaced and not duplicated.
                    hotWords.clear();
                    hotScenicAreas.clear();
                    hotWords.addAll(response.body().getData().getHot_words());
                    hotScenicAreas.addAll(response.body().getData().getHot_scenic_area());
                    hotWordAdapter.setNewData(hotWords);
                    hotScenicAdapter.setNewData(hotScenicAreas);
                    if (!hotWords.isEmpty()) {
                        binding.searchInput.setHint((String) hotWords.get(0));
                    }
                }
            }
            @Override
            public void onFailure(Call<?> call, Throwable t) {
            }
        };
        Call call = RetrofitClient.getInstance().getApiService().getHotSearchWords();
        RetrofitClient.getInstance().enqueue(callback, call);
    }

    /**
     * Sets provinces only on success; until then, searches show no city card. Failures are
     * ignored.
     */
    public final void loadCityList() {
        ApiManager.getInstance();
        ResponseCallback<BaseResponseBean<ScenicProvincesBean>> callback = new ResponseCallback<BaseResponseBean<ScenicProvincesBean>>() {
            @Override
            public void onCreated(Call<BaseResponseBean<ScenicProvincesBean>> call, Response<BaseResponseBean<ScenicProvincesBean>> response) {
            }
            @Override
            public void onSuccess(Call<BaseResponseBean<ScenicProvincesBean>> call, Response<BaseResponseBean<ScenicProvincesBean>> response) {
                if (response.body() != null && response.body().getData() != null) {
                    provinces = response.body().getData().getScenic_provinces();
                }
            }
            @Override
            public void onFailure(Call<?> call, Throwable t) {
            }
        };
        Call call = RetrofitClient.getInstance().getApiService().getScenicProvinces();
        RetrofitClient.getInstance().enqueue(callback, call);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The search button's id is tv_search, even though the binding names the view
        // searchButton.
        if (id == R.id.back) {
            closeOrFinish();
        } else if (id == R.id.tv_search) {
            handleSearchAction(EditorInfo.IME_ACTION_SEARCH);
        } else if (id == R.id.cityContainer) {
            // A sticky post lets a subscriber that registers after this screen finishes still
            // receive the city, which may be from an earlier match.
            EventBus.getDefault().postSticky(new EventBusMessageEvent("EVENT_CITY_ID", selectedCity));
            finish();
        } else if (id == R.id.clear_history_button) {
            // Clears both the stored string and the in-memory list that the adapter shares, then
            // refreshes the tag layout.
            cache.encode("CACHE_SEARCH_HISTORY", "");
            searchHistory.clear();
            binding.historyTitle.setVisibility(View.GONE);
            binding.clearHistoryButton.setVisibility(View.GONE);
            if (historyAdapter != null) {
                historyAdapter.data = searchHistory;
                historyAdapter.notifyDataChanged();
            }
        }
    }

    /**
     * Opens ScenerySpotClusterActivity with the scenic-area id under KEY_SCENIC_AREA_ID, using the
     * base activity's class-plus-bundle start method.
     */
    public static void startScenerySpotCluster(SearchActivity activity, long scenicId) {
        Bundle bundle = new Bundle();
        bundle.putLong("KEY_SCENIC_AREA_ID", scenicId);
        activity.startActivity(ScenerySpotClusterActivity.class, bundle);
    }
}
