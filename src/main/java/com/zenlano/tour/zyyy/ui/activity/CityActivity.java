/*
 * Runs a city picker. A left list of provinces, with an added "全部" entry first, drives a
 * three-column grid on the right. The grid holds a located-city row, every city grouped under
 * first-letter headers, and then each province's cities under a province header; scrolling the
 * grid moves the left selection to match. Province data is built first from the JSON cached in
 * MMKV, then refreshed from the network, and the lists are rebuilt only when the sorted server
 * result differs from the cache. buildCityGroups must fill cityList before setupLinkageViews,
 * because the span lookup and the click and scroll handlers all index into it. A keyword search
 * matches a city locally, pages scenic areas from the server into a second grid, and a one-shot
 * location fix fills the located-city cell; each choice is posted as a sticky EventBus event
 * before the activity finishes.
 */
package com.zenlano.tour.zyyy.ui.activity;

import android.Manifest;
import com.bumptech.glide.Glide;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.GsonUtils;

import com.zenlano.tour.zyyy.network.ApiManager;
import com.zenlano.tour.zyyy.network.ResponseCallback;
import com.zenlano.tour.zyyy.network.RetrofitClient;
import app.ui.callback.CityEditorActionListener;
import app.ui.callback.CityItemClickListener;
import app.ui.callback.CitySelectClickListener;
import app.ui.callback.CityLoadMoreListener;
import app.ui.callback.CityPermissionClickListener;
import app.ui.callback.CitySideBarListener;
import app.network.StatusBarHelper;
import com.zenlano.tour.zyyy.image.RoundedCornersTransform;
import app.tour.guide.core.widget.loading.list.LoadingHelper;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import app.ui.dialog.PermissionDialog;
import com.zenlano.tour.zyyy.BaseActivity;
import com.zenlano.tour.zyyy.bean.BaseResponseBean;
import com.zenlano.tour.zyyy.bean.CityBean;
import com.zenlano.tour.zyyy.bean.EventBusMessageEvent;
import com.zenlano.tour.zyyy.bean.HomeBean;
import com.zenlano.tour.zyyy.bean.ProvinceBean;
import com.zenlano.tour.zyyy.bean.ScenicAreaBean;
import com.zenlano.tour.zyyy.bean.ScenicProvincesBean;
import com.zenlano.tour.zyyy.databinding.ActivityCityBinding;
import com.zenlano.tour.zyyy.ui.adapter.CityAdapter;
import com.zenlano.tour.zyyy.ui.adapter.LinkageLeftAdapter;
import com.zenlano.tour.zyyy.ui.adapter.LinkageRightAdapter;
import com.zenlano.tour.zyyy.ui.adapter.SearchAdapter;
import com.zenlano.tour.zyyy.ui.adapter.linkage.LinkageRecyclerViewAdater;
import com.zenlano.tour.zyyy.widget.GridSpacingItemDecoration;
import com.google.gson.reflect.TypeToken;
import com.jlertele.sidebar.SideBarView;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 城市
 */
public class CityActivity extends BaseActivity<ActivityCityBinding> {

    // 有序集合(省份、城市)
    public List<ProvinceBean> provinces;
    /**
     * Flat list shown by the right grid. viewType 0 marks a header that spans the full row, 2
     * marks the location cell, and any other type is a city cell. Each entry's title is the name
     * of its section, and the left-click handler and the scroll sync both match on that title.
     */
    public List<CityBean> cityList;

    // 左侧导航试图的适配器(省份)
    public LinkageLeftAdapter leftAdapter;
    // 右侧联动滚动试图的适配器(城市、省份，标题)
    public LinkageRightAdapter rightAdapter;

    // 初始选中的左侧位置(默认0)
    public int initialPosition = 0;

    // 按字母排序的全部城市
    public List<CityBean> sortedCities;

    // 字母定位(城市)
    public CityAdapter cityAdapter;
    /**
     * Backing list for cityAdapter; the adapter is built on this same list instance in initView.
     */
    public List<CityBean> cityItems = new ArrayList<>();

    // 字母比较器(省)
    public ProvinceBeanComparator provinceComparator;
    // 字母比较器(城)
    public CityBeanComparator cityComparator;

    // 获取缓存
    public MMKV kvStore;
    // 返回页面时是否重新定位
    public boolean needLocationOnRestart = false;
    //缓存城市数据
    public String cachedCityJson;

    // 百度定位
    public LocationClient locationClient;
    // 城市(默认)
    public String currentCity = "";
    /**
     * Intent extra key read in initPresenter into currentCity.
     */
    public static final String KEY_CITY = "KEY_CITY";

    // 默认定位
    public double mLatitude = 39.9146957;
    /**
     * These coordinates stay at their defaults until locationListener gets a fix. searchCity sends
     * both as strings with every search request.
     */
    public double mLongitude = 116.4039281;
    /**
     * Page sent to the search API. 1 means the response replaces the results, and a higher page
     * means the response is appended. The search button resets it to 1.
     */
    public int page = 1;
    public int pageSize = 20;

