/*
 * Draggable floating mini-player with a logo, a play button and a close button that mirrors two
 * singleton players, MusicPlayer and AudioPlayer. Each constructor inflates the content and then
 * calls updatePlayState, which sets visibility and the icon from whichever player is playing and
 * then calls onHostResume; that call applies AudioPlayer's hidden flag and installs a
 * PlayerCallback on MusicPlayer, which onHostPause removes. dispatchTouchEvent drags the view,
 * treats an almost unmoved gesture as a tap and hit-tests the three child views by their screen
 * rectangles. The context must be a BaseActivity, because logo taps and callbacks cast it.
 */
package com.zenlano.tour.zyyy.widget;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.network.AudioPlayer;
import audio.player.MusicPlayer;
import audio.player.PlayerCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.zenlano.tour.zyyy.BaseActivity;
import com.zenlano.tour.zyyy.R;
import com.zenlano.tour.zyyy.bean.SpotBean;
import com.zenlano.tour.zyyy.ui.activity.ScenerySpotClusterActivity;

public class FloatPlayView extends FrameLayout {
    public Context context;
    public View contentView;
    public MusicPlayer playerManager;
    public AudioPlayer player;
    /**
     * touchX/touchY hold the finger position inside the view at press; downX/downY and upX/upY
     * hold the view's own position at press and at release.
     */
    public float downX, downY, upX, upY, touchX, touchY;
    public ImageView logoImage, playButton, closeButton;

    public FloatPlayView(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
        updatePlayState();
    }

