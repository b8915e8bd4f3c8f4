/*
 * When playback reaches the end, shuts down the owning player's progress timer, resets its saved
 * position to 0 and tells its callback about the STOP state and completion.
 */
package audio.player;

import android.media.MediaPlayer;

public class CompletionListener implements MediaPlayer.OnCompletionListener {

    public final MusicPlayer player;

    public CompletionListener(MusicPlayer musicPlayer) {
        this.player = musicPlayer;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        player.stopProgressTimer(true);
        player.position = 0;
        if (player.callback != null) {
            player.callback.onStateChanged(MusicPlayer.STOP);
            player.callback.onComplete();
            player.state = MusicPlayer.STOP;
        }
    }
}
