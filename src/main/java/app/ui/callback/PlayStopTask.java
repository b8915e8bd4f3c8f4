/*
 * When run, stops the streaming TTS input of the play dialog's nuiEngine. If the engine is null at
 * that moment, it does nothing.
 */
package app.ui.callback;

import com.alibaba.idst.nui.NativeNui;
import com.zenlano.tour.zyyy.ui.activity.PlayDialogActivity;

public class PlayStopTask implements Runnable {
    public final PlayDialogActivity activity;

    public PlayStopTask(PlayDialogActivity playDialogActivity) {
        this.activity = playDialogActivity;
    }

    @Override
    public void run() {
        NativeNui nativeNui = this.activity.nuiEngine;
        if (nativeNui != null) {
            nativeNui.stopStreamInputTts();
        }
    }
}
