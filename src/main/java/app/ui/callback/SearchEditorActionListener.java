/*
 * Forwards keyboard editor actions from the search input to SearchActivity.handleSearchAction. Its
 * boolean result tells the TextView whether the action was consumed.
 */
package app.ui.callback;

import android.view.KeyEvent;
import android.widget.TextView;

import com.zenlano.tour.zyyy.ui.activity.SearchActivity;

public class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final SearchActivity searchActivity;

    public SearchEditorActionListener(SearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return this.searchActivity.handleSearchAction(actionId);
    }
}
