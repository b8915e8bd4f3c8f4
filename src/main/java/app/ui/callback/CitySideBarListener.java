/*
 * Reacts to the letter side bar being pressed or released. Each call marks row 0 of the left list
 * as selected, redraws that list, and then shows the letter overlay while the bar is pressed and
 * hides it on release.
 */
package app.ui.callback;

import android.view.View;

import com.zenlano.tour.zyyy.ui.activity.CityActivity;
import com.zenlano.tour.zyyy.ui.adapter.LinkageLeftAdapter;
import com.jlertele.sidebar.SideBarView;

public class CitySideBarListener implements SideBarView.a_2 {

    public final CityActivity activity;

    public CitySideBarListener(CityActivity activity) {
        this.activity = activity;
    }

    public void a(SideBarView view, boolean isPressed) {
        LinkageLeftAdapter adapter = activity.leftAdapter;
        // Until the left adapter exists nothing happens at all, not even the overlay change.
        if (adapter == null) {
            return;
        }
        adapter.hasSelection = true;
        adapter.selectedPosition = 0;
        adapter.notifyDataSetChanged();
        if (isPressed) {
            activity.binding.letterOverlay.setVisibility(View.VISIBLE);
        } else {
            activity.binding.letterOverlay.setVisibility(View.GONE);
        }
    }
}
