/*
 * Handles taps on the spot list of ScenerySpotClusterActivity. A tap on the spot that is already
 * selected toggles playback. It controls the plain audio player when the speech player's queue is
 * empty and the speech player otherwise. A tap on another spot selects it: it stops speech that is
 * playing, opens that spot's play dialog, labels the spot on the map and marks it in the adapter.
 * Selection lives in SpotAdapter.selectedPosition, which this listener writes and the next tap
 * reads.
 */
package app.ui.callback;

import android.view.View;

import app.network.AudioPlayer;

import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenlano.tour.zyyy.R;
import com.zenlano.tour.zyyy.ui.activity.ScenerySpotClusterActivity;
import com.zenlano.tour.zyyy.ui.adapter.SpotAdapter;

public class DemoSpotItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final ScenerySpotClusterActivity activity;

    public DemoSpotItemClickListener(ScenerySpotClusterActivity demoScenerySpotClusterActivity) {
        this.activity = demoScenerySpotClusterActivity;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        ScenerySpotClusterActivity demoScenerySpotClusterActivity = this.activity;
        // Markers are refreshed on every tap, before either branch runs.
        demoScenerySpotClusterActivity.refreshMarkers();
        // tapping the spot that is already selected toggles its playback
        if (demoScenerySpotClusterActivity.spotAdapter.selectedPosition == i) {
            // An empty speech queue sends the tap to audioPlayer, and any queued item sends it to
            // speechPlayer. For example, queue size 0 with audio playing pauses the audio and
            // shows the play icon.
            if (demoScenerySpotClusterActivity.speechPlayer.queue.size() < 1) {
                if (demoScenerySpotClusterActivity.audioPlayer.isPlaying()) {
                    demoScenerySpotClusterActivity.audioPlayer.pause();
                    // The row icon shows what the next tap will do: the play icon while paused,
                    // the pause icon while playing.
                    view.findViewById(R.id.iv_play).setBackgroundResource(R.drawable.icon_spot_play);
                } else {
                    demoScenerySpotClusterActivity.audioPlayer.play();
                    view.findViewById(R.id.iv_play).setBackgroundResource(R.drawable.icon_spot_pause);
                }
            } else {
                if (demoScenerySpotClusterActivity.speechPlayer.state == AudioPlayer.PlayState.playing) {
                    demoScenerySpotClusterActivity.speechPlayer.pause();
                    demoScenerySpotClusterActivity.resetSelectedSpotIcon();
                    view.findViewById(R.id.iv_play).setBackgroundResource(R.drawable.icon_spot_play);
                    // The iconFive button in the activity binding is kept in step with the row
                    // icon.
                    demoScenerySpotClusterActivity.binding.iconFive.setBackgroundResource(R.drawable.icon_selected_play);
                }
                // At most one state branch runs per tap. In idle neither one changes playback or icons.
                else if (demoScenerySpotClusterActivity.speechPlayer.state == AudioPlayer.PlayState.pause) {
                    demoScenerySpotClusterActivity.speechPlayer.resume();
                    demoScenerySpotClusterActivity.highlightSelectedSpot();
                    view.findViewById(R.id.iv_play).setBackgroundResource(R.drawable.icon_spot_pause);
                    demoScenerySpotClusterActivity.binding.iconFive.setBackgroundResource(R.drawable.icon_play);
                }
            }
        } else {
            demoScenerySpotClusterActivity.filterPopup.dismiss();
            demoScenerySpotClusterActivity.resetSpotIcons(false);
            // The map info window is hidden only while blurIconFour is selected, before the new
            // spot's label is shown.
            if (demoScenerySpotClusterActivity.binding.blurIconFour.isSelected()) {
                demoScenerySpotClusterActivity.baiduMap.hideInfoWindow();
            }
            demoScenerySpotClusterActivity.currentSpotIndex = i;
            // Each selection appends to spotHistory, so choosing the same spot again adds a
            // duplicate entry.
            demoScenerySpotClusterActivity.spotHistory.add(Integer.valueOf(i));
            // Only playing speech is stopped. A paused speech player stays paused when the play
            // dialog opens.
            if (demoScenerySpotClusterActivity.speechPlayer.state == AudioPlayer.PlayState.playing) {
                demoScenerySpotClusterActivity.speechPlayer.stop();
            }
            demoScenerySpotClusterActivity.openSpotPlayDialog(i);
            // Position i must index spots, so the list and the adapter have to share positions.
            LatLng latLng = new LatLng(demoScenerySpotClusterActivity.spots.get(i).getLatitude(), demoScenerySpotClusterActivity.spots.get(i).getLongitude());
            demoScenerySpotClusterActivity.showSpotInfoLabel(demoScenerySpotClusterActivity.spots.get(i).getName(), latLng, false);
            demoScenerySpotClusterActivity.selectSpot(i);
            SpotAdapter spotAdapter = demoScenerySpotClusterActivity.spotAdapter;
            // Once selectedPosition is written, the next tap on this row takes the toggle branch
            // above.
            spotAdapter.selectedPosition = i;
            spotAdapter.highlighted = true;
            spotAdapter.notifyDataSetChanged();
        }
    }
}