    public FloatPlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
        updatePlayState();
    }

    public FloatPlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
        updatePlayState();
    }

    public final void initViews() {
        contentView = LayoutInflater.from(context).inflate(R.layout.float_play_layout, null);
        logoImage = contentView.findViewById(R.id.pic);
        playButton = contentView.findViewById(R.id.play);
        closeButton = contentView.findViewById(R.id.close);
        addView(contentView);
    }

    public final void updatePlayState() {
        player = AudioPlayer.getInstance();
        playerManager = MusicPlayer.getInstance();
        // MusicPlayer is checked before AudioPlayer; in both branches the logo loads the
        // MusicPlayer spot's logo, or its title when the spot is null.
        if (playerManager.isPlaying()) {
            setVisibility(VISIBLE);
            playButton.setImageResource(R.drawable.ic_music_play_logo);
            Glide.with(context).load(playerManager.spot == null ? playerManager.title : playerManager.spot.getLogo()).apply(RequestOptions.circleCropTransform()).into(logoImage);
        } else if (player.state == AudioPlayer.PlayState.playing) {
            setVisibility(VISIBLE);
            playButton.setImageResource(R.drawable.ic_music_play_logo);
            Glide.with(context).load(playerManager.spot == null ? playerManager.title : playerManager.spot.getLogo()).apply(RequestOptions.circleCropTransform()).into(logoImage);
        } else {
            setVisibility(GONE);
            playButton.setImageResource(R.drawable.circle_pause_logo);
        }
        // Re-evaluates the same state and also applies AudioPlayer's hidden flag, so its
        // visibility result replaces the one set above.
        onHostResume();

    }

    /**
     * Stops both players whichever one is playing.
     */
    public void stopPlayback() {
        playerManager.release();
        player.stop();
    }

    public void onHostPause() {
        // Without a callback, MusicPlayer state changes no longer reach this view until
        // onHostResume installs a new one.
        playerManager.callback = null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // super.dispatchTouchEvent is never called, so the child views receive no touches; that is
        // why taps are hit-tested manually below.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchX = event.getX();
                touchY = event.getY();
                downX = getX();
                downY = getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // getX is relative to the view, which moves with each step, so every delta is
                // incremental: a touch at x 10 that moves to x 15 shifts the view by 5, and the
                // finger is again at 10 relative to it.
                float moveX = event.getX() - touchX;
                float moveY = event.getY() - touchY;
                setX(getX() + moveX);
                setY(getY() + moveY);
                break;
            case MotionEvent.ACTION_UP:
                upX = getX();
                upY = getY();
                // Treated as a click only when the view barely moved
                if (Math.abs(upX - downX) < 3 && Math.abs(upY - downY) < 3) {
                    Rect logoRect = new Rect();
                    Rect playRect = new Rect();
                    Rect closeRect = new Rect();
                    // Global visible rects are in screen coordinates, which is why they are
                    // compared with getRawX/getRawY rather than getX/getY.
                    logoImage.getGlobalVisibleRect(logoRect);
                    playButton.getGlobalVisibleRect(playRect);
                    closeButton.getGlobalVisibleRect(closeRect);

                    if (logoRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                        Bundle mBundle = new Bundle();
                        // MusicPlayer's timestamp field is passed as the scenic area id extra.
                        mBundle.putLong("KEY_SCENIC_AREA_ID", playerManager.timestamp);
                        ((BaseActivity) context).startActivity(ScenerySpotClusterActivity.class, mBundle);
                    }
                    if (playRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                        // MusicPlayer's icon is not changed here and updates through the
                        // callback's onStateChanged; AudioPlayer's icon is set directly, and when
                        // neither player is active MusicPlayer starts playing.
                        if (playerManager.isPlaying()) {
                            playerManager.pause();
                        } else {
                            if (player.state == AudioPlayer.PlayState.playing) {
                                player.pause();
                                playButton.setImageResource(R.drawable.circle_pause_logo);
                            } else if (player.state == AudioPlayer.PlayState.pause) {
                                player.resume();
                                playButton.setImageResource(R.drawable.ic_music_play_logo);
                            }else{
                                playerManager.play();
                            }
                        }
                    }
                    if (closeRect.contains((int) event.getRawX(), (int) event.getRawY())) {

                        // Closing stops both players and hides the view; it shows again only when
                        // updatePlayState or onHostResume finds a player playing.
                        playerManager.release();
                        player.stop();
                        setVisibility(GONE);
                    }
                    // After a tap the method returns false, while every other event returns true.
                    return false;
                }
                break;
        }
        return true;
    }

    public void onHostResume() {
        if (playerManager.isPlaying()) {
            playButton.setImageResource(R.drawable.ic_music_play_logo);
            Glide.with(context).load(playerManager.spot == null ? playerManager.title : playerManager.spot.getLogo()).apply(RequestOptions.circleCropTransform()).into(logoImage);
            setVisibility(VISIBLE);
        } else if (player.state == AudioPlayer.PlayState.playing) {
            playButton.setImageResource(R.drawable.ic_music_play_logo);
            Glide.with(context).load(playerManager.spot == null ? playerManager.title : playerManager.spot.getLogo()).apply(RequestOptions.circleCropTransform()).into(logoImage);
            // The hidden flag is consulted only when AudioPlayer is the one playing.
            if (!player.hidden) {
                setVisibility(VISIBLE);
            } else {
                setVisibility(GONE);
            }
        } else {
            setVisibility(GONE);
        }
        // Replaces any previous callback; its UI work is posted with runOnUiThread, so the view is
        // only changed on the main thread whichever thread the player calls from.
        playerManager.callback = new PlayerCallback() {
            @Override
            public void onStateChanged(int mPlayState
            ) {
                ((BaseActivity) context).runOnUiThread(() -> {
                    // State 0 shows the play logo and state 1 shows the pause logo; any other
                    // state leaves the icon unchanged.
                    if (mPlayState == 0) {
                        playButton.setImageResource(R.drawable.ic_music_play_logo);
                    } else if (mPlayState == 1) {
                        playButton.setImageResource(R.drawable.circle_pause_logo);
                    }
                });
            }

            @Override
            public void onComplete() {
                ((BaseActivity) context).runOnUiThread(() -> {
                    // When MusicPlayer completes, the floating view is hidden.
                    setVisibility(GONE);
                });
            }

            @Override
            public void onProgress(int position) {

            }

            @Override
            public void onDurationChanged(int duration) {
            }
        };
    }

    public float getPositionX() {
        return getX();
    }

    public float getPositionY() {
        return getY();
    }
}
