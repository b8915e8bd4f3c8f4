/*
 * Maps speech-player start and end events onto the cluster screen's play icon, its spot icons and
 * its spot list. Each handler logs a message and then posts its view changes through
 * runOnUiThread, so the views are touched only on the UI thread.
 */
package app.ui.callback;

import android.util.Log;

import app.network.AudioPlayer;
import app.network.StatusCallback;

import com.zenlano.tour.zyyy.R;
import com.zenlano.tour.zyyy.ui.activity.ScenerySpotClusterActivity;

public class DemoSpotPlayListener implements StatusCallback {

    private final ScenerySpotClusterActivity activity;

    public DemoSpotPlayListener(ScenerySpotClusterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // onStart shows the pause icon, sets the speech player idle, clears the spot icons and
        // unflags the current spot in the list. onEnd highlights the selected spot and shows the
        // play icon.
        Log.i("ScenerySpotActivity", "play over");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.binding.iconFive
                        .setBackgroundResource(R.mipmap.ic_ac_pause);
                activity.speechPlayer.state = AudioPlayer.PlayState.idle;
                activity.resetSpotIcons(false);
                // The null check skips the list update when no adapter has been assigned yet.
                if (activity.spotAdapter != null) {
                    activity.spotAdapter.setSelectedPosition(activity.currentSpotIndex, false);
                }
            }
        });
    }

    @Override
    public void onEnd() {
        Log.i("ScenerySpotActivity", "start play");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.highlightSelectedSpot();
                activity.binding.iconFive.setBackgroundResource(R.mipmap.ic_ac_play);
            }
        });
    }
}
