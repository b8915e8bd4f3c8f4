/*
 * Wraps one Android MediaPlayer for streamed audio and publishes state, duration and progress to a
 * single PlayerCallback. load() resets the player and starts asynchronous preparation.
 * PreparedListener then reports the duration and PREPARE, but playback begins only when play() is
 * called, which also starts a ProgressTask on a single-thread scheduler. pause(), stop(),
 * release() and the completion listener shut that scheduler down through stopProgressTimer(). The
 * listeners and ProgressTask read and write this object's public fields directly.
 */
package audio.player;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;

import com.zenlano.tour.zyyy.bean.SpotBean;

import java.io.IOException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class MusicPlayer {

    /**
     * State codes passed to onStateChanged and kept in state; ERROR is also the initial value and
     * the value after release().
     */
    public static final int ERROR = -1;
    public static final int PAUSE = 1;
    public static final int LOADING = 5;
    public static final int PREPARE = 4;
    public static final int STOP = 3;
    public static final int PLAY = 0;
    /**
     * Last playback position in milliseconds, written by ProgressTask and reset to 0 on
     * completion.
     */
    public int position;
    public MediaPlayer mediaPlayer;
    public MusicPlayer() {
    }
    public static MusicPlayer instance;

    public static MusicPlayer getInstance() {
        if (instance == null) {
            instance = new MusicPlayer();
        }
        return instance;
    }

    public String tag = MusicPlayer.class.getSimpleName();
    // 状态
    public int state = ERROR;
    // 回调
    public PlayerCallback callback;

    public String url;

    public long timestamp;

    public String title;

    public String cover;

    public SpotBean spot;

    public String subtitle;

    public ScheduledExecutorService scheduler;

    public Runnable progressTask;

    // 更新进度间隔 单位毫秒
    public int updateInterval = 1000;

    public int getDuration() {
        if (mediaPlayer != null) {
            return mediaPlayer.getDuration();
        } else {
            return 0;
        }
    }

    public boolean isPlaying() {
        if (mediaPlayer != null) {
            return mediaPlayer.isPlaying();
        } else {
            return false;
        }
    }

    /**
     * A null or empty url is only logged. Otherwise the MediaPlayer is created once with the three
     * listeners and reset on every call, so a new source can replace the old one. An IOException
     * from setDataSource reports ERROR.
     */
    public void load(String url) {
        if (TextUtils.isEmpty(url)) {
            Log.i(tag, "地址为空");
        } else {
            if (null != callback) {
                callback.onStateChanged(LOADING);
                state = LOADING;
            }
            this.url = url;

            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setOnCompletionListener(new CompletionListener(this));
                mediaPlayer.setOnPreparedListener(new PreparedListener(this));
                mediaPlayer.setOnErrorListener(new ErrorListener(this));
            }
            try {
                mediaPlayer.reset();
                mediaPlayer.setDataSource(this.url);
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
                if (null != callback) {
                    callback.onStateChanged(ERROR);
                }
                state = ERROR;
            }
        }
    }

    public void pause() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                if (callback != null) {
                    callback.onStateChanged(PAUSE);
                }
                state = PAUSE;
                stopProgressTimer(false);
            }
        }
    }

    public void play() {
        if (mediaPlayer != null) {
            if (!mediaPlayer.isPlaying()) {
                mediaPlayer.start();
                if (callback != null) {
                    callback.onStateChanged(PLAY);
                }
                state = PLAY;

                // Both are recreated lazily because stopProgressTimer() discards the scheduler and
                // the task.
                if (scheduler == null) {
                    scheduler = Executors.newSingleThreadScheduledExecutor();
                }
                if (progressTask == null) {
                    progressTask = new ProgressTask(this);
                }
                // The first progress report runs at once, then every updateInterval milliseconds,
                // which is 1000 by default.
                scheduler.scheduleAtFixedRate(progressTask, 0, updateInterval, TimeUnit.MILLISECONDS);
            }
        }
    }

    // 停止播放, 进度归零
    public void stop() {
        // Only a playing or paused player is stopped. Pausing and rewinding instead of calling
        // MediaPlayer.stop() lets play() restart it without preparing again.
        if (mediaPlayer != null && (state == PLAY || state == PAUSE)) {
            mediaPlayer.pause();
            mediaPlayer.seekTo(0);
            stopProgressTimer(true);
            if (callback != null) {
                callback.onStateChanged(STOP);
            }
            state = STOP;
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            stopProgressTimer(false);
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        state = ERROR;
    }

    public void seekTo(int msec) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(msec);
        }
    }

    // 停止更新
    public final void stopProgressTimer(boolean sendProgress) {
        // shutdownNow() cancels the repeating task, and dropping scheduler and task lets play()
        // build fresh ones. The zero progress is sent only when a timer was running.
        if (scheduler != null) {
            scheduler.shutdownNow();
            scheduler = null;
            progressTask = null;
            if (sendProgress && callback != null) {
                callback.onProgress(0);
            }
        }
    }
}
