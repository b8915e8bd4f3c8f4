/*
 * After asynchronous preparation finishes, reports the media duration and a zero position to the
 * player's callback. It then marks the player PREPARE, or PLAY if playback has already started.
 */
package audio.player;

import android.media.MediaPlayer;

public class PreparedListener implements MediaPlayer.OnPreparedListener {

    public final MusicPlayer player;

    public PreparedListener(MusicPlayer mp) {
        this.player = mp;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        final int duration = player.mediaPlayer.getDuration();
        if (player.callback != null) {
            player.callback.onDurationChanged(duration);
            player.callback.onProgress(0);
            player.callback.onStateChanged(MusicPlayer.PREPARE);
            player.state = MusicPlayer.PREPARE;
            if (player.isPlaying()) {
                player.state = MusicPlayer.PLAY;
            }
        }
    }
}
