/*
 * Logs playback start and end callbacks under the AiTourGuideFragment tag; the fragment passed to
 * the constructor is not kept.
 */
package app.tourguide.callback;

import android.util.Log;

import app.network.StatusCallback;

import com.zenlano.tour.zyyy.ui.fragment.AiTourGuideFragment;

public class AiTourGuidePlayListener implements StatusCallback {

    public AiTourGuidePlayListener(AiTourGuideFragment fragment) {}

    @Override
    public void onStart() {
        Log.i("AiTourGuideFragment", "play over");
    }

    @Override
    public void onEnd() {
        Log.i("AiTourGuideFragment", "start play");
    }
}
