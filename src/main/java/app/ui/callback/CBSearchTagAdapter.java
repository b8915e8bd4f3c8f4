package app.ui.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenlano.tour.zyyy.ui.activity.CBSearchActivity;
import com.zenlano.tour.zyyy.widget.adapter.SearchHistoryAdapter;
import com.zenlano.tour.zyyy.widget.flowlayout.FlowLayout;

import java.util.List;

/**
 * The history tags of the scenic search page, as SearchTagAdapter makes them for SearchActivity.
 */
public class CBSearchTagAdapter extends SearchHistoryAdapter {

    public final CBSearchActivity activity;

    public CBSearchTagAdapter(CBSearchActivity activity, List list) {
        super(list);
        this.activity = activity;
    }

    @Override
    public View getView(FlowLayout parent, int position, Object item) {
        TextView tagText = (TextView) LayoutInflater.from(activity).inflate(2131427621, parent, false);
        tagText.setText((String) item);
        return tagText;
    }
}
