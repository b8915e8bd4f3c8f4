/*
 * Handles taps on ScenerySpotActivity's spot list. Tapping the already selected row toggles audio
 * between pause and resume and swaps that row's play icon to match. Tapping another row clears the
 * previous marker and hides the info window when the avatar is selected. It then records the row
 * as the selected and visited marker, shows its spot info and refreshes the adapter with the new
 * highlight.
 */
package app.ui.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenlano.tour.zyyy.R;
import com.zenlano.tour.zyyy.ui.activity.ScenerySpotActivity;

public class SpotItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final ScenerySpotActivity scenerySpotActivity;

    public SpotItemClickListener(ScenerySpotActivity scenerySpotActivity) {
        this.scenerySpotActivity = scenerySpotActivity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // selectedPosition is the adapter's record of the current row, updated at the end of this
        // method on each new selection.
        if (scenerySpotActivity.spotAdapter.selectedPosition == position) {
            // 之前已选中了改项，现点击，作为暂停播放
            if (scenerySpotActivity.playController.isPlaying()) {
                scenerySpotActivity.playController.pause();
                view.findViewById(R.id.play).setBackgroundResource(R.drawable.icon_play2);
            } else {
                scenerySpotActivity.playController.resume();
                view.findViewById(R.id.play).setBackgroundResource(R.drawable.icon_play);
            }
            return;
        }
        // Done before the new index is stored, so the clear acts on the previously selected
        // marker.
        scenerySpotActivity.clearSelectedMarker(false);
        // 清除之前选中的marker
        if (scenerySpotActivity.binding.avatarImage.isSelected()) {
            scenerySpotActivity.baiduMap.hideInfoWindow();
        }
        scenerySpotActivity.selectedMarkerIndex = position;
        scenerySpotActivity.visitedMarkerIndexes.add(position);
        scenerySpotActivity.showSpotInfo(position, true, false);
        scenerySpotActivity.binding.spotRoot.setVisibility(View.VISIBLE);
        scenerySpotActivity.spotAdapter.selectedPosition = position;
        scenerySpotActivity.spotAdapter.highlighted = true;
        // A full refresh lets the old row drop its highlight and the new row gain it.
        scenerySpotActivity.spotAdapter.notifyDataSetChanged();
    }
}
