/*
 * Receives MusicPlayer events: state codes, plus durations and positions in milliseconds.
 */
package audio.player;

public interface PlayerCallback {
    void onProgress(int progress);

    void onStateChanged(int state);

    void onDurationChanged(int duration);

    void onComplete();
}
