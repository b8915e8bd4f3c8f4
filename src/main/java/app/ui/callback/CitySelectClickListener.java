/*
 * Returns the tapped city from the CityActivity picker as a sticky EventBus event, then closes the
 * picker. Because the event is sticky, a subscriber that registers after the post still gets the
 * latest value.
 */
package app.ui.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenlano.tour.zyyy.bean.EventBusMessageEvent;
import com.zenlano.tour.zyyy.ui.activity.CityActivity;

import org.greenrobot.eventbus.EventBus;

public class CitySelectClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final CityActivity cityActivity;

    public CitySelectClickListener(CityActivity cityActivity) {
        this.cityActivity = cityActivity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
        // position must index cityItems. The tapped entry is passed through EventBus.getDefault().postSticky under
        // "EVENT_CITY_ID", then the picker closes.
        EventBusMessageEvent messageEvent = new EventBusMessageEvent("EVENT_CITY_ID", cityActivity.cityItems.get(position));
        EventBus.getDefault().postSticky(messageEvent);
        // An index outside cityItems throws in get before anything is posted, so the picker then
        // stays open.
        cityActivity.finish();
    }
}
