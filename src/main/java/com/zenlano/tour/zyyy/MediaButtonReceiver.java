/*
 * Receives broadcasts and, for media-button intents only, logs the attached KeyEvent and its key
 * code at error level under the tag "aaa". It does nothing else with the event.
 */
package com.zenlano.tour.zyyy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;

public class MediaButtonReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The constant comes first in equals, so an intent with a null action is ignored instead
        // of throwing.
        if (Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())) {
            KeyEvent keyEvent = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            // An intent with the right action but no key event extra is skipped.
            if (keyEvent != null) {
                Log.e("aaa", "keyEvent _ keyevent --> :".concat(keyEvent.toString()));
                Log.e("aaa", "keyCode __ : " + keyEvent.getKeyCode());
            }
        }
    }

}