    /**
     * Search results. On page 1 the list is cleared and refilled, then handed to searchAdapter.
     */
    public List<ScenicAreaBean> scenicAreas = new ArrayList<>();

    // 搜索关键词
    public String keyword;

    /**
     * Last location fix. The location cell posts it only when it is non-null and currentCity is
     * non-empty; otherwise the cell asks for permission again.
     */
    public BDLocation location;

    /**
     * Province list read only by searchCity. It is a separate list from provinces, so the "全部"
     * entry that buildCityGroups prepends to provinces never appears here.
     */
    public List<ProvinceBean> allProvinces = new ArrayList<>();

    /**
     * Index letters for the side bar. There are 27 entries, so initView sizes the bar to 28 item
     * heights.
     */
    public String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    /**
     * 目标项在可见范围之后时，先滚动到该项并设置此标记，
     * 在onScrolled中再把目标项移动到顶部
     */
    public boolean scrollPending = false;

    /**
     * Built anew by showLoadingOverlay before each search; every search callback calls hide on it.
     */
    public LoadingHelper loadingHelper;

    public SearchAdapter searchAdapter;
    public PermissionDialog listHelper;

    /**
     * The selected* fields hold searchCity's local match, and a click on searchCityLayout posts
     * selectedCity.
     */
    public String selectedCityName;
    public String selectedProvince;
    public CityBean selectedCity;
    public String selectedThumbPic;

    /**
     * 将内容滚动到指定位置
     */
    public static void scrollToCityPosition(CityActivity activity, int n) {
        // The cast works because rvCity uses a GridLayoutManager, which extends
        // LinearLayoutManager. The method puts item n at the top of the grid in one of three ways.
        // If n is at or above the first visible item, it jumps there directly. If n is on screen,
        // it scrolls by that child's top; for example, with first=10 and n=15 it uses child 5. If
        // n is below the screen, it jumps there and raises scrollPending so that onScrolled
        // finishes the alignment once the new rows are laid out.
        LinearLayoutManager mLayoutManager = (LinearLayoutManager) activity.binding.rvCity.getLayoutManager();
        int firstItem = mLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mLayoutManager.findLastVisibleItemPosition();
        if (n <= firstItem) { // 跳转位置在第一个可见项之前，直接滚动到该位置
            mLayoutManager.scrollToPositionWithOffset(n, 0);
        } else if (n <= lastItem) { // 在中间部分
            // Child indices start at the first visible adapter position, so the adapter position
            // minus firstItem gives the child to measure.
            int index = n - firstItem;
            if (index >= 0 && index <= mLayoutManager.getChildCount()) {
                int top = mLayoutManager.getChildAt(index).getTop();
                activity.binding.rvCity.scrollBy(0, top);
            }
        } else { // 在后面部分，设置标记并滚动到该位置，在onScrolled中再移动
            // The flag must be set before the jump, because the jump itself fires onScrolled,
            // which reads the flag and scrollTargetIndex.
            activity.scrollPending = true;
            mLayoutManager.scrollToPositionWithOffset(n, 0);
        }
    }

    /**
     * 打开景区页面
     */
    public static void startScenerySpotCluster(CityActivity activity, long scenicAreaId) {
        Bundle bundle = new Bundle();
        // The receiving activity reads the id under this key.
        bundle.putLong("KEY_SCENIC_AREA_ID", scenicAreaId);
        activity.startActivity(ScenerySpotClusterActivity.class, bundle);
    }

    @Override
    public int getLayoutId() {
        return 2131427376;
    }

    @Override
    public void initPresenter() {
        StatusBarHelper.setTransparentStatusBar(this, 2131034436, true);
        StatusBarHelper.applyStatusBarStyle(this);
        // The extra may be absent. Every later use goes through TextUtils.isEmpty, which treats
        // null and "" alike.
        this.currentCity = getIntent().getStringExtra(KEY_CITY);
        this.provinceComparator = new ProvinceBeanComparator();
        this.cityComparator = new CityBeanComparator();
        // kvStore and the two comparators are created here because initView and loadCityList use
        // them.
        this.kvStore = MMKV.defaultMMKV();
    }

