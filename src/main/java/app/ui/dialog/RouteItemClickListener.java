package app.ui.dialog;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenlano.tour.zyyy.bean.EventBusMessageEvent;
import com.zenlano.tour.zyyy.widget.dialog.Route2Dialog;

import org.greenrobot.eventbus.EventBus;

/**
 * Route picked in Route2Dialog: shows its introduction, marks it and posts its index.
 */
public class RouteItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final Route2Dialog dialog;

    public RouteItemClickListener(Route2Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (position == dialog.adapter.selectedPosition) {
            return;
        }
        dialog.introText.setText(dialog.routes.get(position).getIntroduction());
        dialog.adapter.selectedPosition = position;
        dialog.adapter.notifyDataSetChanged();
        EventBus.getDefault().post(new EventBusMessageEvent("EVENT_ROUTE_POPUP_CLICK_ITEM", position));
    }
}
