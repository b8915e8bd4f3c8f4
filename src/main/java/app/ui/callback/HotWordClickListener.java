/*
 * Runs a search when a hot word is tapped in SearchActivity. The tapped word becomes the keyword
 * and the input text, and a fresh first page of scenic areas is loaded. The suggestion and history
 * panels are then hidden. Finally the word is saved to search history and the history is read
 * back, so the history adapter shows it.
 */
package app.ui.callback;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenlano.tour.zyyy.databinding.ActivitySearchBinding;
import com.zenlano.tour.zyyy.ui.activity.SearchActivity;

public class HotWordClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final SearchActivity searchActivity;

    public HotWordClickListener(SearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        searchActivity.binding.searchInput.setText("");
        searchActivity.keyword = (String) searchActivity.hotWords.get(position);
        searchActivity.binding.searchInput.setText(searchActivity.keyword);
        // Puts the cursor at the end of the inserted word.
        searchActivity.binding.searchInput.setSelection(searchActivity.binding.searchInput.length());
        // An empty hot word skips loading but is still saved to history below.
        if (!TextUtils.isEmpty(searchActivity.keyword)) {
            searchActivity.initLoader();
            // page is reset to 1 here because load-more requests only ever increment it.
            searchActivity.page = 1;
            searchActivity.loadScenicAreas();
        }
        searchActivity.binding.hotSearchLayout.setVisibility(View.GONE);
        searchActivity.binding.historyTagFlowLayout.setVisibility(View.GONE);
        searchActivity.binding.searchResult.setVisibility(View.GONE);
        searchActivity.binding.clearHistoryButton.setVisibility(View.GONE);
        searchActivity.saveSearchHistory(searchActivity.keyword);
        searchActivity.searchHistory = searchActivity.loadSearchHistory();
        // The history adapter may not exist yet; when it does, it takes the reloaded list and
        // redraws.
        if (searchActivity.historyAdapter != null) {
            searchActivity.historyAdapter.data = searchActivity.searchHistory;
            searchActivity.historyAdapter.notifyDataChanged();
        }
    }
}
