/*
 * Lazily creates one MediaPlayer per raw sound resource and plays a sound by its position in
 * soundIds. The player list is rebuilt whenever it is missing, empty or a different size from
 * soundIds.
 */
package app.network;

import android.media.MediaPlayer;

import com.zenlano.tour.zyyy.MyApplication;
import com.zenlano.tour.zyyy.R;

import java.util.LinkedList;

public class SoundPlayer {
    public static LinkedList<MediaPlayer> players;

    public static final int[] soundIds = new int[]{
            R.raw.water,
            R.raw.background,
            R.raw.wind,
            R.raw.forest,
            R.raw.heart
    };

    /**
     * Checked once without the class lock and once with it, so only one thread rebuilds the list;
     * a rebuild clears the existing list in place rather than replacing it.
     */
    public static LinkedList<MediaPlayer> getPlayers() {
        if (players == null || players.isEmpty() || players.size() != soundIds.length) {
            synchronized (SoundPlayer.class) {
                if (players == null || players.isEmpty() || players.size() != soundIds.length) {
                    if (players != null) {
                        players.clear();
                    } else {
                        players = new LinkedList<>();
                    }
                    for (int soundId : soundIds) {
                        players.add(MediaPlayer.create(MyApplication.getInstance(), soundId));
                    }
                }
            }
        }
        return players;
    }

    public static void playSound(int index) {
        // Indexes follow soundIds order, so 0 plays water and 4 plays heart; out-of-range indexes
        // do nothing. Looping is switched off before each start.
        if (index >= 0 && getPlayers().size() > index) {
            getPlayers().get(index).setLooping(false);
            getPlayers().get(index).start();
        }
    }
}
