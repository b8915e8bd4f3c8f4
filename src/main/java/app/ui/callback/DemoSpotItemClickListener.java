package app.ui.callback;

import android.view.View;

import app.network.AudioPlayer;

import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenlano.tour.zyyy.R;
import com.zenlano.tour.zyyy.databinding.ActivityScenerySpotClusterDemoBinding;
import com.zenlano.tour.zyyy.ui.activity.DemoScenerySpotClusterActivity;
import com.zenlano.tour.zyyy.ui.adapter.SpotAdapter;

/**
 * Handles taps in the demo spot list. A repeat tap on the selected spot toggles playback. A tap on
 * another spot selects it, shows its label and plays its guide.
 */
public class DemoSpotItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final DemoScenerySpotClusterActivity activity;

    public DemoSpotItemClickListener(DemoScenerySpotClusterActivity demoScenerySpotClusterActivity) {
        this.activity = demoScenerySpotClusterActivity;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        DemoScenerySpotClusterActivity demoScenerySpotClusterActivity = this.activity;
        DemoScenerySpotClusterActivity.refreshMarkers(demoScenerySpotClusterActivity);
        // tapping the spot that is already selected toggles its playback
        if (demoScenerySpotClusterActivity.spotAdapter.clickedPosition == i) {
            // When nothing is queued in audioPlayer, the tap toggles guidePlayer and swaps the row
            // icon.
            if (demoScenerySpotClusterActivity.audioPlayer.queue.size() < 1) {
                if (demoScenerySpotClusterActivity.guidePlayer.isPlaying()) {
                    demoScenerySpotClusterActivity.guidePlayer.pause();
                    view.findViewById(R.id.iv_play).setBackgroundResource(R.drawable.icon_spot_play);
                } else {
                    demoScenerySpotClusterActivity.guidePlayer.start();
                    view.findViewById(R.id.iv_play).setBackgroundResource(R.drawable.icon_spot_pause);
                }
            } else {
                if (demoScenerySpotClusterActivity.audioPlayer.state == AudioPlayer.PlayState.playing) {
                    demoScenerySpotClusterActivity.audioPlayer.pause();
                    demoScenerySpotClusterActivity.showSpotNameTag();
                    view.findViewById(R.id.iv_play).setBackgroundResource(R.drawable.icon_spot_play);
                    ((ActivityScenerySpotClusterDemoBinding) demoScenerySpotClusterActivity.binding).iconFive.setBackgroundResource(R.drawable.icon_selected_play);
                }
                // Both state checks run. In idle neither one changes playback or icons.
                if (demoScenerySpotClusterActivity.audioPlayer.state == AudioPlayer.PlayState.pause) {
                    demoScenerySpotClusterActivity.audioPlayer.resume();
                    demoScenerySpotClusterActivity.showSpotNameBubble();
                    view.findViewById(R.id.iv_play).setBackgroundResource(R.drawable.icon_spot_pause);
                    ((ActivityScenerySpotClusterDemoBinding) demoScenerySpotClusterActivity.binding).iconFive.setBackgroundResource(R.drawable.icon_play);
                }
            }
        } else {
            demoScenerySpotClusterActivity.filterPopup.dismiss();
            demoScenerySpotClusterActivity.updateSpotIcons(false);
            if (((ActivityScenerySpotClusterDemoBinding) demoScenerySpotClusterActivity.binding).blurIconFour.isSelected()) {
                demoScenerySpotClusterActivity.baiduMap.hideInfoWindow();
            }
            demoScenerySpotClusterActivity.selectedIndex = i;
            // history gets an entry for every new selection, duplicates included.
            demoScenerySpotClusterActivity.history.add(Integer.valueOf(i));
            // Only audio that is playing is stopped. Paused audio is left as it is.
            if (demoScenerySpotClusterActivity.audioPlayer.state == AudioPlayer.PlayState.playing) {
                demoScenerySpotClusterActivity.audioPlayer.stop();
            }
            demoScenerySpotClusterActivity.openSpotPlayer(i);
            // i must be a valid index into spots, so the list and the adapter must match.
            LatLng latLng = new LatLng(demoScenerySpotClusterActivity.spots.get(i).getLatitude(), demoScenerySpotClusterActivity.spots.get(i).getLongitude());
            demoScenerySpotClusterActivity.showSpotInfoLabel(demoScenerySpotClusterActivity.spots.get(i).getName(), latLng, false);
            demoScenerySpotClusterActivity.playSpotGuide(i);
            SpotAdapter spotAdapter = demoScenerySpotClusterActivity.spotAdapter;
            // clickedPosition is set last, so the next tap on the same row takes the toggle
            // branch.
            spotAdapter.clickedPosition = i;
            spotAdapter.clicked = true;
            spotAdapter.notifyDataSetChanged();
        }
    }
}
