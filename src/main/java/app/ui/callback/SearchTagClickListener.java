/*
 * Repeats a past search when a history tag is tapped. It copies the tapped entry into the keyword
 * and the search box, puts the cursor at the end, and calls the activity's search handler with the
 * keyboard's search action id.
 */
package app.ui.callback;

import android.view.View;
import android.widget.EditText;

import com.zenlano.tour.zyyy.ui.activity.SearchActivity;
import com.zenlano.tour.zyyy.widget.flowlayout.FlowLayout;
import com.zenlano.tour.zyyy.widget.flowlayout.TagFlowLayout;

public class SearchTagClickListener implements TagFlowLayout.OnTagClickListener {

    public final SearchActivity activity;

    public SearchTagClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTagClick(View view, int position, FlowLayout parent) {
        // Put the tapped history entry into the search box and search for it
        activity.binding.searchInput.setText("");
        // The position indexes searchHistory, so it must be the same list the tag adapter shows.
        activity.keyword = activity.searchHistory.get(position);
        activity.binding.searchInput.setText(activity.keyword);
        EditText searchInput = activity.binding.searchInput;
        searchInput.setSelection(searchInput.length());
        // 3 is the IME search action id also checked in CityEditorActionListener, so the activity
        // treats this call like a search key press.
        activity.handleSearchAction(3);
    }
}
