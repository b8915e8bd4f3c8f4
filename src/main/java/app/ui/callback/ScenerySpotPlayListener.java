/*
 * Updates the scenic spot map screen when the speech player reports status, running each update on
 * the UI thread. onEnd highlights the selected spot and gives ivSelectedPlay the play icon.
 * onStart restores the selected-play icon, sets speechPlayer.state to idle, resets the spot icons,
 * and re-marks currentSpotIndex in the adapter and the fragment without highlighting.
 */
package app.ui.callback;

import android.util.Log;

import app.network.AudioPlayer;
import app.network.StatusCallback;

import com.zenlano.tour.zyyy.R;
import com.zenlano.tour.zyyy.databinding.ActivityScenerySpotClusterBinding;
import com.zenlano.tour.zyyy.ui.activity.ScenerySpotClusterActivity;
import com.zenlano.tour.zyyy.ui.adapter.SpotAdapter;

public class ScenerySpotPlayListener implements StatusCallback {
    public final ScenerySpotClusterActivity activity;

    public ScenerySpotPlayListener(ScenerySpotClusterActivity scenerySpotClusterActivity) {
        this.activity = scenerySpotClusterActivity;
    }

    @Override // app.network.StatusCallback
    public void onEnd() {
        Log.i("ScenerySpotActivity", "start play");
        this.activity.runOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                ScenerySpotClusterActivity scenerySpotClusterActivity = ScenerySpotPlayListener.this.activity;
                ScenerySpotClusterActivity.highlightSelected(scenerySpotClusterActivity);
                ((ActivityScenerySpotClusterBinding) scenerySpotClusterActivity.binding).ivSelectedPlay.setBackgroundResource(R.drawable.icon_play);
            }
        });
    }

    @Override // app.network.StatusCallback
    public void onStart() {
        Log.i("ScenerySpotActivity", "play over");
        this.activity.runOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                ScenerySpotClusterActivity scenerySpotClusterActivity = ScenerySpotPlayListener.this.activity;
                ((ActivityScenerySpotClusterBinding) ScenerySpotClusterActivity.getActivityBindingForMap(scenerySpotClusterActivity)).ivSelectedPlay.setBackgroundResource(R.drawable.icon_selected_play);
                // With state idle, a tap on the selected spot in the item click listeners changes
                // neither playback nor icons. Only the playing and pause states are handled there.
                scenerySpotClusterActivity.speechPlayer.state = AudioPlayer.PlayState.idle;
                scenerySpotClusterActivity.resetSpotIcons(false);
                SpotAdapter spotAdapter = scenerySpotClusterActivity.spotAdapter;
                // When the adapter is missing, the adapter update is skipped but
                // updateFragmentSpot still runs for the same index.
                if (spotAdapter != null) {
                    spotAdapter.setSelectedPosition(scenerySpotClusterActivity.currentSpotIndex, false);
                }
                scenerySpotClusterActivity.updateFragmentSpot(scenerySpotClusterActivity.currentSpotIndex, false);
            }
        });
    }
}
