package app.ui.callback;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.zenlano.tour.zyyy.ui.activity.CBSearchActivity;
import com.zenlano.tour.zyyy.widget.flowlayout.FlowLayout;
import com.zenlano.tour.zyyy.widget.flowlayout.TagFlowLayout;

/**
 * Puts the tapped history entry into the search box and searches for it.
 */
public class CBSearchTagClickListener implements TagFlowLayout.OnTagClickListener {

    public final CBSearchActivity activity;

    public CBSearchTagClickListener(CBSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTagClick(View view, int position, FlowLayout parent) {
        activity.binding.searchInput.setText(activity.searchHistory.get(position));
        activity.binding.searchInput.setSelection(activity.binding.searchInput.length());
        activity.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }
}
