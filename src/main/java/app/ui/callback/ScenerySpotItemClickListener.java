/*
 * Handles taps in the spot list of ScenerySpotClusterActivity. A tap on the spot already recorded
 * as clicked toggles playback. It uses audioPlayer when the speech queue is empty and speechPlayer
 * otherwise. A tap on any other spot makes it current: it stops speech that is playing, opens the
 * spot's play dialog, shows its map label and records the spot in SpotAdapter.clickedPosition. The
 * next tap compares against that value.
 */
package app.ui.callback;

import android.view.View;

import app.network.AudioPlayer;

import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenlano.tour.zyyy.R;
import com.zenlano.tour.zyyy.databinding.ActivityScenerySpotClusterBinding;
import com.zenlano.tour.zyyy.ui.activity.ScenerySpotClusterActivity;
import com.zenlano.tour.zyyy.ui.adapter.SpotAdapter;

public class ScenerySpotItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final ScenerySpotClusterActivity activity;

    public ScenerySpotItemClickListener(ScenerySpotClusterActivity scenerySpotClusterActivity) {
        this.activity = scenerySpotClusterActivity;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        ScenerySpotClusterActivity scenerySpotClusterActivity = this.activity;
        // The static refreshMarkers runs on every tap, before the branch is chosen.
        ScenerySpotClusterActivity.refreshMarkers(scenerySpotClusterActivity);
        // tapping the spot that is already selected toggles its playback
        if (scenerySpotClusterActivity.spotAdapter.clickedPosition == i) {
            // The queue size chooses the player. For example, zero queued items with audio paused
            // calls audioPlayer.start and switches the row icon to pause.
            if (scenerySpotClusterActivity.speechPlayer.queue.size() < 1) {
                if (scenerySpotClusterActivity.audioPlayer.isPlaying()) {
                    scenerySpotClusterActivity.audioPlayer.pause();
                    // The row icon reflects the action the next tap will take.
                    view.findViewById(R.id.iv_play).setBackgroundResource(R.drawable.icon_spot_play);
                } else {
                    scenerySpotClusterActivity.audioPlayer.start();
                    view.findViewById(R.id.iv_play).setBackgroundResource(R.drawable.icon_spot_pause);
                }
            } else {
                if (scenerySpotClusterActivity.speechPlayer.state == AudioPlayer.PlayState.playing) {
                    scenerySpotClusterActivity.speechPlayer.pause();
                    scenerySpotClusterActivity.resetSelectedSpotIcon();
                    // ivSelectedPlay in the activity binding changes together with the row icon,
                    // so both controls show the same state.
                    view.findViewById(R.id.iv_play).setBackgroundResource(R.drawable.icon_spot_play);
                    ((ActivityScenerySpotClusterBinding) scenerySpotClusterActivity.binding).ivSelectedPlay.setBackgroundResource(R.drawable.icon_selected_play);
                }
                // At most one state branch runs per tap. In idle neither one changes playback or icons.
                else if (scenerySpotClusterActivity.speechPlayer.state == AudioPlayer.PlayState.pause) {
                    scenerySpotClusterActivity.speechPlayer.resume();
                    scenerySpotClusterActivity.highlightSelectedSpot();
                    view.findViewById(R.id.iv_play).setBackgroundResource(R.drawable.icon_spot_pause);
                    ((ActivityScenerySpotClusterBinding) scenerySpotClusterActivity.binding).ivSelectedPlay.setBackgroundResource(R.drawable.icon_play);
                }
            }
        } else {
            scenerySpotClusterActivity.filterPopup.dismiss();
            scenerySpotClusterActivity.resetSpotIcons(false);
            // The info window is hidden only while ivShowLabel is selected, before this spot's
            // label is shown.
            if (((ActivityScenerySpotClusterBinding) scenerySpotClusterActivity.binding).ivShowLabel.isSelected()) {
                scenerySpotClusterActivity.baiduMap.hideInfoWindow();
            }
            scenerySpotClusterActivity.currentSpotIndex = i;
            // spotHistory grows on every new selection and keeps repeats of the same index.
            scenerySpotClusterActivity.spotHistory.add(Integer.valueOf(i));
            // Paused speech is not stopped here. Only the playing state leads to stop before the
            // play dialog opens.
            if (scenerySpotClusterActivity.speechPlayer.state == AudioPlayer.PlayState.playing) {
                scenerySpotClusterActivity.speechPlayer.stop();
            }
            scenerySpotClusterActivity.openSpotPlayDialog(i);
            // Index i must be valid in spots, because list positions and spots share indices.
            LatLng latLng = new LatLng(scenerySpotClusterActivity.spots.get(i).getLatitude(), scenerySpotClusterActivity.spots.get(i).getLongitude());
            scenerySpotClusterActivity.showSpotInfoLabel(scenerySpotClusterActivity.spots.get(i).getName(), latLng, false);
            scenerySpotClusterActivity.selectSpot(i);
            SpotAdapter spotAdapter = scenerySpotClusterActivity.spotAdapter;
            // Setting clickedPosition and clicked makes a second tap on this row take the toggle
            // branch.
            spotAdapter.clickedPosition = i;
            spotAdapter.clicked = true;
            spotAdapter.notifyDataSetChanged();
        }
    }
}
