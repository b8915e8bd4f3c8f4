/*
 * Maps music-player events onto the cluster screen's selected-spot play button, progress view,
 * spot list and spot fragment, each on the UI thread. Progress and duration go to the view and
 * also to playProgress and pendingCount on the activity. State changes keep three places in step
 * for currentSpotIndex: the map marker through the static resetSelected and highlightSelected
 * helpers, the adapter's selected flag, and the fragment.
 */
package app.ui.callback;

import audio.player.MusicPlayer;
import audio.player.PlayerCallback;

import com.zenlano.tour.zyyy.R;
import com.zenlano.tour.zyyy.databinding.ActivityScenerySpotClusterBinding;
import com.zenlano.tour.zyyy.ui.activity.ScenerySpotClusterActivity;

public class SpotProgressListener implements PlayerCallback {

    private final ScenerySpotClusterActivity activity;

    public SpotProgressListener(ScenerySpotClusterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(int progress) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // playProgress is kept on the activity next to the view, so it holds the last
                // value posted.
                activity.playProgress = progress;
                activity.binding.progressView.setCurrent(progress);
            }
        });
    }

    @Override
    public void onStateChanged(int state) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (state) {
                    // PLAY resets the marker, flags the list and fragment true and shows the
                    // play icon. PAUSE highlights the marker, flags them false and shows the
                    // pause icon.
                    case MusicPlayer.PLAY:
                        ScenerySpotClusterActivity.resetSelected(activity);
                        if (activity.spotAdapter != null) {
                            activity.spotAdapter.setSelectedPosition(activity.currentSpotIndex, true);
                        }
                        activity.updateFragmentSpot(activity.currentSpotIndex, true);
                        activity.binding.ivSelectedPlay.setBackgroundResource(R.mipmap.ic_ac_play);
                        break;
                    case MusicPlayer.PAUSE:
                        ScenerySpotClusterActivity.highlightSelected(activity);
                        if (activity.spotAdapter != null) {
                            activity.spotAdapter.setSelectedPosition(activity.currentSpotIndex, false);
                        }
                        activity.updateFragmentSpot(activity.currentSpotIndex, false);
                        activity.binding.ivSelectedPlay.setBackgroundResource(R.mipmap.ic_ac_pause);
                        break;
                    // PREPARE calls play() on the activity's audio player again. Any other state
                    // changes nothing.
                    case MusicPlayer.PREPARE:
                        activity.audioPlayer.play();
                        break;
                }
            }
        });
    }

    @Override
    public void onDurationChanged(int duration) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The duration becomes the progress view's maximum. For example, max 200 with a
                // current value of 100 draws the bar half full.
                activity.pendingCount = duration;
                activity.binding.progressView.setMax(duration);
            }
        });
    }

    @Override
    public void onComplete() {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((ActivityScenerySpotClusterBinding) ScenerySpotClusterActivity.getActivityBindingForTabs(activity)).ivSelectedPlay
                        .setBackgroundResource(R.mipmap.ic_ac_pause);
                // Completion clears all spot icons, then unflags the current spot in both the list
                // and the fragment without changing currentSpotIndex.
                activity.resetSpotIcons(false);
                if (activity.spotAdapter != null) {
                    activity.spotAdapter.setSelectedPosition(activity.currentSpotIndex, false);
                }
                activity.updateFragmentSpot(activity.currentSpotIndex, false);
            }
        });
    }
}
