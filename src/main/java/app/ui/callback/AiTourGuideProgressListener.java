/*
 * Keyboard listener tied to an AiTourGuideActivity. Both its shown and hidden callbacks are empty,
 * so keyboard changes reported through KeyboardHelper leave the screen unchanged.
 */
package app.ui.callback;

import app.network.KeyboardHelper;

import com.zenlano.tour.zyyy.ui.activity.AiTourGuideActivity;

public class AiTourGuideProgressListener implements KeyboardHelper.KeyboardListener {
    public final AiTourGuideActivity activity;

    public AiTourGuideProgressListener(AiTourGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardShown(int keyboardHeight) {
    }

    @Override
    public void onKeyboardHidden(int activityHeight) {
    }
}
