/*
 * Long-press listener for the help screen's list. It ignores the adapter, view and position and
 * returns the same result for every press.
 */
package app.ui.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenlano.tour.zyyy.ui.activity.HelpActivity;

public class HelpAdapterListener implements BaseQuickAdapter.OnItemLongClickListener {

    public final HelpActivity activity;

    public HelpAdapterListener(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Does nothing with the long click; false leaves it unconsumed.
        return false;
    }
}
