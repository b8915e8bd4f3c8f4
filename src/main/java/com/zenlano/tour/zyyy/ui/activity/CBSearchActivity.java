/*
 * Searches scenic areas by keyword near the coordinates given in the starting intent and keeps a
 * short keyword history in MMKV. A search runs through onEditorAction, which is reached from
 * onClick and from the editor action listener. It trims the input, calls requestSearch for page 1
 * and then rewrites the stored history. requestSearch loads results into the adapter and switches
 * between the history, results and empty-result layouts. hideSearchOrFinish goes back from the
 * results to the history before it closes the screen. The floating play view's position is shared
 * with other screens through the same MMKV keys.
 */
package com.zenlano.tour.zyyy.ui.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenlano.tour.zyyy.network.ApiManager;
import com.zenlano.tour.zyyy.network.ResponseCallback;
import app.ui.callback.CBSearchTagAdapter;
import app.ui.callback.CBSearchTagClickListener;
import app.ui.callback.CBSearchItemClickListener;
import app.ui.callback.CBSearchLoadMoreListener;
import app.ui.callback.CBSearchEditorActionListener;
import app.network.StatusBarHelper;
import app.network.ToastUtil;
import com.zenlano.tour.zyyy.widget.adapter.SearchHistoryAdapter;

import com.zenlano.tour.zyyy.BaseActivity;
import com.zenlano.tour.zyyy.R;
import com.zenlano.tour.zyyy.bean.BaseResponseBean;
import com.zenlano.tour.zyyy.bean.HomeBean;
import com.zenlano.tour.zyyy.bean.ScenicAreaBean;
import com.zenlano.tour.zyyy.databinding.ActivitySearchCbBinding;
import com.zenlano.tour.zyyy.ui.adapter.AroundSearchAdapter;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * @Description 风景名胜页面搜索界面
 **/
public class CBSearchActivity extends BaseActivity<ActivitySearchCbBinding> implements  View.OnClickListener {

    /**
     * Keywords parsed from the comma-joined cache string, newest first; the tag adapter gets this
     * list, and it is replaced after each search.
     */
    public List<String> searchHistory;

    public SearchHistoryAdapter historyAdapter;

    public AroundSearchAdapter resultAdapter;

    /**
     * Intent extra keys for the search centre; an extra that was not passed is read as 0.0.
     */
    public static final String KEY_LATITUDE = "KEY_LATITUDE";
    public static final String KEY_LONGITUDE = "KEY_LONGITUDE";

    /**
     * Sent as strings with every search request.
     */
    public double latitude,longitude;

    public MMKV cache;

    /**
     * Page 1 means a fresh search whose results replace the list, and higher pages are appended;
     * each request asks for 20 items.
     */
    public int page = 1, pageSize = 20;

    /**
     * Backing list for resultAdapter; onCreated replaces this reference with the list from the
     * response.
     */
    public List<ScenicAreaBean> scenicAreas = new ArrayList<>();

