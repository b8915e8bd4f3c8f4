/*
 * A full-width dialog fragment for a scenic spot's audio guide. A ViewPager holds a play page and
 * a text page, the two tab labels switch between them, and a seek bar, time labels and a
 * play/pause button mirror the shared MusicPlayer. onViewCreated binds the views, builds the pages
 * and attaches listeners; refreshPlayerState depends on those views, and onResume calls it again.
 * While the dialog is active, the player's callback is a SpotPlayerCallback for this dialog, and
 * onDismiss clears it. Seek bar moves and page swipes go to SpotSeekBarListener and
 * SpotPageChangeListener, each of which is given this dialog.
 */
package com.zenlano.tour.zyyy.widget.dialog;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import audio.player.MusicPlayer;
import app.ui.dialog.SpotPageChangeListener;
import app.ui.dialog.SpotPlayerCallback;
import app.ui.dialog.SpotSeekBarListener;

import com.zenlano.tour.zyyy.BaseActivity;
import com.zenlano.tour.zyyy.R;
import com.zenlano.tour.zyyy.bean.EventBusMessageEvent;
import com.zenlano.tour.zyyy.ui.activity.RectifyActivity;
import com.zenlano.tour.zyyy.ui.adapter.ViewPagerAdapter;
import com.zenlano.tour.zyyy.ui.fragment.ScenicSpotPlayFragment;
import com.zenlano.tour.zyyy.ui.fragment.ScenicSpotTextFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * describe：景点详情窗口
 */
public class ScenicSpotDialog extends DialogFragment implements View.OnClickListener {


    public TextView playTab;
    public TextView textTab;
    public ImageView playPanel;
    public ImageView textPanel;
    public ImageView closeButton;
    public ViewPager viewPager;
    public TextView currentTimeText;
    public TextView totalTimeText;
    public TextView sourceText;
    public ImageView playPauseButton;
    public LinearLayout controlsLayout;

    public ScenicSpotPlayFragment playFragment;
    public ScenicSpotTextFragment textFragment;

    public ViewPagerAdapter pagerAdapter;


    public View rootView;
    public SeekBar progressBar;

    public MusicPlayer player;
    public TextView spotListButton;
    public TextView descriptionText;

    /**
     * Static entry points that let code holding a dialog reference switch the tab display. They
     * restyle the tabs and panels but don't move the pager.
     */
    public static void showPlayPage(ScenicSpotDialog dialog) {
        dialog.showPlayPage();
    }

