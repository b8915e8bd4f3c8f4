/*
 * Handles MediaPlayer errors for a MusicPlayer. It reports the ERROR state to the player's
 * callback, then logs the raw what and extra codes, and logs the constant name for any code it
 * recognises. Returning true marks the error as handled, so under the MediaPlayer contract the
 * completion listener is not called afterwards.
 */
package audio.player;

import android.media.MediaPlayer;
import android.util.Log;

public class ErrorListener implements MediaPlayer.OnErrorListener {

    /**
     * Player passed in by MusicPlayer.load(); its callback, state and log tag are read and written
     * here.
     */
    public final MusicPlayer player;

    public ErrorListener(MusicPlayer musicPlayer) {
        this.player = musicPlayer;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (player.callback != null) {
            player.callback.onStateChanged(MusicPlayer.ERROR);
            player.state = MusicPlayer.ERROR;
        }
        Log.d(player.tag, "OnError - Error code: " + what + " Extra code: " + extra);
        // Codes that match no case are skipped without a further message, since the line above
        // already logged their numeric value.
        switch (what) {
            case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                Log.d(player.tag, "MEDIA_ERROR_UNKNOWN");
                break;
            case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                Log.d(player.tag, "MEDIA_ERROR_SERVER_DIED");
                break;
            case MediaPlayer.MEDIA_ERROR_IO:
                Log.d(player.tag, "MEDIA_ERROR_IO");
                break;
            case MediaPlayer.MEDIA_ERROR_MALFORMED:
                Log.d(player.tag, "MEDIA_ERROR_MALFORMED");
                break;
            case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
                Log.d(player.tag, "MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK");
                break;
            case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                Log.d(player.tag, "MEDIA_ERROR_TIMED_OUT");
                break;
            case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                Log.d(player.tag, "MEDIA_ERROR_UNSUPPORTED");
                break;
        }
        // extra is compared against the MEDIA_ERROR_* extra codes and some MEDIA_INFO_* constants
        // here. These switches only log and change no state.
        switch (extra) {
            case MediaPlayer.MEDIA_ERROR_IO:
                Log.d(player.tag, "MEDIA_ERROR_IO");
                break;
            case MediaPlayer.MEDIA_ERROR_MALFORMED:
                Log.d(player.tag, "MEDIA_ERROR_MALFORMED");
                break;
            case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                Log.d(player.tag, "MEDIA_ERROR_UNSUPPORTED");
                break;
            case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                Log.d(player.tag, "MEDIA_ERROR_TIMED_OUT");
                break;
            case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                Log.d(player.tag, "MEDIA_INFO_VIDEO_RENDERING_START");
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                Log.d(player.tag, "MEDIA_INFO_BUFFERING_END");
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                Log.d(player.tag, "MEDIA_INFO_METADATA_UPDATE");
                break;
            case MediaPlayer.MEDIA_INFO_NOT_SEEKABLE:
                Log.d(player.tag, "MEDIA_INFO_NOT_SEEKABLE");
                break;
        }
        // True tells MediaPlayer the error was handled. With false it would go on to call the
        // OnCompletionListener, which would report STOP and completion right after ERROR.
        return true;
    }

}
