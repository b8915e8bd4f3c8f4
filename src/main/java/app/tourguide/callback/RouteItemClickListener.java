package app.tourguide.callback;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenlano.tour.zyyy.bean.EventBusMessageEvent;
import com.zenlano.tour.zyyy.ui.fragment.RouteFragment;

import org.greenrobot.eventbus.EventBus;

public class RouteItemClickListener implements BaseQuickAdapter.d_2 {

    public final RouteFragment fragment;

    public RouteItemClickListener(RouteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(BaseQuickAdapter adapter, View view, int position) {
        // Clicking the selected route again does nothing, so no duplicate event is sent.
        if (position == fragment.adapter.selectedPosition) {
            return;
        }
        fragment.binding.routeTitleText.setText(fragment.routes.get(position).getIntroduction());
        // A route with no introduction gets a plain white background; otherwise it gets the
        // fragment's drawn background.
        if (TextUtils.isEmpty(fragment.routes.get(position).getIntroduction())) {
            fragment.binding.routeTitleText.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            fragment.binding.routeTitleText.setBackground(fragment.createIntroBackground());
        }
        // Set before notifyDataSetChanged so every rebound row sees the new selection.
        fragment.adapter.selectedPosition = position;
        fragment.adapter.notifyDataSetChanged();
        EventBus.getDefault()
                .post(new EventBusMessageEvent("EVENT_ROUTE_POPUP_CLICK_ITEM", position));
    }
}
