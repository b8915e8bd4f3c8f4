package app.ui.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenlano.tour.zyyy.ui.activity.RectifyActivity;
import com.zenlano.tour.zyyy.ui.adapter.WrongSpotAdapter;

public class RectifyWrongSpotClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final RectifyActivity activity;

    public RectifyWrongSpotClickListener(RectifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        WrongSpotAdapter wrongSpotAdapter = activity.wrongSpotAdapter;
        wrongSpotAdapter.selectedPosition = position;
        // Refreshes all rows so that only the new position shows as selected.
        wrongSpotAdapter.notifyDataSetChanged();
        activity.binding.hintText.setText(activity.spotList.get(position).getName());
        // Name and id come from spotList, so its order must match the adapter's. The popup
        // closes only after the choice is stored.
        activity.spotId = activity.spotList.get(position).getId();
        activity.popupWindow.dismiss();
    }
}
