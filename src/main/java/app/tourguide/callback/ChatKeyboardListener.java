/*
 * Forwards soft keyboard show and hide events from KeyboardHelper to the fragment's mainActivity
 * and ignores the reported height. mainActivity must be set before the keyboard first appears.
 */
package app.tourguide.callback;

import app.network.KeyboardHelper;

import com.zenlano.tour.zyyy.ui.fragment.AiTourGuideFragment;

public class ChatKeyboardListener implements KeyboardHelper.KeyboardListener {

    public final AiTourGuideFragment aiTourFragment;

    public ChatKeyboardListener(AiTourGuideFragment aiTourGuideFragment) {
        aiTourFragment = aiTourGuideFragment;
    }

    @Override
    public void onKeyboardShown(int height) {
        aiTourFragment.mainActivity.onSoftKeyboardShow();
    }

    @Override
    public void onKeyboardHidden(int height) {
        aiTourFragment.mainActivity.onSoftKeyboardHide();
    }

}
