package app.network;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Plays streamed speech: 16 kHz mono 16-bit PCM chunks offered to queue are written to an
 * AudioTrack on a playback thread until markFinished(true) and the queue is empty.
 * The listeners (see their log lines) handle the start of playback in onEnd and its end in
 * onStart, so the player calls them that way.
 */
public class AudioPlayer {
    public enum PlayState {idle, playing, pause}

    private static AudioPlayer instance;

    public volatile PlayState state = PlayState.idle;
    public final LinkedBlockingQueue<byte[]> queue = new LinkedBlockingQueue<>();
    public StatusCallback playListener;
    /** play() does nothing while this is false. */
    public boolean enabled = true;
    /** Set by the AI chat screen; not read here. */
    public boolean playerIsSentence;
    /** Release the AudioTrack whenever playback ends. */
    public boolean autoRelease = true;
    /** Keeps the floating play view hidden while this player plays. */
    public boolean hidden;

    private volatile boolean finished;
    private volatile Thread thread;
    private AudioTrack track;

    public static synchronized AudioPlayer getInstance() {
        if (instance == null) {
            instance = new AudioPlayer();
        }
        return instance;
    }

    public synchronized void play() {
        if (state == PlayState.pause) {
            resume();
            return;
        }
        if (!enabled || state == PlayState.playing) {
            return;
        }
        if (track == null) {
            int size = AudioTrack.getMinBufferSize(16000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
            track = new AudioTrack(AudioManager.STREAM_MUSIC, 16000, AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(size, 3200) * 2, AudioTrack.MODE_STREAM);
        }
        state = PlayState.playing;
        track.play();
        Thread playback = new Thread(this::drain, "AudioPlayer");
        thread = playback;
        playback.start();
        if (playListener != null) {
            playListener.onEnd();
        }
    }

    private void drain() {
        Thread self = Thread.currentThread();
        AudioTrack output = track;
        try {
            while (thread == self) {
                byte[] data = state == PlayState.pause ? null : queue.poll(20, TimeUnit.MILLISECONDS);
                if (data != null) {
                    output.write(data, 0, data.length);
                } else if (state == PlayState.pause) {
                    Thread.sleep(20);
                } else if (finished) {
                    end(self);
                }
            }
        } catch (InterruptedException | IllegalStateException ignored) {
        }
    }

    private synchronized void end(Thread playback) {
        if (thread != playback) {
            return;
        }
        thread = null;
        finished = false;
        state = PlayState.idle;
        if (autoRelease) {
            releaseTrack();
        }
        if (playListener != null) {
            playListener.onStart();
        }
    }

    public synchronized void pause() {
        if (state == PlayState.playing) {
            state = PlayState.pause;
            if (track != null) {
                track.pause();
            }
        }
    }

    public synchronized void resume() {
        if (state == PlayState.pause) {
            state = PlayState.playing;
            if (track != null) {
                track.play();
            }
        }
    }

    /** Drops what is queued and ends playback at once. */
    public synchronized void stop() {
        boolean active = thread != null;
        queue.clear();
        if (track != null && track.getPlayState() != AudioTrack.PLAYSTATE_STOPPED) {
            track.pause();
            track.flush();
        }
        if (active) {
            end(thread);
        }
    }

    public void stopPlaying() {
        stop();
    }

    /** No more data will be offered: playback ends once the queue is played out. */
    public void markFinished(boolean finished) {
        this.finished = finished;
    }

    public void stopPlayback(boolean finished) {
        markFinished(finished);
    }

    public synchronized void release() {
        stop();
        releaseTrack();
    }

    public void destroy() {
        release();
    }

    private void releaseTrack() {
        if (track != null) {
            track.release();
            track = null;
        }
    }
}