    @Override
    public void initView() {
        // With a cached JSON the grid is built at once from it and then refreshed from the
        // network; without one, only the network load runs.
        cachedCityJson = kvStore.decodeString("CACHE_CITY_LIST_JSON");
        if (TextUtils.isEmpty(cachedCityJson)) {
            this.loadCityList();
        } else {
            try {
                // The JSON is parsed twice so that provinces and allProvinces hold separate
                // objects. buildCityGroups then adds headers and "全部" only to the first copy.
                this.provinces = GsonUtils.fromJson(cachedCityJson, new TypeToken<List<ProvinceBean>>() {
                }.getType());
                this.allProvinces.addAll(GsonUtils.fromJson(cachedCityJson, new TypeToken<List<ProvinceBean>>() {
                }.getType()));
                this.buildCityGroups();
                this.setupLinkageViews();
                // Even after a good cache load, the server list is still fetched; loadCityList
                // compares it with cachedCityJson and rebuilds only on a difference.
                this.loadCityList();
            } catch (Exception e) {
                e.printStackTrace();
                // If the cached JSON fails to parse, the code falls back to the network load
                // alone.
                this.loadCityList();
            }
        }
        //获取缓存的悬浮球
        FrameLayout floatView = binding.floatView;
        // This restores the floating view position that onPause saved. Missing keys read as 0,
        // which puts the view at the top-left.
        float x = kvStore.decodeFloat("CACHE_FLOAT_VIEW_X");
        float y = kvStore.decodeFloat("CACHE_FLOAT_VIEW_Y");
        floatView.setX(x);
        floatView.setY(y);
        binding.ivBack.setOnClickListener(view -> {
            onBackPressed();//返回
        });
        binding.tvSearch.setOnClickListener(view -> {
            // A blank or whitespace-only keyword is ignored. Otherwise the loader is shown and
            // page is reset, so the response replaces earlier results instead of appending to
            // them.
            keyword = binding.searchInput.getText().toString().trim();//获取输入的城市
            if (TextUtils.isEmpty(keyword)) return;
            showLoadingOverlay();
            page = 1;
            this.searchCity();
        });
        // The empty listener makes the mask clickable, so taps on it are consumed and never reach
        // the views beneath.
        binding.searchMask.setOnClickListener(view -> {
        });
        binding.searchCityLayout.setOnClickListener(view -> {
            //回传数据
            EventBus.getDefault().postSticky(new EventBusMessageEvent("EVENT_CITY_ID", selectedCity));
            finish();
        });
        binding.searchInput.setOnEditorActionListener(new CityEditorActionListener(this));
        // 右侧索引
        SideBarView sideBar = binding.sideBar;
        List letterList = Arrays.asList(letters);
        sideBar.letters = letterList;
        // 按字母数量设置索引栏高度
        ViewGroup.LayoutParams layoutParams = sideBar.getLayoutParams();
        int size = sideBar.letters.size();
        int itemHeight = sideBar.itemHeight;
        // The bar is one item taller than the letter count. With 27 letters and an itemHeight of
        // h, the height is 28h.
        layoutParams.height = size * itemHeight + itemHeight;
        sideBar.setLayoutParams(layoutParams);
        sideBar.postInvalidate();
        // Touch moves on the index letters are handed to CitySideBarListener with this activity.
        binding.sideBar.letterChangeListener = new CitySideBarListener(this);//索引滑动触发
        //中心显示
        cityAdapter = new CityAdapter(cityItems);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvLetterCity.setLayoutManager(layoutManager);
        binding.rvLetterCity.setAdapter(cityAdapter);
        // 列表点击事件
        cityAdapter.setOnItemClickListener(new CitySelectClickListener(this));
        this.searchAdapter = new SearchAdapter(this.scenicAreas);
        // Search results show in two columns with 16dp spacing; the final argument leaves the
        // outer edges without spacing.
        RecyclerView.LayoutManager layoutManager2 = new GridLayoutManager(this, 2);
        binding.rvSearch.setLayoutManager(layoutManager2);
        binding.rvSearch.addItemDecoration(new GridSpacingItemDecoration(2, SizeUtils.dp2px(16.0F), false));
        searchAdapter.setOnItemClickListener(new CityItemClickListener(this));//item点击
        searchAdapter.setOnLoadMoreListener(new CityLoadMoreListener(this), binding.rvSearch);//加载更多
        // Load-more stays off while the first page does not fill the list.
        searchAdapter.disableLoadMoreIfNotFullPage();
        // requestLocationPermission runs at this point only when both location permissions are
        // already granted; its result callback then starts the location client.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        ) {
            //请求定位权限
            this.requestLocationPermission();
        }
    }

    /**
     * 构建城市分组数据。
     */
    public final void buildCityGroups() {
        // This mutates provinces in place. Each province's city list gets a header at index 0, and
        // every entry in that list gets the province name as its title; then "全部" is prepended.
        // Run it once per freshly loaded list, because a second run would add the headers and "全部"
        // again.
        if (provinces == null) {
            return;
        }//没有省份，就不执行

        cityList = new ArrayList<>();
        sortedCities = new ArrayList<>();//城市

        for (ProvinceBean province : provinces) {

            // A province with no city list gets no header. It still appears in the left list, but
            // clicking it finds no matching title in the grid, so the grid does not move.
            if (province.getScenic_cities() == null) {
                continue;
            }

            // Copied before the header is inserted, so sortedCities holds only real cities. They
            // are copies, so the letter loop's 全部-X titles stay out of the province sections.
            sortedCities.addAll(GsonUtils.fromJson(GsonUtils.toJson(province.getScenic_cities()), new TypeToken<List<CityBean>>() {
            }.getType()));

            // viewType 0 makes the span lookup give this header all three columns.
            CityBean cityBean = new CityBean();
            cityBean.setViewType(0);
            cityBean.setTitle(province.getName());
            province.getScenic_cities().add(0, cityBean);//添加省份标题

            for (CityBean city : province.getScenic_cities()) {
                city.setTitle(province.getName());//重新设置('省份')
            }
            // Province sections are appended in the order of provinces, which loadCityList has
            // already sorted with provinceComparator.
            cityList.addAll(province.getScenic_cities());
        }
        ProvinceBean provinceBean = new ProvinceBean();
        provinceBean.setName("全部");
        // "全部" is added only after the loop, so it gets no header or section of its own; a left
        // click on it scrolls straight to position 0.
        provinces.add(0, provinceBean);//添加"全部"省份

        //城市列表(按字母排序)
        Collections.sort(sortedCities, cityComparator);//在集合中添加标题
        // A header is inserted in front of the first city of each new letter. Trace for letters
        // [A, A, B]: at i=0, "" differs from A, so header A is inserted and the list is [hA, A1,
        // A2, B]. At i=1 and i=2 the letter matches, so only the titles are set. At i=3, B
        // differs, header B goes in, and the result is [hA, A1, A2, hB, B].
        String letter = "";
        for (int i = 0; i < sortedCities.size(); i++) {
            //追加title条件判断
            if (TextUtils.equals(letter, sortedCities.get(i).getFirstLetter())) {
                sortedCities.get(i).setTitle("全部-" + sortedCities.get(i).getFirstLetter());//存对应的first拼音
                continue;
            }
            letter = sortedCities.get(i).getFirstLetter();//更新letter
            CityBean cityBean = new CityBean();
            cityBean.setViewType(0);
            cityBean.setTitle("全部-" + letter);
            //中间添加title项(新的first)
            sortedCities.add(i, cityBean);
            // After the insert, the city that was at i now sits at i+1. The next pass reaches it
            // with a matching letter, so the loop never inserts a second header for it.
            sortedCities.get(i + 1).setTitle("全部-" + letter);//紧跟的城市,同步title
        }
        //添加全部
        cityList.addAll(0, sortedCities);
        //添加已经定位的城市
        CityBean cityBean = new CityBean();
        cityBean.setViewType(0);
        cityBean.setTitle("定位城市");
        CityBean cityBean2 = new CityBean();
        cityBean2.setViewType(2);
        cityBean2.setTitle("定位城市");
        if (TextUtils.isEmpty(this.currentCity)) {
            // "定位" is shown when no city is known, and "定位中" when one was passed in.
            // locationListener later replaces this name with the city it reports.
            cityBean2.setName("定位");
        } else {
            cityBean2.setName("定位中");
        }
        cityList.add(0, cityBean2);
        cityList.add(0, cityBean);
    }

    /**
     * The custom tip shows only on the first request, read with a default of true, and only while
     * either permission is missing. onLocationPermissionResult clears the flag and hides the tip,
     * so the tip appears at most until the first answer.
     */
    public final void requestLocationPermission() {
        // 如果第一次请求权限  自定义权限弹窗
        if (kvStore.decodeBool("CACHE_FIRST_LOCATION", true) // 第一次定位
                && // 权限都没有获取到
                (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                )
        ) {
            //展示权限弹窗
            binding.permissionTip.setVisibility(View.VISIBLE);
        }

        // Both permissions are requested together, and the outcome goes to
        // onLocationPermissionResult.
        new com.permissionx.guolindev.PermissionMediator(this).permissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
        ).request(this::onLocationPermissionResult);
    }

    public final void loadCityList() {
        ResponseCallback<BaseResponseBean<ScenicProvincesBean>> callback = new ResponseCallback<BaseResponseBean<ScenicProvincesBean>>() {
            @Override
            public void onCreated(Call<BaseResponseBean<ScenicProvincesBean>> call, Response<BaseResponseBean<ScenicProvincesBean>> response) {
            }

            @Override
            public void onSuccess(Call<BaseResponseBean<ScenicProvincesBean>> call, Response<BaseResponseBean<ScenicProvincesBean>> response) {
                // A response with no body or data changes nothing on screen.
                if (response.body() != null && response.body().getData() != null) {
                    //有缓存
                    if (!TextUtils.isEmpty(cachedCityJson)) {
                        List<ProvinceBean> scenic_provinces = response.body().getData().getScenic_provinces();
                        if (scenic_provinces != null) {
                            Collections.sort(scenic_provinces, provinceComparator);
                        }
                        // 与缓存相同，无需更新
                        if (TextUtils.equals(cachedCityJson, GsonUtils.toJson(scenic_provinces))) {
                            return;
                        }
                    }

                    // provinces and allProvinces now share the same province objects, but in
                    // different lists, so "全部" still goes only into provinces.
                    provinces = response.body().getData().getScenic_provinces();
                    if (provinces != null) {
                        allProvinces.clear();
                        allProvinces.addAll(response.body().getData().getScenic_provinces());
                        Collections.sort(provinces, provinceComparator);
                        // 缓存到本地，以便下次打开
                        kvStore.encode("CACHE_CITY_LIST_JSON", GsonUtils.toJson(provinces));
                        buildCityGroups();//构建分组数据。
                        setupLinkageViews();
                    }
                }
            }

            // Failures are ignored. A grid built from the cache stays as it is; without a cache
            // the grid stays unset.
            @Override
            public void onFailure(Call<?> call, Throwable t) {
            }
        };
        Call call = RetrofitClient.getInstance().getApiService().getScenicProvinces();
        RetrofitClient.getInstance().enqueue(callback, call);
    }

    /**
     * 设置联动视图。
     */
    public final void setupLinkageViews() {
        // 初始化头部
        binding.tvTitle.setText(provinces.get(0).getName());
        // 设置左侧导航视图
        binding.rvProvince.setLayoutManager(new LinearLayoutManager(this));
        // 设置右侧联动滚动试图
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        // The span lookup reads cityList, which is the same list the right adapter shows. Headers
        // take all three columns and other rows take one. For example, [hA, A1, A2, A3, A4] lays
        // out as the header row, then A1 A2 A3, then A4.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 每个item占据的列数
                if (cityList.get(position).getViewType() == 0) {
                    return 3;
                }
                return 1;
            }
        });
        binding.rvCity.setLayoutManager(gridLayoutManager);
        // 加载适配器
        leftAdapter = new LinkageLeftAdapter(this, provinces);
        (leftAdapter.recyclerView = binding.rvProvince).setAdapter(leftAdapter);
        // The adapter gets the cityList object itself, so locationListener's rename of the
        // location cell shows after notifyItemChanged.
        rightAdapter = new LinkageRightAdapter(this, cityList);
        binding.rvCity.setAdapter(rightAdapter);
        // 监听点击
        leftAdapter.onItemClickListener = new LinkageRecyclerViewAdater.OnItemClickListener() {
            // Clicks that arrive while the grid is moving are dropped. Setting hasSelection pins
            // the left highlight, so onScrolled will not move it until the user touches the grid.
            // The search takes the first entry whose title equals the province name, which is that
            // province's header at the head of its section. scrollTargetIndex is set before
            // scrolling because the deferred alignment in onScrolled reads it.
            @Override
            public void onItemClick(View view, int getPosition) {
                // 状态为正在滚动时，不切换，不会导致城市索引跳动
                if (binding.rvCity.getScrollState() != RecyclerView.SCROLL_STATE_IDLE)
                    return;
                // 刷新左侧选中项
                leftAdapter.hasSelection = true;
                leftAdapter.selectedPosition = getPosition;
                leftAdapter.notifyDataSetChanged();
                String provinceName = leftAdapter.data.get(getPosition).getName();
                if (TextUtils.equals("全部", provinceName)) {
                    scrollTargetIndex = 0;
                    scrollToCityPosition(CityActivity.this, 0);
                    return;
                }
                // 在右侧列表中查找该省份
                for (int i = 0; i < rightAdapter.data.size(); i++) {
                    if (TextUtils.equals(provinceName, rightAdapter.data.get(i).getTitle())) {
                        // 移动右侧列表到该省份
                        scrollTargetIndex = i;
                        scrollToCityPosition(CityActivity.this, i);
                        break;
                    }
                }
            }
        };
        // 加载适配器
        rightAdapter.onItemClickListener = new LinkageRecyclerViewAdater.OnItemClickListener() {
            // Header rows do nothing when clicked. The location cell either asks for permission
            // again or posts the stored fix. Any other row posts its own CityBean. Both posts are
            // sticky, and the activity then finishes.
            @Override
            public void onItemClick(View view, int getPosition) {
                if (rightAdapter.data.get(getPosition).getViewType() == 0) {
                    return;
                } else if (rightAdapter.data.get(getPosition).getViewType() == 2) {
                    // 尚未定位，请求定位权限
                    if (TextUtils.isEmpty(currentCity) || location == null) {
                        requestLocationPermission();
                    } else {
                        EventBus.getDefault().postSticky(new EventBusMessageEvent("EVENT_BD_LOCATION", location));
                        finish();//定位
                    }
                } else {
                    EventBus.getDefault().postSticky(new EventBusMessageEvent("EVENT_CITY_ID", rightAdapter.data.get(getPosition)));
                    finish();//点击某个城市
                }
            }
        };
        // 右侧滚动视图监听
        binding.rvCity.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) binding.rvCity.getLayoutManager();
                if (scrollPending) {
                    scrollPending = false;
                    int n = scrollTargetIndex - mLayoutManager.findFirstVisibleItemPosition();
                    if (0 <= n && n <= mLayoutManager.getChildCount()) {
                        int top = mLayoutManager.getChildAt(n).getTop();
                        binding.rvCity.scrollBy(0, top);
                    }
                } else {
                    // 滚动中同步标题和左侧选中项
                    int firstCompletelyVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
                    binding.tvTitle.setText(rightAdapter.data.get(firstCompletelyVisibleItemPosition).getTitle());
                    String title = rightAdapter.data.get(firstCompletelyVisibleItemPosition).getTitle();
                    if (!leftAdapter.hasSelection
                            && !TextUtils.equals(title, leftAdapter.data.get(leftAdapter.selectedPosition).getName())
                            && !TextUtils.isEmpty(title)) {
                        for (int i = 0; i < leftAdapter.data.size(); i++) {
                            if (TextUtils.equals(leftAdapter.data.get(i).getName(), title)) {
                                leftAdapter.selectedPosition = i;
                                leftAdapter.notifyDataSetChanged();
                                LinearLayoutManager leftLayoutManager = (LinearLayoutManager) leftAdapter.recyclerView.getLayoutManager();
                                int leftFirstItem = leftLayoutManager.findFirstVisibleItemPosition();
                                int leftLastItem = leftLayoutManager.findLastVisibleItemPosition();
                                // 选中项不在可见范围内时滚动左侧列表
                                if (i > leftFirstItem && i < leftLastItem) {
                                    return;
                                }
                                leftLayoutManager.scrollToPosition(i);
                                return;
                            }
                        }
                    }
                }
            }
        });
        //监听去掉选中的状态
        binding.rvCity.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the grid releases the pin set by a left click. Returning false lets
                // the grid still handle the touch as a scroll.
                leftAdapter.hasSelection = false;
                return false;
            }
        });
        // 初始化左侧背景指示
        binding.rvCity.post(new Runnable() {
            @Override
            public void run() {
                if (initialPosition <= 0)
                    return;
                // 状态为正在滚动时，不切换，不会导致城市索引跳动
                if (binding.rvCity.getScrollState() != RecyclerView.SCROLL_STATE_IDLE)
                    return;
                // 刷新左侧选中项
                leftAdapter.hasSelection = true;
                leftAdapter.selectedPosition = initialPosition;
                leftAdapter.notifyDataSetChanged();
                String provinceName = leftAdapter.data.get(initialPosition).getName();
                // 在右侧列表中查找该省份
                for (int i = 0; i < rightAdapter.data.size(); i++) {
                    if (TextUtils.equals(provinceName, rightAdapter.data.get(i).getTitle())) {
                        // 移动右侧列表到该省份
                        scrollTargetIndex = i;
                        scrollToCityPosition(CityActivity.this, i);
                        break;
                    }
                }
            }
        });
    }

    /**
     * Adapter position of the last requested scroll target, read by the deferred step in
     * onScrolled.
     */
    public int scrollTargetIndex;

    // 注册接口并开始定位
    public BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {
        // The fix is stored for the location cell, and its coordinates replace the defaults used
        // by searchCity. Then the first viewType 2 entry is renamed to the reported city. Its
        // index in cityList equals its adapter position, so only that row is refreshed. If the
        // grid has not been built yet, only the fields change.
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            //获取定位的城市
            CityActivity.this.currentCity = bdLocation.getCity();
            location = bdLocation;
            mLatitude = bdLocation.getLatitude();
            mLongitude = bdLocation.getLongitude();
            if (cityList != null && cityList.size() > 0) {
                int i = 0;
                for (CityBean cityBean : cityList) {
                    // 更新定位显示区域。
                    if (cityBean.getViewType() == 2) {
                        // 已定位过，展示定位城市
                        cityBean.setName(currentCity);
                        // 更新视图
                        rightAdapter.notifyItemChanged(i);
                        break;
                    }
                    i++;
                }
            }
        }
    };

    // 授权回调
    public void onLocationPermissionResult(boolean allGranted, List grantedPermissions, List deniedPermissions) {
        // The first-request flag is cleared whatever the answer, so the custom tip will not show
        // again.
        kvStore.encode("CACHE_FIRST_LOCATION", false);
        binding.permissionTip.setVisibility(View.GONE);
        // 已允许
        if (allGranted) {
            //同意App开启隐私权限
            LocationClient.setAgreePrivacy(true);//第三方SDK获取隐私权同意
            try {
                if (locationClient != null) {
                    // Any earlier client is unregistered and stopped before a new one replaces it,
                    // so repeated grants do not leave two clients reporting to locationListener.
                    locationClient.unRegisterLocationListener(locationListener);
                    locationClient.stop();
                }
                locationClient = new LocationClient(this);
                LocationClientOption option = new LocationClientOption(); // 获取定位方式策略
                option.setOpenGps(true); // 是否打开gps进行定位
                option.setCoorType("gcj02"); // 设置坐标系
                // A scan span of 0 asks for a single fix, so locationListener normally runs once
                // per start.
                option.setScanSpan(0); // 设置定位间隔，0代表单次定位
                option.setIsNeedAddress(true); // 可选，设置是否需要地址信息，默认不需要
                option.setIsNeedLocationDescribe(true); // 可选，设置是否需要地址描述
                locationClient.setLocOption(option); // 设置定位参数
                locationClient.registerLocationListener(locationListener); // 注册接口并开始定位
                locationClient.start(); // 开始定位
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } else {
            // When permission is denied, a dialog is shown, and its positive button is handled by
            // CityPermissionClickListener.
            new AlertDialog.Builder(this).setMessage("定位需要访问 “位置”，请到 “应用信息 -> 权限” 中授予！").setPositiveButton("去手动授权", new CityPermissionClickListener(this)).setNegativeButton("取消", null).show();
        }
    }

    @Override
    public void onBackPressed() {

        // While search results are showing, back only closes them and clears the input; a second
        // back finishes the activity.
        if (binding.searchResultLayout.getVisibility() == View.VISIBLE) {

            binding.searchResultLayout.setVisibility(View.GONE);
            binding.searchInput.setText("");

            return;
        }
        finish();
    }

    @Override
    public void onDestroy() {

        if (locationClient != null) {
            // The client exists only after a granted request, hence the null check.
            locationClient.stop();
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

        // The position saved here is read back in initView the next time the activity is created.
        binding.floatView.onHostPause();

        //保存悬浮球位置
        kvStore.encode("CACHE_FLOAT_VIEW_X", binding.floatView.getPositionX());
        kvStore.encode("CACHE_FLOAT_VIEW_Y", binding.floatView.getPositionY());
    }

    @Override
    public void onRestart() {
        super.onRestart();

        // The flag is cleared after each restart, so a set flag triggers at most one new request.
        if (needLocationOnRestart) {//返回页面后重新请求定位
            requestLocationPermission();
        }

        needLocationOnRestart = false;
    }

    @Override
    public void onResume() {
        super.onResume();

        binding.floatView.onHostResume();
    }

    /**
     * 比较器(省)
     */
    public class ProvinceBeanComparator implements Comparator {
        @Override
        public int compare(Object lhs, Object rhs) {
            // "@" sorts before everything and "#" after everything; other letters use String
            // order. For example, ("B", "#") gives -1, and ("C", "A") is positive. A null letter
            // throws here.
            ProvinceBean place1 = (ProvinceBean) lhs;
            ProvinceBean place2 = (ProvinceBean) rhs;
            if (place1.getLetter().equals("@") || place2.getLetter().equals("#")) {
                return -1;
            } else if (place1.getLetter().equals("#") || place2.getLetter().equals("@")) {
                return 1;
            } else {
                return place1.getLetter().compareTo(place2.getLetter());
            }
        }
    }

    /**
     * 比较器(城)
     */
    public class CityBeanComparator implements Comparator {

        @Override
        public int compare(Object lhs, Object rhs) {
            // Same ordering as for provinces, applied to firstLetter. buildCityGroups relies on
            // this order to place each letter group after a single header.
            CityBean place1 = (CityBean) lhs;
            CityBean place2 = (CityBean) rhs;
            if (place1.getFirstLetter().equals("@") || place2.getFirstLetter().equals("#")) {
                return -1;
            } else if (place1.getFirstLetter().equals("#") || place2.getFirstLetter().equals("@")) {
                return 1;
            } else {
                return place1.getFirstLetter().compareTo(place2.getFirstLetter());
            }
        }
    }

    /**
     * 搜索景区
     */
    public final void searchCity() {
        // 隐藏键盘
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                binding.searchInput.getWindowToken(), 0);// 隐藏输入法
        // The result panel opens even when no city data has loaded, and then the city card stays
        // hidden.
        binding.searchResultLayout.setVisibility(View.VISIBLE);
        if (allProvinces.isEmpty()) {
            binding.searchCityLayout.setVisibility(View.GONE);
        } else {
            selectedCityName = "";
            selectedProvince = "";
            selectedThumbPic = "";
            // 匹配全部景点  例如 输入关键字 杭州市西湖风景名胜区
            for (ProvinceBean provinceBean : allProvinces) {
                if (provinceBean.getScenic_cities() == null) {
                    continue;
                }
                for (CityBean cityBean : provinceBean.getScenic_cities()) {
                    if (cityBean != null && !TextUtils.isEmpty(cityBean.getName())) {
                        // 匹配到「杭州市」
                        if (keyword.contains(cityBean.getName())) {
                            selectedCity = cityBean;
                            selectedCityName = cityBean.getName();
                            selectedProvince = provinceBean.getName();
                            selectedThumbPic = cityBean.getThumb_pic();
                            break;//找到目标城市名称，退出
                        }
                    }
                }
            }
            // 精确匹配城市名称
            for (ProvinceBean provinceBean : allProvinces) {
                if (provinceBean.getScenic_cities() == null) {
                    continue;
                }
                for (CityBean cityBean : provinceBean.getScenic_cities()) {
                    if (cityBean != null && !TextUtils.isEmpty(cityBean.getName())) {
                        if (TextUtils.equals(keyword, cityBean.getName())) {
                            selectedCity = cityBean;
                            selectedCityName = cityBean.getName();
                            selectedProvince = provinceBean.getName();
                            selectedThumbPic = cityBean.getThumb_pic();
                            break;//找到目标城市名称，退出
                        }
                    }
                }
            }
            // 如果查不到
            if (TextUtils.isEmpty(selectedCityName)) {
                binding.searchCityLayout.setVisibility(View.GONE);
            } else {
                // 展示城市
                Glide.with(this)
                        .load(selectedThumbPic)
                        .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new RoundedCornersTransform(8))
                        .into(binding.ivCityThumb);
                binding.tvCityName.setText(selectedCityName);
                binding.tvProvinceName.setText(selectedProvince);
                binding.searchCityLayout.setVisibility(View.VISIBLE);
            }
        }
        // 开始输入关键字，显示景区
        ApiManager.getInstance().searchScenicAreas(keyword,
                String.valueOf(mLatitude),
                String.valueOf(mLongitude),
                page, pageSize, new ResponseCallback<BaseResponseBean<HomeBean>>() {
                    @Override
                    public void onCreated(Call<BaseResponseBean<HomeBean>> call, Response<BaseResponseBean<HomeBean>> response) {
                        // When the response code is 201, this replaces scenicAreas with the
                        // returned list and toggles the empty view; for any other code it only
                        // hides the loader.
                        loadingHelper.hide();
                        if (response.code() == 201) {
                            if (response.body() != null && response.body().getData() != null) {
                                binding.rvSearch.setVisibility(View.VISIBLE);
                                scenicAreas = response.body().getData().getScenic_areas();
                                searchAdapter.setNewData(scenicAreas);
                                if (scenicAreas.isEmpty() || scenicAreas.size() == 0) {
                                    binding.emptyView.setVisibility(View.VISIBLE);
                                } else {
                                    binding.emptyView.setVisibility(View.GONE);
                                }
                            } else {
                                binding.emptyView.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onSuccess(Call<BaseResponseBean<HomeBean>> call, Response<BaseResponseBean<HomeBean>> response) {
                        loadingHelper.hide();
                        if (response.body() != null && response.body().getData() != null) {
                            // Page 1 clears and refills scenicAreas and scrolls back to the top.
                            // Later pages are appended through the adapter and end that load-more
                            // round.
                            if (page == 1) {
                                scenicAreas.clear();
                                binding.rvSearch.scrollToPosition(0);
                                binding.rvSearch.setVisibility(View.VISIBLE);
                                scenicAreas.addAll(response.body().getData().getScenic_areas());
                                searchAdapter.setNewData(scenicAreas);
                            } else {
                                searchAdapter.addData(response.body().getData().getScenic_areas());
                                searchAdapter.loadMoreComplete();
                            }
                            // Load-more stops once current_page reaches total_pages. For example,
                            // with current 3 and total 3, loadMoreEnd is called.
                            if (response.body().getData().getCurrent_page() >= response.body().getData().getTotal_pages()) {
                                // 加载完毕
                                searchAdapter.loadMoreEnd();
                            }
                            if (scenicAreas.isEmpty()) {
                                binding.emptyView.setVisibility(View.VISIBLE);
                            } else {
                                binding.emptyView.setVisibility(View.GONE);
                            }
                        } else {
                            binding.emptyView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<?> call, Throwable t) {
                        loadingHelper.hide();
                        // Only a failed later page is reported to the adapter so the user can
                        // retry; a failed first page just hides the loader.
                        if (page > 1) {
                            searchAdapter.loadMoreFail();
                        }
                    }
                });
    }

    /**
     * 展示浮层
     */
    public final void showLoadingOverlay() {
        // A new helper is built over rvSearch for every search and stored so the response
        // callbacks can hide it. It shows 8 placeholder rows and hides the list's content while it
        // is visible.
        LoadingHelper.Builder builder = new LoadingHelper.Builder(binding.rvSearch);
        builder.loadingLayoutId = 2131427510;
        builder.adapter = searchAdapter;
        builder.cornerRadius = 20; // 设置圆角半径
        builder.duration = 1000; // 设置显示时长
        builder.preLoadNumber = 8; // 占位条数
        builder.setBackgroundColor(2131034446); // 设置浮层背景颜色
        builder.hideContentOnShow = true; // 是否隐藏RecyclerView内容
        loadingHelper = builder.build();
    }
}
