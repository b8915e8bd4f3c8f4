package app.tourguide.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenlano.tour.zyyy.bean.EventBusMessageEvent;
import com.zenlano.tour.zyyy.bean.SpotBean;
import com.zenlano.tour.zyyy.ui.fragment.ScenicSpotFragment;

import org.greenrobot.eventbus.EventBus;

public class ScenicSpotItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final ScenicSpotFragment fragment;

    public ScenicSpotItemClickListener(ScenicSpotFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        int index;
        // While the must-visit list shows (reposition false), position indexes mustSpots and is translated by id. If no id
        // matches, index ends at spots.size().
        if (!fragment.reposition) {
            // map the clicked spot to its position in the full spot list
            SpotBean spotBean = fragment.mustSpots.get(position);
            for (index = 0; index < fragment.spots.size(); index++) {
                if (spotBean.getId() == fragment.spots.get(index).getId()) {
                    break;
                }
            }
        } else {
            // In all-selected mode the position is used as is.
            index = position;
        }
        EventBus.getDefault()
                .post(new EventBusMessageEvent("EVENT_SPOT_POPUP_CLICK_ITEM", index));
    }
}
