package app.ui.callback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenlano.tour.zyyy.ui.activity.HelpActivity;

/**
 * Keeps a reference to the HelpActivity that created it.
 */
public class HelpAdapterListener implements BaseQuickAdapter.e_2 {

    public final HelpActivity activity;

    public HelpAdapterListener(HelpActivity activity) {
        this.activity = activity;
    }
}