    public static void showTextPage(ScenicSpotDialog dialog) {
        dialog.showTextPage();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is built, which is when setStyle takes
        // effect.
        setStyle(DialogFragment.STYLE_NO_FRAME, 2131755262);
        // The controls read and drive the single instance returned by getInstance.
        player = MusicPlayer.getInstance();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.rootView = inflater.inflate(2131427430, container, false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return rootView;
    }


    /**
     * 更新播放状态
     */
    public final void refreshPlayerState() {
        // The icon follows the playing state. Max, progress and both labels use the player's own
        // values, which formatTime treats as milliseconds.
        if (player.isPlaying()) {
            playPauseButton.setImageResource(2131165608);
        } else {
            playPauseButton.setImageResource(2131165618);
        }
        progressBar.setMax(player.getDuration());
        progressBar.setProgress(player.position);
        currentTimeText.setText(formatTime(player.position));
        totalTimeText.setText(formatTime(player.getDuration()));

    }

    public final String formatTime(long time) {
        // Integer division converts milliseconds to mm:ss: 125400 gives 125 s, so minute 2 and
        // second 5, printed as 02:05. Minutes above 99 print with more digits.
        long secondsTime = time / 1000;
        long second = secondsTime % 60;
        long minute = secondsTime / 60;
        return String.format("%02d:%02d", minute, second);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshes on every resume, so the controls match playback that changed while the
        // fragment was paused.
        refreshPlayerState();
        // callback is a single field on the player, so this assignment replaces whatever callback
        // was set before.
        player.callback = new SpotPlayerCallback(this);
    }


    public final void showPlayPage() {

        // Bold marks the active tab, and the panels are swapped so that only one of the two is
        // visible.
        playTab.setTypeface(null, Typeface.BOLD);
        textTab.setTypeface(null, Typeface.NORMAL);
        playPanel.setVisibility(View.VISIBLE);
        textPanel.setVisibility(View.GONE);

    }

    public final void showTextPage() {

        playTab.setTypeface(null, Typeface.NORMAL);
        textTab.setTypeface(null, Typeface.BOLD);
        playPanel.setVisibility(View.GONE);
        textPanel.setVisibility(View.VISIBLE);


    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        playTab = view.findViewById(R.id.tab_play);
        textTab = view.findViewById(R.id.tab_text);
        playPanel = view.findViewById(R.id.panel_play);
        textPanel = view.findViewById(R.id.panel_text);
        closeButton = view.findViewById(R.id.btn_close);
        viewPager = view.findViewById(R.id.viewPager);
        currentTimeText = view.findViewById(R.id.text_current_time);
        totalTimeText = view.findViewById(R.id.text_total_time);
        sourceText = view.findViewById(R.id.text_source);
        spotListButton = view.findViewById(R.id.btn_spot_list);
        descriptionText = view.findViewById(R.id.text_description);
        playPauseButton = view.findViewById(R.id.btn_play_pause);
        progressBar = view.findViewById(R.id.seek_bar);
        controlsLayout = view.findViewById(R.id.layout_controls);

        // The pages are in a fixed order, index 0 for play and 1 for text, which matches the
        // indexes used by the tab clicks.
        playFragment = new ScenicSpotPlayFragment();
        textFragment = new ScenicSpotTextFragment();
        // The child fragment manager scopes both pages to this dialog.
        pagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        pagerAdapter.fragments.add(playFragment);
        pagerAdapter.fragments.add(textFragment);


        viewPager.setAdapter(pagerAdapter);

        sourceText.setVisibility(View.GONE);
        // The first refresh happens here, right after the views are bound, because
        // refreshPlayerState dereferences them.
        refreshPlayerState();
        playTab.setOnClickListener(this);
        textTab.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        spotListButton.setOnClickListener(this);
        playPauseButton.setOnClickListener(this);
        controlsLayout.setOnClickListener(this);
        progressBar.setOnSeekBarChangeListener(new SpotSeekBarListener(this));
        viewPager.addOnPageChangeListener(new SpotPageChangeListener(this));


        player.callback = new SpotPlayerCallback(this);
    }


    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        if (window != null) {
            // Done in onStart, once the dialog window exists: its width matches the parent and its
            // height wraps the content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Cleared so the player stops sending updates to the views of a dismissed dialog.
        player.callback = null;

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close:// 关闭
                dismiss();
                break;
            case R.id.tab_play:
                // Each tab click moves the pager and restyles the tabs in the same step.
                viewPager.setCurrentItem(0);
                showPlayPage();
                break;
            case R.id.tab_text:
                viewPager.setCurrentItem(1);
                showTextPage();
                break;
            case R.id.btn_spot_list: {
                //切换景点
                EventBus.getDefault().postSticky(new EventBusMessageEvent("EVENT_SPOT_LIST", null));

                Bundle bundle = new Bundle();

                bundle.putSerializable("KEY_SELECT_SPOT", null);
                ((BaseActivity) getActivity()).startActivity(RectifyActivity.class, bundle);
                break;
            }
            case R.id.btn_play_pause:
                // Toggles playback: pause when playing, otherwise play. The early break keeps a
                // click that pauses from also restarting playback.
                if (player.isPlaying()) {
                    player.pause();
                    break;
                }
                player.play();
                break;
            default:
                break;
        }
    }
}
