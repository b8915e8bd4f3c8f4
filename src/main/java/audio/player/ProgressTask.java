/*
 * Runs on the player's scheduler at each update interval. While the MediaPlayer exists and is
 * playing, it stores the current position in the player and forwards it to the callback.
 */
package audio.player;

public class ProgressTask implements Runnable {

    public final MusicPlayer player;

    public ProgressTask(MusicPlayer musicPlayer) {
        player = musicPlayer;
    }

    @Override
    public void run() {
        if (player.mediaPlayer != null && player.mediaPlayer.isPlaying()) {
            try {
                int position = player.position = player.mediaPlayer.getCurrentPosition();
                if (player.callback != null) {
                    player.callback.onProgress(position);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
