/*
 * Handles a tap on a search result by posting the scenic area at that position on the default
 * EventBus and then closing the search screen, so the choice reaches whatever subscriber listens
 * for that event.
 */
package app.ui.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenlano.tour.zyyy.bean.EventBusMessageEvent;
import com.zenlano.tour.zyyy.ui.activity.CBSearchActivity;

import org.greenrobot.eventbus.EventBus;

public class CBSearchItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final CBSearchActivity activity;

    public CBSearchItemClickListener(CBSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes scenicAreas directly, so that list must keep the adapter's row
        // order.
        EventBus.getDefault().post(new EventBusMessageEvent("EVENT_SEARCH_SCENIC_AREA", activity.scenicAreas.get(position)));
        activity.finish();
    }
}
