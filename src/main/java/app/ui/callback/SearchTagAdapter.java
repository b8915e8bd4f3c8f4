/*
 * Supplies the views for the search-history flow layout. Each entry is cast to String and inflated
 * as a TextView from one fixed layout resource, then given that text.
 */
package app.ui.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenlano.tour.zyyy.widget.adapter.SearchHistoryAdapter;

import com.zenlano.tour.zyyy.databinding.ActivitySearchBinding;
import com.zenlano.tour.zyyy.ui.activity.SearchActivity;
import com.zenlano.tour.zyyy.widget.flowlayout.FlowLayout;

import java.util.List;

public class SearchTagAdapter extends SearchHistoryAdapter {

    public final SearchActivity activity;

    public SearchTagAdapter(SearchActivity activity, List list) {
        super(list);
        this.activity = activity;
    }

    @Override
    public View getView(FlowLayout parent, int position, Object item) {
        // Every list item must be a String, or this cast fails.
        return createTag((String) item);
    }

    public View createTag(String text) {
        // The flow layout is given as parent with attachToRoot false, so the tag gets that
        // parent's layout params and the flow layout still adds it itself.
        TextView tagText = (TextView) LayoutInflater.from(activity).inflate(
                2131427621,
                activity.binding.historyTagFlowLayout,
                false);
        tagText.setText(text);
        return tagText;
    }
}