    /**
     * Trimmed text of the last submitted search; requestSearch sends it and passes it to the
     * adapter.
     */
    public String keyword;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_cb;
    }

    @Override
    public void initPresenter() {
        StatusBarHelper.setTransparentStatusBar(this, R.color.white_main, true);

        StatusBarHelper.applyStatusBarStyle(this);

        latitude = getIntent().getDoubleExtra(KEY_LATITUDE, 0.0);

        longitude = getIntent().getDoubleExtra(KEY_LONGITUDE, 0.0);

        cache = MMKV.defaultMMKV();
    }

    @Override
    public void initView() {

        // Tapping outside an input field closes the keyboard.
        com.blankj.utilcode.util.KeyboardUtils.clickBlankArea2HideSoftInput();

        searchHistory = loadSearchHistory();

        // With no history, the history area stays visible, but its clear button is hidden and the
        // cancel text is shown.
        if (searchHistory.size() == 0) {
            binding.historyLayout.setVisibility(View.VISIBLE);
            binding.clearButton.setVisibility(View.GONE);
            binding.cancelText.setVisibility(View.VISIBLE);
        }
        // historyAdapter points to the same adapter, so later code can swap its data and refresh
        // the tags.
        CBSearchTagAdapter tagAdapter = new CBSearchTagAdapter(this,searchHistory);
        historyAdapter = tagAdapter;
        binding.tagLayout.setAdapter(tagAdapter);

        binding.tagLayout.setOnTagClickListener(new CBSearchTagClickListener(this));

        //清空搜索历史点击事件
        binding.clearButton.setOnClickListener(this);

        //返回按钮点击
        binding.backButton.setOnClickListener(this);

        //搜索按钮点击事件
        binding.searchText.setOnClickListener(this);

        binding.searchInput.setOnEditorActionListener(new CBSearchEditorActionListener(this));

        resultAdapter = new AroundSearchAdapter(scenicAreas);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(resultAdapter);

        resultAdapter.setOnItemClickListener(new CBSearchItemClickListener(this));

        resultAdapter.setOnLoadMoreListener(new CBSearchLoadMoreListener(this), binding.recyclerView);

        // Keeps the load-more footer off while the results do not fill the screen.
        resultAdapter.disableLoadMoreIfNotFullPage();

        binding.searchInput.setFocusable(true);
        binding.searchInput.setFocusableInTouchMode(true);
        // Gives the input focus and asks the window to keep the keyboard open, so typing can start
        // at once.
        binding.searchInput.requestFocus();

        Window window = getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        //获取上次悬浮按钮位置
        FrameLayout layout = binding.floatPlayView;
        float x =cache.decodeFloat("CACHE_FLOAT_VIEW_X");
        float y = cache.decodeFloat("CACHE_FLOAT_VIEW_Y");
        layout.setX(x);
        layout.setY(y);
    }

    //请求搜索结果
    public final void requestSearch() {

        // Each of the three callbacks hides this loading indicator again.
        showLoading("");

        resultAdapter.keyword = keyword;

        ApiManager.getInstance().searchScenicAreas(keyword, String.valueOf(latitude), String.valueOf(longitude), page,
                pageSize, new ResponseCallback<BaseResponseBean<HomeBean>>() {

                    @Override
                    public void onCreated(Call<BaseResponseBean<HomeBean>> call,Response<BaseResponseBean<HomeBean>> response) {
                        hideLoading();
                        // onCreated acts only on status 201; for any other code it just hides the
                        // loading indicator.
                        if (response.code() != 201) {
                            return;
                        }

                        // Without data, the empty-result layout is shown and the list stays as it
                        // was.
                        if (response.body() == null || response.body().getData() == null) {
                            binding.hotLayout.setVisibility(View.VISIBLE);
                            return;
                        }

                        binding.recyclerView.setVisibility(View.VISIBLE);
                        // Replaces the whole list, whatever the page number is.
                        scenicAreas = response.body().getData().getScenic_areas();
                        resultAdapter.setNewData(scenicAreas);
                        if (scenicAreas.isEmpty()||scenicAreas.size()==0) {
                            binding.hotLayout.setVisibility(View.VISIBLE);
                        } else {
                            binding.hotLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onSuccess(Call<BaseResponseBean<HomeBean>> call,Response<BaseResponseBean<HomeBean>> response) {
                        hideLoading();
                        if (response.body() == null||response.body().getData() == null) {
                            binding.hotLayout.setVisibility(View.VISIBLE);
                            return;
                        }

                        // Page 1 clears the list, scrolls to the top and refills it; later pages
                        // are appended, and the footer's loading state is ended.
                        if (page == 1) {
                            scenicAreas.clear();
                            binding.recyclerView.scrollToPosition(0);
                            binding.recyclerView.setVisibility(View.VISIBLE);
                            scenicAreas.addAll(response.body().getData().getScenic_areas());
                            resultAdapter.setNewData(scenicAreas);
                        } else {
                            resultAdapter.addData(response.body().getData().getScenic_areas());
                            resultAdapter.loadMoreComplete();
                        }

                        // Once the current page reaches the total, for example page 3 of 3, the
                        // footer shows that nothing more can load.
                        if (response.body().getData().getCurrent_page() >= response.body().getData().getTotal_pages()) {
                            resultAdapter.loadMoreEnd();
                        }

                        if (scenicAreas.isEmpty()) {
                            binding.hotLayout.setVisibility(View.VISIBLE);
                        } else {
                            binding.hotLayout.setVisibility(View.GONE);
                        }
                    }

                    // Network failures show no message; a failed later page marks load-more as failed.
                    @Override
                    public void onFailure(Call<?> call, Throwable e) {
                        hideLoading();
                        if (page > 1) {
                            resultAdapter.loadMoreFail();
                        }
                    }
                });
    }

    /**
     * Reads the comma-joined history string. split drops trailing empty strings, so a,b, gives [a,
     * b]. An empty stored string splits into a single empty entry, which is removed so an empty
     * list comes back. The result is a new ArrayList that the caller may change.
     */
    public final List<String> loadSearchHistory() {
        String historyJson = cache.decodeString("CACHE_SEARCH_HISTORY","");
        String[] historyArray = historyJson.split(",");
        List<String> history= new ArrayList<>(Arrays.asList(historyArray));
        if (history.size() == 1 && history.get(0).equals("")) {
            history.clear();
        }
        return history;
    }


    /**
     * Shared by the back press and the back click: when results are visible, hides them, clears
     * the input and shows the history again; otherwise closes the screen.
     */
    public final void hideSearchOrFinish() {
        if (binding.recyclerView.getVisibility() == View.VISIBLE) {

            binding.recyclerView.setVisibility(View.GONE);
            binding.hotLayout.setVisibility(View.GONE);

            binding.searchInput.setText("");
            binding.historyLayout.setVisibility(View.VISIBLE);
            binding.clearButton.setVisibility(View.VISIBLE);
            binding.tagLayout.setVisibility(View.VISIBLE);
            binding.cancelText.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    /**
     * Returns false for any action other than search, leaving it unhandled; returns true once a
     * search action has been handled, including when the input is empty.
     */
    public final boolean onEditorAction(int actionId) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.searchInput.getWindowToken(), 0);
        keyword = binding.searchInput.getText().toString().trim();
        // A blank trimmed input sends no request; it brings back the history layout and asks the
        // user to type something.
        if (TextUtils.isEmpty(keyword)) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.hotLayout.setVisibility(View.GONE);
            binding.historyLayout.setVisibility(View.VISIBLE);
            binding.clearButton.setVisibility(View.VISIBLE);
            binding.tagLayout.setVisibility(View.VISIBLE);
            binding.cancelText.setVisibility(View.GONE);
            ToastUtil.show("请输入搜索内容", Toast.LENGTH_LONG);
            return true;
        }

        // Each new keyword starts again at page 1, so its results replace the old list.
        page = 1;

        requestSearch();

        // History is saved after the request is sent, while the response is still pending.
        if (!TextUtils.isEmpty(keyword)) {
            String historyJson = cache.decodeString("CACHE_SEARCH_HISTORY","");
            String[] historyArray = historyJson.split(",");
            // 获取本地历史数据
            List<String> history= new ArrayList<>(Arrays.asList(historyArray));
            if (history.size() > 0) {
                // 查找重复项，移除它们
                for (int i = 0; i < history.size(); i++) {
                    if (keyword.equals(history.get(i))) {
                        history.remove(i);
                        break;
                    }
                }

                // 将新项添加到列表开头
                history.add(0, keyword);

                // 确保列表不会超过限制的大小（8个）
                final int MAX_SEARCH_HISTORY = 8;
                // At most one entry was added after the duplicate was removed, so dropping one
                // from the end keeps the limit; with 8 stored and a new keyword, the oldest one
                // goes.
                if (history.size() > MAX_SEARCH_HISTORY) {
                    history.remove(history.size() - 1);
                }

                // 更新缓存
                StringBuilder sb = new StringBuilder();
                // Each entry is followed by a comma, so [a, b] is stored as a,b,;
                // loadSearchHistory relies on split dropping that trailing empty part.
                for (int i = 0; i < history.size(); i++) {
                    sb.append(history.get(i) + ",");
                }
                cache.encode("CACHE_SEARCH_HISTORY",sb.toString());
            } else {
                // Reached when the stored string splits into no entries at all.
                cache.encode("CACHE_SEARCH_HISTORY",keyword+",");
            }
        }
        binding.historyLayout.setVisibility(View.GONE);
        binding.clearButton.setVisibility(View.GONE);
        binding.tagLayout.setVisibility(View.GONE);
        binding.cancelText.setVisibility(View.GONE);

        // Reloads from the cache instead of reusing the local list, so the tags show exactly what
        // was stored.
        searchHistory = loadSearchHistory();

        if(historyAdapter!= null){
        historyAdapter.data = searchHistory;
            historyAdapter.notifyDataChanged();
        }
        return true;
    }


    @Override
    public void onBackPressed() {

        hideSearchOrFinish();
    }

    /**
     * Chooses by view id: the search id runs the same path as the search action, the back id steps
     * back or closes, and the delete id clears the stored and shown history.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.searchTextView) {
            onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        } else if (id == R.id.backImageView) {
            hideSearchOrFinish();
        } else if (id == R.id.deleteImageView) {
            cache.encode("CACHE_SEARCH_HISTORY","");
            // This is the list the tag adapter holds, so clearing it and notifying the adapter
            // empties the tags.
            searchHistory.clear();

            binding.historyLayout.setVisibility(View.VISIBLE);
            binding.clearButton.setVisibility(View.GONE);
            binding.cancelText.setVisibility(View.VISIBLE);

            if (historyAdapter !=null) {
                historyAdapter.data = searchHistory;
                historyAdapter.notifyDataChanged();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        //保存播放按钮位置信息
        binding.floatPlayView.onHostPause();
        // Saved under the keys all these screens share, so the view keeps its place on the next
        // screen.
        cache.encode("CACHE_FLOAT_VIEW_X",binding.floatPlayView.getPositionX());
        cache.encode("CACHE_FLOAT_VIEW_Y",binding.floatPlayView.getPositionY());
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.floatPlayView.onHostResume();
    }
}
