/*
 * Runs a bottom-anchored chat dialog about one scenic spot, or else one scenic area, where the
 * user asks questions by typing or by voice and gets a streamed answer that is also read aloud.
 * The spot, coordinates, credentials and suggested questions arrive as Intent extras in
 * initPresenter, and the scenic area and spot list arrive through a sticky EventBus event.
 * initView then builds the header, the distance label and the chatItems list behind chatAdapter.
 * Voice input goes from the talk-button gesture or a media-button event to a MediaRecorder file,
 * then to the NUI engine's file transcription, whose text feeds askQuestion. askQuestion appends
 * the question and a placeholder answer to chatItems and opens a streaming TTS session before
 * starting the AI stream. The recording flags, the NUI engine and the listeners on the two player
 * singletons are shared with helper classes, and the listeners are cleared again in onPause and
 * onDestroy.
 */
package com.zenlano.tour.zyyy.ui.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.SimpleItemAnimator;

import util.context.AppContext;
import com.zenlano.tour.zyyy.util.AppUtils;
import com.zenlano.tour.zyyy.network.ApiManager;
import com.zenlano.tour.zyyy.network.DeviceUtils;
import com.zenlano.tour.zyyy.network.ResponseCallback;
import com.zenlano.tour.zyyy.network.RetrofitClient;
import app.ui.callback.PlayChatAiCallback;
import app.ui.callback.PlayChatCallback;
import app.ui.callback.PlayChatRequestCallback;
import app.ui.callback.PlayDialogItemClickHandler;
import app.ui.callback.PlayDialogListener;
import app.ui.callback.PlayDialogPlayCallback;
import app.ui.callback.PlayDialogPlayListener;
import app.ui.callback.PlayDialogResizeListener;
import app.ui.callback.PlayDialogScrollListener;
import app.ui.callback.PlayDialogTextWatcher;
import app.ui.callback.PlayDialogTickTask;
import com.zenlano.tour.zyyy.ui.callback.OpenSettingsListener;
import app.ui.callback.PlayStopTask;
import app.network.AiChatStream;
import app.network.AudioPlayer;
import app.network.KeyboardHelper;
import app.network.SoundPlayer;
import app.network.ToastUtil;
import audio.player.MusicPlayer;

import com.alibaba.idst.nui.AsrResult;
import com.alibaba.idst.nui.CommonUtils;
import com.alibaba.idst.nui.Constants;
import com.alibaba.idst.nui.INativeFileTransCallback;
import com.alibaba.idst.nui.INativeStreamInputTtsCallback;
import com.alibaba.idst.nui.NativeNui;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.baidu.mapapi.utils.DistanceUtil;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.zenlano.tour.zyyy.BaseActivity;
import com.zenlano.tour.zyyy.MyApplication;
import com.zenlano.tour.zyyy.R;
import com.zenlano.tour.zyyy.bean.AIChatRecordBean;
import com.zenlano.tour.zyyy.bean.AliFileTransBean;
import com.zenlano.tour.zyyy.bean.AliSTSBean;
import com.zenlano.tour.zyyy.bean.BaseResponseBean;
import com.zenlano.tour.zyyy.bean.EventBusMessageEvent;
import com.zenlano.tour.zyyy.bean.PlayChatBean;
import com.zenlano.tour.zyyy.bean.ScenicAreaBean;
import com.zenlano.tour.zyyy.bean.ScenicRelatedQuestionBean;
import com.zenlano.tour.zyyy.bean.SpotBean;
import com.zenlano.tour.zyyy.databinding.ActivityDialogPlayBinding;
import com.zenlano.tour.zyyy.ui.adapter.PlayChatAdapter;
import com.zenlano.tour.zyyy.widget.SmoothScrollLayoutManager;
import com.noober.background.drawable.DrawableCreator;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class PlayDialogActivity extends BaseActivity<ActivityDialogPlayBinding> implements View.OnClickListener {

    /**
     * Intent extra key for the AliSTSBean whose token is used both to initialize the NUI engine
     * for transcription and to open each streaming TTS session.
     */
    public static final String KEY_ALI_STS = "KEY_ALI_STS";
    public static final String KEY_CREDENTIALS = "KEY_CREDENTIALS";
    public static final String KEY_FROM_MAIN_WINDOW = "KEY_FROM_MAIN_WINDOW";
    /**
     * KEY_LATITUDE and KEY_LONGITUDE carry the user's position; a missing extra reads as 0.0,
     * which initView treats as having no position.
     */
    public static final String KEY_LATITUDE = "KEY_LATITUDE";
    public static final String KEY_LONGITUDE = "KEY_LONGITUDE";
    public static final String KEY_RELATED_QUESTION = "KEY_RELATED_QUESTION";
    public static final String KEY_RELATED_QUESTION_STR = "KEY_RELATED_QUESTION_STR";
    public static final String KEY_SCENIC_AREA = "KEY_SCENIC_AREA";
    public static final String KEY_SPOT = "KEY_SPOT";
    /**
     * Delay in milliseconds before silence detection ends a media-button recording.
     * recordingVolumeLoop resets it to 5000 and lowers it to 1000 once a loud frame is heard.
     * stopRecording reads it to choose the end sound, so it is shared by every instance.
     */
    public static int silenceDelay = 5000;
    public SpotBean spot;
    public ScenicAreaBean scenicArea;
    public double latitude;
    public double longitude;
    /**
     * showChatRecords reverses this list in place before turning it into chat items, so calling it
     * twice would flip the order back.
     */
    public List<AIChatRecordBean> chatRecords;
    public List<ScenicRelatedQuestionBean> relatedQuestions;
    /**
     * Backing list of chatAdapter, where each entry's view type selects its row. initView always
     * puts the two intro items at index 0 and 1, and updatePlayButton writes playback state into
     * index 1.
     */
    public List<PlayChatBean> chatItems;
    public MusicPlayer voicePlayer;
    public KeyboardHelper keyboardHelper;
    public NativeNui nuiEngine;
    public AliSTSBean credentials;
    /**
     * Streaming TTS output: ttsCallback queues PCM chunks on it and starts or stops its playback.
     */
    public AudioPlayer ttsPlayer;
    public String voiceName = "zhiyuan";
    public PlayChatAdapter chatAdapter;
    public SmoothScrollLayoutManager layoutManager;
    /**
     * Absolute path of the file the current MediaRecorder writes. buildFileTranscriptParams sends
     * it as file_path, so it must still point at the finished file when transcription starts.
     */
    public String recordFilePath;
    public AudioRecord audioRecord;
    /**
     * Created when the activity is built, so it is tied to the creating thread's looper.
     * recordingVolumeLoop posts stopRecordingTask to it from its background thread, which makes
     * stopRecording run on this handler's thread.
     */
    public Handler handler = new Handler();
    /**
     * Non-null from startRecording3 until 300 ms after stopRecordingAndTranscribe is called. Both
     * recording entry points return early while it is set, so a second recorder is never started
     * on top of a running one.
     */
    public MediaRecorder mediaRecorder;
    /**
     * Distance to the spot or area, in meters, from initView. It stays 0 when no position was
     * given and is posted with EVENT_PLAY_DIALOG_FINISH in onDestroy.
     */
    public double distanceMeters;
    /**
     * Text of the next question for askQuestion. It is filled from the text input, from a
     * transcription result, or from the KEY_RELATED_QUESTION_STR extra.
     */
    public String queryText;
    /**
     * Text that btn_slow replays through a new TTS session. When it is empty, btn_slow reloads
     * voicePlayer's URL instead.
     */
    public String ttsPara;
    /**
     * Volatile because recordingVolumeLoop polls it on a background thread while the UI thread and
     * stopRecording clear it.
     */
    public volatile boolean recording = false;
    /**
     * Set by askQuestion. While it is true, the talk-button gesture is skipped entirely and the
     * send button shows a wait toast instead of sending.
     */
    public boolean answering = false;
    /**
     * True only for media-button recordings. It chooses between ending by silence detection and
     * ending by ACTION_UP, and it makes startRecording3 open an AudioRecord for volume sampling.
     */
    public boolean useVAD = false;
    public int answerTickCount = 1;
    /**
     * Height of rootLayout, measured once after the first layout pass and 0 before that.
     */
    public int listHeight = 0;
    public int retryAttempts = 0;
    public boolean suppressInitialGuide = true;
    /**
     * Id of the spot or scenic area. It is sent to the history, related-question and stream
     * requests and stays 0 when neither object was supplied.
     */
    public int id;
    /**
     * Gson JSON of the spot or scenic area, forwarded with every question to AiChatStream.
     */
    public String spotJson;
    public boolean spotPending = false;
    public boolean hasPendingAsk = false;
    public List<SpotBean> spotList;

    @Override
    public int getLayoutId() {
        return 2131427378;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void initPresenter() {
        // EventBus throws when an already registered subscriber registers again, so the check
        // keeps this safe to call twice. Registering here is also what delivers the sticky
        // EVENT_SCENIC_AREA event to Event.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        MMKV.defaultMMKV();
        Intent intent = getIntent();
        if (intent != null) {
            // spot may be null, for example when the dialog is opened for a scenic area; initView
            // then takes its header from scenicArea.
            spot = (SpotBean) intent.getSerializableExtra(KEY_SPOT);
            latitude = intent.getDoubleExtra(KEY_LATITUDE, 0.0);
            longitude = intent.getDoubleExtra(KEY_LONGITUDE, 0.0);
            credentials = (AliSTSBean) intent.getSerializableExtra(KEY_ALI_STS);
            intent.getBooleanExtra(KEY_FROM_MAIN_WINDOW, false);
            // Suggested questions passed in as a Parcelable list; loadRelatedQuestions and
            // loadScenicRelatedQuestions replace them with fresh server data.
            relatedQuestions=intent.getParcelableArrayListExtra(KEY_RELATED_QUESTION);
            queryText=intent.getStringExtra(KEY_RELATED_QUESTION_STR);
        }
    }

    /**
     * Runs a PlayStopTask on a new thread. btn_slow in onClick starts the same task inline after
     * sending ttsPara.
     */
    public static void startPlayStopThread(PlayDialogActivity playDialogActivity) {
        new Thread(new PlayStopTask(playDialogActivity)).start();
    }

    /**
     * Merges fetched chat history into the list. Nothing happens when chatRecords is null or
     * empty. Otherwise the records are reversed, the first item of view type 101 is dropped, and
     * each record adds an ask item (103) and then an answer item (104). Example: records [r2, r1]
     * become r1-ask, r1-answer, r2-ask, r2-answer at the end of chatItems, followed by one full
     * adapter refresh.
     */
    public static void showChatRecords(PlayDialogActivity playDialogActivity) {
        if (playDialogActivity.chatRecords == null || playDialogActivity.chatRecords.isEmpty()){
            return ;
        }
        Collections.reverse(playDialogActivity.chatRecords);
        PlayChatBean loadingItem = null;
        for (PlayChatBean item : playDialogActivity.chatItems) {
            // Only the first item of type 101 is removed, because the loop stops at the first
            // match.
            if (item.getViewType() == 101) {
                loadingItem = item;
                break;
            }
        }
        if (loadingItem != null) playDialogActivity.chatItems.remove(loadingItem);

        for (AIChatRecordBean record : playDialogActivity.chatRecords) {
            PlayChatBean askItem = new PlayChatBean();
            askItem.setAsk(record.getAsk());
            askItem.setViewType(103);
            playDialogActivity.chatItems.add(askItem);
            PlayChatBean answerItem = new PlayChatBean();
            answerItem.setAnswer(record.getAnswer());
            answerItem.setViewType(104);
            playDialogActivity.chatItems.add(answerItem);
        }
        // The adapter may not exist yet if this runs before initView has created it; chatItems
        // still receives the items, and the adapter picks them up when it is built.
        if (playDialogActivity.chatAdapter != null) {
            playDialogActivity.chatAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Fetches suggested questions for a spot. It does nothing on the huawei, oppo and vivo
     * channels when versionControl reports a non-zero vip_state. Otherwise it appends a type-108
     * loading item and sends the spot id with the current history JSON. On a non-null result, it
     * swaps the first 108 item for a single 109 item that holds the questions. On failure the
     * loading item stays in the list.
     */
    public final void loadRelatedQuestions(){
        if(TextUtils.equals("huawei", MyApplication.getInstance().getChannel())||TextUtils.equals("oppo", MyApplication.getInstance().getChannel())||TextUtils.equals("vivo", MyApplication.getInstance().getChannel())){
            if(AppUtils.versionControl!=null) {
                if(AppUtils.versionControl.getVip_state()!=0){//已订阅的用户
                    return;
                }
            }
        }
        PlayChatBean loadingItem = new PlayChatBean();
        loadingItem.setViewType(108);
        chatItems.add(loadingItem);
        chatAdapter.notifyItemInserted(chatItems.size() - 1);
        String spotId = String.valueOf(id);
        // buildQaParamsFallback skips type 108, so the loading item just added does not enter the
        // history.
        String history = buildQaParamsFallback();
        ResponseCallback<BaseResponseBean<List<ScenicRelatedQuestionBean>>> callback = new ResponseCallback<BaseResponseBean<List<ScenicRelatedQuestionBean>>>() {
            @Override
            public void onSuccess(Call<BaseResponseBean<List<ScenicRelatedQuestionBean>>> call,Response<BaseResponseBean<List<ScenicRelatedQuestionBean>>> response) {
                if(response.body()!=null&&response.body().getData()!=null){
                    // The field is overwritten, so later reads see the server list rather than the
                    // Intent extra.
                    relatedQuestions = response.body().getData();
                    PlayChatBean loadingItem = null;
                    for (PlayChatBean item : chatItems) {
                        if (item.getViewType() == 108) {
                            loadingItem = item;
                            break;
                        }
                    }
                    if (loadingItem != null) chatItems.remove(loadingItem);
                    PlayChatBean relatedQuestionsItem = new PlayChatBean();
                    // askQuestion removes the first 109 item before appending a new question, so
                    // the suggestions disappear as soon as one is asked.
                    relatedQuestionsItem.setRelatedQuestion(relatedQuestions);
                    relatedQuestionsItem.setViewType(109);
                    chatItems.add(relatedQuestionsItem);
                    chatAdapter.notifyItemChanged(chatItems.size() - 1);
                }
            }
            @Override
            public void onFailure(Call<?> call, Throwable t) {

            }
            @Override
            public void onCreated(Call<BaseResponseBean<List<ScenicRelatedQuestionBean>>> call,Response<BaseResponseBean<List<ScenicRelatedQuestionBean>>> response) {
            }
        };
        // Spot endpoint; loadScenicRelatedQuestions is the same flow against the scenic-area
        // endpoint.
        Call<BaseResponseBean<List<ScenicRelatedQuestionBean>>> call = RetrofitClient.getInstance().getApiService().getScenicSpotRelatedQuestions(spotId, history);
        RetrofitClient.getInstance().enqueue(callback, call);
    }

    //开始录音
    public final void startRecording3() {
        // Starts the per-second PlayDialogTickTask at once, with recordTick reset to 0. It then
        // records the microphone as AMR narrow-band into files/recorder, which initView creates.
        // recordIndex is increased first, so the first file of this activity is recorder_1.m4a,
        // the next recorder_2.m4a, and so on. prepare and start must follow setOutputFile, because
        // MediaRecorder rejects them in the wrong state. An IOException is only printed.
        try {
            recordTick = 0;
            recordTimer = new Timer();
            recordTimer.schedule(new PlayDialogTickTask(this), 0, 1000);
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            // 文件路径
            String recorderDir = getFilesDir() + "/recorder";
            recordIndex++;
            String fileName = "recorder_" + recordIndex + ".m4a";
            File path = new File(recorderDir, fileName);
            recordFilePath = path.getAbsolutePath();
            mediaRecorder.setOutputFile(recordFilePath);
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Only media-button recordings sample volume. An AudioRecord at 44100 Hz mono 16-bit PCM
        // with the minimum buffer feeds recordingVolumeLoop on its own thread. recording is set
        // before that thread starts, so its while loop does not exit at once.
        if (useVAD) {
            int bufferSize = AudioRecord.getMinBufferSize(44100,
                    AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT);
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC,
                    44100,
                    AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT,
                    bufferSize);
            audioRecord.startRecording();
            recording=true;
            Runnable scoreAnim = this::recordingVolumeLoop;
            Thread bt = new Thread(scoreAnim);
            bt.start();

        }

    }

    /**
     * Target height of the list animation; setAnimUpdateListener resets it to 0 when the animation
     * ends.
     */
    public int listAnimGoalHeight;

    /**
     * Each animation frame writes the value into the layout height of binding.chatRecyclerView and requests
     * layout. listAnimGoalHeight returns to 0 when the animation ends.
     */
    public void setAnimUpdateListener(ValueAnimator animator) {
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int h = (int) animation.getAnimatedValue();
                binding.chatRecyclerView.getLayoutParams().height = h;
                binding.chatRecyclerView.requestLayout();
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listAnimGoalHeight = 0;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /* ------------------------- 录音与语音识别 ------------------------- */
    public int recordTick = 0;
    /**
     * Used only to build unique file names. It is never reset here, so names keep growing for the
     * life of this activity.
     */
    public int recordIndex = 0;
    /**
     * Tick timer of the current recording; the delayed stop in stopRecordingAndTranscribe purges,
     * cancels and clears it.
     */
    public Timer recordTimer;
    public TimerTask recordTimerTask;

    /**
     * Sticky main-thread subscriber, so an event posted before registration is still delivered.
     * Messages other than EVENT_SCENIC_AREA and EVENT_MEDIA_BUTTON are ignored, and so are null or
     * empty messages.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(EventBusMessageEvent messageEvent) {
        if (messageEvent == null || TextUtils.isEmpty(messageEvent.getmMessage())) return;
        if (TextUtils.equals("EVENT_SCENIC_AREA", messageEvent.getmMessage())) {
            // Unchecked casts: the event's first value must be a List<SpotBean> and its second
            // value a ScenicAreaBean, or a ClassCastException is thrown here.
            spotList = (List<SpotBean>) messageEvent.getmValue();
            scenicArea = (ScenicAreaBean) messageEvent.getmValue2();
            // Removing the sticky event means a later registration does not receive the same area
            // again.
            EventBus.getDefault().removeStickyEvent(messageEvent);
        } else if (TextUtils.equals("EVENT_MEDIA_BUTTON", messageEvent.getmMessage())) {
            // binding.recordingLayout is visible only between showRecordingUi and hideRecordingUi,
            // so a media-button press during a recording is ignored. Any streaming answer and
            // playback are stopped before recording starts.
            if (binding.recordingLayout.getVisibility() == View.GONE) {
                if (answering) AiChatStream.stopRequested = true;
                if (ttsPlayer.state == AudioPlayer.PlayState.playing) {
                    ttsPlayer.stop();
                }
                if (voicePlayer.isPlaying()) {
                    voicePlayer.pause();
                }
                //播放声音
                SoundPlayer.playSound(0);
                // The start sound has already played by this point, so without permission the user
                // hears it but no recording starts.
                if (!checkRecordPermission()) {
                    return;
                }
                if (mediaRecorder != null) return;
                recording = true;
                // With useVAD set, the ACTION_UP branch of dispatchTouchEvent ignores this
                // recording; only silence detection through stopRecording ends it.
                useVAD = true;
                showRecordingUi();
                startRecording3();
            }
        }
    }

    /**
     * Returns true only when RECORD_AUDIO is already granted. Otherwise binding.recordPermissionTip
     * is shown, a request starts and false is returned; onRecordPermissionResult hides it again.
     */
    public final boolean checkRecordPermission() {
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            binding.recordPermissionTip.setVisibility(View.VISIBLE);
            new com.permissionx.guolindev.PermissionMediator(this)
                    .permissions(Manifest.permission.RECORD_AUDIO)
                    .request(this::onRecordPermissionResult);
            return false;
        }
        return true;
    }

    /**
     * The press-and-hold voice gesture is handled here rather than in a view listener, so the
     * finger can still be tracked after it leaves binding.talkButton. A tap outside a focused
     * EditText first drops its focus and hides the keyboard.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (view instanceof EditText) {
                Rect mRect = new Rect();
                view.getGlobalVisibleRect(mRect);
                if (!mRect.contains((int) ev.getX(), (int) ev.getY())) {
                    view.setFocusable(false);
                    view.setFocusableInTouchMode(true);
                    keyboardHelper.hideKeyboard((EditText) view);
                }
            }
        }
        // Touches inside the send, close, keyboard or replay button go straight to normal dispatch
        // and never reach the gesture code below.
        Rect sendRect = new Rect();
        binding.sendButton.getGlobalVisibleRect(sendRect);
        if (sendRect.contains((int) ev.getX(), (int) ev.getY())) {
            return super.dispatchTouchEvent(ev);
        }
        Rect closeRect = new Rect();
        binding.closeButton.getGlobalVisibleRect(closeRect);
        if (closeRect.contains((int) ev.getX(), (int) ev.getY())) {
            return super.dispatchTouchEvent(ev);
        }
        Rect keyboardRect = new Rect();
        binding.keyboardButton.getGlobalVisibleRect(keyboardRect);
        if (keyboardRect.contains((int) ev.getX(), (int) ev.getY())) {
            return super.dispatchTouchEvent(ev);
        }
        Rect replayRect = new Rect();
        binding.replayButton.getGlobalVisibleRect(replayRect);
        if (replayRect.contains((int) ev.getX(), (int) ev.getY())) {
            return super.dispatchTouchEvent(ev);
        }
        // Runs only while no answer is streaming and binding.talkButton is visible. DOWN inside it
        // starts a recording without silence detection, and MOVE outside it switches to the cancel
        // look. UP inside sends the recording for transcription; UP outside discards it.
        if(!answering&&binding.talkButton.getVisibility()==View.VISIBLE){
            // getAction is compared without masking, so pointer events with an index in the upper
            // bits match none of the cases and fall through to normal dispatch.
            int action = ev.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    Rect rect=new Rect();
                    binding.talkButton.getGlobalVisibleRect(rect);
                    if (rect.contains((int)ev.getX(),(int)ev.getY())) {
                        if(answering){
                            //中断
                            AiChatStream.stopRequested=true;
                        }
                        if(ttsPlayer.state== AudioPlayer.PlayState.playing){
                            ttsPlayer.stop();
                        }
                        if(voicePlayer.isPlaying()){
                            voicePlayer.pause();
                        }
                        if (!checkRecordPermission()) {
                            return super.dispatchTouchEvent(ev);
                        }
                        // A recorder still waiting for its 300 ms delayed release counts as busy,
                        // so a press right after the previous release is passed on without
                        // starting anything.
                        if (mediaRecorder != null) return super.dispatchTouchEvent(ev);
                        recording = true;
                        // Hold-to-talk uses no AudioRecord or silence loop; only lifting the
                        // finger ends this recording.
                        useVAD = false;
                        showRecordingUi();
                        startRecording3();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (recording) {
                        Rect rect1 = new Rect();
                        binding.talkButton.getGlobalVisibleRect(rect1);
                        // Leaving the talk button shows the cancel look: hint text and frame in
                        // the cancel color, a still image and a stopped wave animation. Coming
                        // back inside calls showRecordingUi, which restores the normal look and
                        // restarts the animation.
                        if (!rect1.contains((int) ev.getX(), (int) ev.getY())) {
                            binding.recordHintText.setText("松手取消");
                            binding.recordHintText.setTextColor(Color.parseColor("#FE6265"));
                            Drawable drawable1 = new DrawableCreator.Builder()
                                    .setCornersRadius(SizeUtils.dp2px(20.0F))
                                    .setSolidColor(Color.parseColor("#FE6265"))
                                    .build();
                            binding.recordingFrame.setBackgroundDrawable(drawable1);
                            binding.recordingWaveImage.setImageResource(2131165623);
                            animationDrawable.stop();
                        } else {
                            showRecordingUi();
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (recording && !useVAD) {
                        // recording is cleared before hiding the UI, so a later MOVE event in the
                        // same gesture does not switch the look again.
                        recording = false;
                        hideRecordingUi();
                        Rect rect1=new Rect();
                        binding.talkButton.getGlobalVisibleRect(rect1);
                        // Only the transcription is skipped when the finger lifts outside; the
                        // recorder is still stopped and released in both cases.
                        if (!rect1.contains((int) ev.getX(), (int) ev.getY())) {
                            stopRecordingAndTranscribe(false);
                        } else {
                            stopRecordingAndTranscribe(true);
                        }
                    }
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void initView() {
        // A touch outside the dialog window finishes the activity.
        setFinishOnTouchOutside(true);
        Window window = PlayDialogActivity.this.getWindow();
        //设置宽度为屏幕宽度
        WindowManager windowManager = (WindowManager) AppContext.getContext().getSystemService(Context.WINDOW_SERVICE);
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();
            Point size = new Point();
            display.getRealSize(size);
            width = size.x;
        }
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setLayout(width, height);
        window.setGravity(Gravity.BOTTOM);
        // The header is hidden for subscribed users on the huawei and vivo channels only.
        if(TextUtils.equals("huawei", MyApplication.getInstance().getChannel())||TextUtils.equals("vivo", MyApplication.getInstance().getChannel())){
            if(AppUtils.versionControl!=null) {
                if(AppUtils.versionControl.getVip_state()!=0){//已订阅的用户
                    binding.headerLayout.setVisibility(View.GONE);
                }
            }
        }
        // One engine instance serves both tasks: initialize below sets it up for file
        // transcription, and startStreamTts opens TTS sessions on it. onDestroy releases it.
        nuiEngine = new NativeNui(Constants.ModeType.MODE_STREAM_INPUT_TTS);
        keyboardHelper = new KeyboardHelper(this);
        // Both players come from getInstance, and the callback and listener fields assigned below
        // replace whatever was set on them before.
        voicePlayer = MusicPlayer.getInstance();
        ttsPlayer = AudioPlayer.getInstance();
        chatItems = new ArrayList<>();
        String spotLogo;
        String scenicCity;
        // The spot takes priority over the scenic area. spotCode records which one was used; it
        // chooses the history endpoint and is sent with every question. When neither exists, id
        // stays 0 and the intro text is empty.
        if (spot != null) {
            binding.titleText.setText(spot.getName());
            spot.getLogo();
            introText=spot.getText_guide();
            spotLogo = spot.getLogo();
            id = spot.getId();
            spotCode = true;
            spotJson=GsonUtils.toJson(spot);
            scenicCity = "";
        }else  if (this.scenicArea != null) {
            binding.titleText.setText(scenicArea.getName());
            scenicArea.getCover_url();
            introText=scenicArea.getIntroduction();
            spotLogo = scenicArea.getCover_url();
            id = (int) scenicArea.getId();
            scenicCity = scenicArea.getProvince_city_name();
            spotCode = false;
            spotJson=GsonUtils.toJson(scenicArea);
        } else {
            spotLogo = "";
            scenicCity = "";
        }
        //计算与景点的距离
        if(latitude!=0&&longitude!=0){
            LatLng neLatLng=new LatLng(latitude, longitude);
            LatLng neLatLngTo=null;
            if(spot!=null){
                neLatLngTo=new LatLng(spot.getLatitude(), spot.getLongitude());
            }else if(scenicArea!=null){
                neLatLngTo=new LatLng(scenicArea.getLatitude(), scenicArea.getLongitude());
            }
            LatLng pt1=new CoordinateConverter().from(CoordinateConverter.CoordType.COMMON).coord(neLatLng).convert();
            double distance= DistanceUtil.getDistance(new CoordinateConverter().from(CoordinateConverter.CoordType.COMMON).coord(neLatLngTo).convert(), pt1);
            distanceMeters=distance;
            if(distance<1000){
                binding.distanceText.setText("(" + (int) Math.floor(distance) + "米)");
            }else{
                binding.distanceText.setText("(" + (int) Math.floor(distance) / 1000 + "公里)");
            }
        }else{
            // Without a distance label, the map button gets a 16 dp end margin of its own in place
            // of the hidden text.
            binding.distanceText.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.mapButton.getLayoutParams();
            int marginEnd = AppUtils.dp2px(this, 16.0F);
            layoutParams.setMarginEnd(marginEnd);
            binding.mapButton.setLayoutParams(layoutParams);
        }
        // Two intro items with the same data but view types 99 and 100. Index 1, the type-100
        // item, is the one updatePlayButton keeps in sync with playback.
        PlayChatBean chatItem = new PlayChatBean();
        chatItem.setTextGuide(introText);
        chatItem.setSpotLogo(spotLogo);
        chatItem.setCurrentId(id);
        chatItem.setProvince_city_name(scenicCity);
        chatItem.setViewType(99);
        chatItems.add(chatItem);
        chatItem = new PlayChatBean();
        chatItem.setTextGuide(introText);
        chatItem.setSpotLogo(spotLogo);
        chatItem.setCurrentId(id);
        chatItem.setProvince_city_name(scenicCity);
        chatItem.setViewType(100);
        chatItems.add(chatItem);
        //插入历史记录
        if((!TextUtils.equals("huawei", MyApplication.getInstance().getChannel())&&!TextUtils.equals("oppo", MyApplication.getInstance().getChannel())&&!TextUtils.equals("vivo", MyApplication.getInstance().getChannel()))||AppUtils.versionControl==null||AppUtils.versionControl.getVip_state()==0){
            if(spotCode){
                ApiManager.getInstance().fetchScenicSpotAiChatRecords(id,new PlayChatRequestCallback(this));
            }else{
                if(scenicArea!=null){
                    ApiManager.getInstance().fetchAiChatRecords(id,new PlayChatAiCallback(this));
                }
            }
        }
        chatAdapter = new PlayChatAdapter(chatItems, this);
        layoutManager = new SmoothScrollLayoutManager(this);
        binding.chatRecyclerView.setLayoutManager(layoutManager);
        binding.chatRecyclerView.setAdapter(chatAdapter);

        ((SimpleItemAnimator) binding.chatRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) binding.chatRecyclerView.getItemAnimator()).setChangeDuration(0);

        chatAdapter.setViewClickListener(new PlayDialogItemClickHandler(this));

        binding.chatRecyclerView.addOnScrollListener(new PlayDialogScrollListener(this));
        // Must come after the adapter is set, because updatePlayButton notifies position 1 through
        // chatAdapter.
        updatePlayButton();
        voicePlayer.callback = new PlayDialogPlayCallback(this);
        binding.ivPlay.setOnClickListener(this);
        binding.mapButton.setOnClickListener(this);
        binding.distanceText.setOnClickListener(this);
        binding.sendButton.setOnClickListener(this);
        binding.closeButton.setOnClickListener(this);
        binding.keyboardButton.setOnClickListener(this);
        binding.replayButton.setOnClickListener(this);
        binding.questionInput.addTextChangedListener(new PlayDialogTextWatcher(this));
        PlayDialogListener l=new PlayDialogListener(this);
        KeyboardUtils.registerSoftInputChangedListener(getWindow(), l);
        keyboardHelper.listenKeyboard(binding.rootLayout, new PlayDialogResizeListener(this));
        // 初始化NUI engine
        if (nuiEngine != null && credentials != null) {
            String asrDir = CommonUtils.getModelPath(this);
            // Copies the bundled model assets to the device before their workspace path is handed
            // to the engine.
            CommonUtils.copyAssetsData(this);
            // Each launch writes debug output to a new folder in the external cache, named with
            // the current time in milliseconds.
            String debugPath = getExternalCacheDir().getAbsolutePath() + "/debug_" + System.currentTimeMillis();
            String initParams = "";
            try {
                JSONObject parameters = new JSONObject();
                parameters.put("app_key", "YOUR_ALIYUN_APP_KEY");
                parameters.put("token", credentials.getToken());
                parameters.put("url", "https://nls-gateway.cn-shanghai.aliyuncs.com/stream/v1/FlashRecognizer");
                parameters.put("device_id", DeviceUtils.getDeviceId());
                parameters.put("workspace", asrDir);
                parameters.put("debug_path", debugPath);
                parameters.put("service_mode", "1");
                initParams = parameters.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Results and errors of startFileTranscriber come back through fileTransCallback.
            nuiEngine.initialize(fileTransCallback, initParams, Constants.LogLevel.LOG_LEVEL_VERBOSE);
        }
        ttsPlayer.playListener=new PlayDialogPlayListener(this);

        // startRecording3 writes into this directory and does not create it, so it has to exist
        // before the first recording.
        File backDir = new File(getFilesDir() + "/recorder");
        if (!backDir.exists()) {
            backDir.mkdirs();
        }
        // Posting defers the read until after the first layout pass; reading it right away would
        // give 0.
        binding.rootLayout.post(new Runnable() {
            @Override
            public void run() {
               listHeight = binding.rootLayout.getHeight();
          }
        });
    }

    @Override
    public void onClick(View v) {
        // Every click hides binding.llPopup first.
        binding.llPopup.setVisibility(View.GONE);
        switch (v.getId()) {
            // Switches from voice to text input by showing the input row and hiding the talk
            // button.
            case R.id.btn_input:
                binding.inputLayout.setVisibility(View.VISIBLE);
                binding.talkButton.setVisibility(View.GONE);
                break;
            // Toggles playback in priority order. A playing voicePlayer is paused. Otherwise
            // playing TTS is paused, the play icon is shown, and the TTS session is stopped if one
            // is active. Paused TTS resumes. If neither player is active, voicePlayer starts.
            case R.id.map_icon:
                if (voicePlayer.isPlaying()) {
                    voicePlayer.pause();
                } else {
                    if (ttsPlayer.state == AudioPlayer.PlayState.playing) {
                        ttsPlayer.pause();
                        binding.ivPlay.setBackgroundResource(2131165619);
                        if(ttsPlaying){
                            nuiEngine.stopStreamInputTts();
                        }
                    } else if (ttsPlayer.state == AudioPlayer.PlayState.pause) {
                        ttsPlayer.play();
                        binding.ivPlay.setBackgroundResource(2131165609);
                    } else {
                        voicePlayer.play();
                    }
                }
                break;
            // Sends the typed question. An empty input instead switches back to voice mode, the
            // reverse of btn_input.
            case R.id.clear_image:
                if (answering) {
                    ToastUtil.show("正在答复中，请稍后", Toast.LENGTH_SHORT);
                    break;
                }
                queryText = binding.questionInput.getText().toString();
                if (TextUtils.isEmpty(queryText)) {
                    binding.inputLayout.setVisibility(View.INVISIBLE);
                    binding.talkButton.setVisibility(View.VISIBLE);
                    return;
                }
                askQuestion();
                break;
            // Both ids post a navigation event before finishing: a route-planning event carrying
            // the spot, or a map event when only a scenic area exists.
            case R.id.close_image:
            case R.id.map:
                if(spot!=null){
                    EventBus.getDefault().post(new EventBusMessageEvent("EVENT_ROUTE_PLANNING",spot));
                }else{
                    if(scenicArea!=null){
                        EventBus.getDefault().post(new EventBusMessageEvent("EVENT_MAP_ROUTE",null));
                    }
                }
                this.finish();
                break;
            // Replays the guide after stopping both players. With no ttsPara, it reloads
            // voicePlayer's URL, reports state 2 to its callback, sets that state and stops the
            // progress timer. With ttsPara, it opens a fresh TTS session, sends the text and
            // starts PlayStopTask on a new thread.
            case R.id.btn_slow:
                binding.llPopup.setY(0);
                // 停止其它播放
                if (ttsPlayer.state == AudioPlayer.PlayState.playing) {
                    ttsPlayer.stop();
                }
                if (voicePlayer.isPlaying()) {
                    voicePlayer.pause();
                }
                // The reload also needs either an existing MediaPlayer or a non-empty URL;
                // otherwise the click does nothing beyond stopping playback.
                if(TextUtils.isEmpty(ttsPara)) {
                    if (voicePlayer.mediaPlayer != null||!TextUtils.isEmpty(voicePlayer.url)) {
                        voicePlayer.load(voicePlayer.url);
                        if (voicePlayer.callback != null) {
                            voicePlayer.callback.onStateChanged(2);
                        }
                        //当前播放的状态
                        voicePlayer.state = 2;
                        voicePlayer.stopProgressTimer(true);
                    }
                }else{
                    startStreamTts();
                    nuiEngine.sendStreamInputTts(ttsPara);
                    new Thread(new PlayStopTask(this)).start();

                }
                break;
            // Only shows a toast; no request is sent.
            case R.id.btn_report:
                ToastUtil.show("举报成功", Toast.LENGTH_LONG);
                break;
            case 2131232048:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * Same flow as loadRelatedQuestions, including the same subscriber skip and the 108 to 109
     * swap, but it calls the scenic-area endpoint with the area id.
     */
    public final void loadScenicRelatedQuestions(){
        if(TextUtils.equals("huawei", MyApplication.getInstance().getChannel())||TextUtils.equals("oppo", MyApplication.getInstance().getChannel())||TextUtils.equals("vivo", MyApplication.getInstance().getChannel())){
            if(AppUtils.versionControl!=null) {
                if(AppUtils.versionControl.getVip_state()!=0){//已订阅的用户
                    return;
                }
            }
        }
        PlayChatBean loadingItem = new PlayChatBean();
        loadingItem.setViewType(108);
        chatItems.add(loadingItem);
        chatAdapter.notifyItemInserted(chatItems.size() - 1);
        String scenicId = String.valueOf(id);
        String history = buildQaParamsFallback();
        ResponseCallback<BaseResponseBean<List<ScenicRelatedQuestionBean>>> callback = new ResponseCallback<BaseResponseBean<List<ScenicRelatedQuestionBean>>>() {
            @Override
            public void onSuccess(Call<BaseResponseBean<List<ScenicRelatedQuestionBean>>> call,Response<BaseResponseBean<List<ScenicRelatedQuestionBean>>> response) {
                if(response.body()!=null&&response.body().getData()!=null){
                    relatedQuestions = response.body().getData();
                    PlayChatBean loadingItem = null;
                    for (PlayChatBean item : chatItems) {
                        if (item.getViewType() == 108) {
                            loadingItem = item;
                            break;
                        }
                    }
                    if (loadingItem != null) chatItems.remove(loadingItem);
                    PlayChatBean relatedQuestionsItem = new PlayChatBean();
                    relatedQuestionsItem.setRelatedQuestion(relatedQuestions);
                    relatedQuestionsItem.setViewType(109);
                    chatItems.add(relatedQuestionsItem);
                    chatAdapter.notifyItemChanged(chatItems.size() - 1);
                }
            }
            @Override
            public void onFailure(Call<?> call, Throwable t) {

            }
            @Override
            public void onCreated(Call<BaseResponseBean<List<ScenicRelatedQuestionBean>>> call,Response<BaseResponseBean<List<ScenicRelatedQuestionBean>>> response) {
            }
        };
        Call<BaseResponseBean<List<ScenicRelatedQuestionBean>>> call = RetrofitClient.getInstance().getApiService().getScenicRelatedQuestions(scenicId, history);
        RetrofitClient.getInstance().enqueue(callback, call);
    }

    // 对话历史：103 为提问，104 为回答
    public final String buildQaParamsFallback() {
        // Builds the chat-history JSON array from chatItems in display order: each 103 item
        // becomes a user entry and each 104 item an assistant entry, and all other types are
        // skipped. The text "'s" is rewritten to " is", so "It's open" becomes "It is open" and
        // "Tom's hat" becomes "Tom is hat". A JSONException leaves that entry's object partly
        // filled, but it is still added.
        JSONArray history = new JSONArray();
        for (PlayChatBean bean : chatItems) {
            if (bean.getViewType() == 103) {
                JSONObject obj = new JSONObject();
                try {
                    obj.put("role", "user");
                    String content = bean.getAsk();
                    if(content.contains("'s")){
                        content=content.replace("'s"," is");
                    }
                    obj.put("content", content);
                } catch (JSONException ex) { ex.printStackTrace(); }
                history.put(obj);
            }
            if (bean.getViewType() == 104) {
                JSONObject obj = new JSONObject();
                try {
                    obj.put("role", "assistant");
                    String answer = bean.getAnswer();
                    if(answer.contains("'s")){
                        answer=answer.replace("'s"," is");
                    }
                    obj.put("content", answer);
                } catch (JSONException ex) { ex.printStackTrace(); }
                history.put(obj);
            }
        }
        return history.toString();
    }

    /* ------------------------- 问答 ------------------------- */

    public final void askQuestion() {
        //停止播放和暂停播放
        ttsPlayer.stop();
        // Order matters here. Playback stops, the suggestion item (109) is removed, the question
        // (103) is appended, the history is built, and only then are the placeholder answer (104)
        // and the 107 item appended. The TTS session is opened before AiChatStream starts.
        if (voicePlayer.isPlaying()) {
            voicePlayer.pause();
        }
        PlayChatBean loadingItem = null;
        for (PlayChatBean item : chatItems) {
            if (item.getViewType() ==109) {
                loadingItem=item;
                break;
            }
        }
        if(loadingItem!=null){
            chatItems.remove(loadingItem);
        }
        PlayChatBean chatItem = new PlayChatBean();
        chatItem.setViewType(103);
        chatItem.setAsk(queryText);
        chatItems.add(chatItem);
        chatAdapter.notifyItemChanged(chatItems.size() - 1);
        binding.chatRecyclerView.scrollToPosition(chatItems.size() - 1);
        // Built after the new question is appended and before the placeholder, so the history ends
        // with this question as its last user entry and never holds the placeholder text.
        String record = buildQaParamsFallback();
        binding.questionInput.setText("");
        // Reset for each question; answering stays true until something outside this method clears
        // it.
        answerTickCount = 1;
        answering = true;
        PlayChatBean gotItem = new PlayChatBean();
        gotItem.setViewType(104);
        gotItem.setAnswer("正在思考中…");
        chatItems.add(gotItem);
        chatAdapter.notifyItemInserted(chatItems.size() - 1);
        binding.chatRecyclerView.scrollToPosition(chatItems.size() - 1);
        PlayChatBean facemark=new PlayChatBean();
        facemark.setViewType(107);
        chatItems.add(facemark);
        chatAdapter.notifyItemInserted(chatItems.size() - 1);
        binding.chatRecyclerView.scrollToPosition(chatItems.size() - 1);
        // Collects the streamed answer text. It is handed to PlayChatCallback together with the
        // question, placeholder and 107 items it may update.
        final StringBuilder answer = new StringBuilder();
        startStreamTts();
        // Latitude and longitude go as strings, so a missing position is sent as "0.0".
        AiChatStream.startStream(queryText, id, introText, record, spotCode, spotJson,String.valueOf(latitude),String.valueOf(longitude), new PlayChatCallback(this,answer,gotItem,facemark,chatItem));
    }

    /**
     * Intro text of the spot or area, sent along with every question.
     */
    public String introText = "";
    /**
     * True when the dialog was built from a spot, false for a scenic area or for neither.
     */
    public boolean spotCode = false;
    /**
     * Set by showRecordingUi. hideRecordingUi and the cancel look in dispatchTouchEvent call stop
     * on it, so showRecordingUi must run first in every recording.
     */
    public AnimationDrawable animationDrawable;
    public int errorCount = 0;

    /**
     * Resets the recording overlay to its send look: default hint and color, gradient frame, and
     * the wave animation used as the image background, started again. It runs when a recording
     * starts and when the finger returns onto the talk button.
     */
    public final void showRecordingUi() {
        binding.recordHintText.setText("松开发送 上滑取消");
        binding.recordHintText.setTextColor(Color.parseColor("#323435"));
        binding.recordingLayout.setVisibility(View.VISIBLE);
        Drawable drawable = new DrawableCreator.Builder()
                .setCornersRadius(SizeUtils.dp2px(20.0F))
                .setGradientAngle(270)
                .setGradientColor(Color.parseColor("#69FEAE"), Color.parseColor("#02C5F7"))
                .build();
        binding.recordingFrame.setBackgroundDrawable(drawable);
        binding.recordingWaveImage.setBackgroundResource(2131165273);
        animationDrawable = (AnimationDrawable) binding.recordingWaveImage.getBackground();
        animationDrawable.start();
    }

    /**
     * Sets a still image over the wave background and stops the animation; the background itself
     * stays in place for the next showRecordingUi.
     */
    public final void hideRecordingUi() {
        binding.recordingLayout.setVisibility(View.GONE);
        binding.recordingWaveImage.setImageResource(2131165623);
        animationDrawable.stop();
    }

    /**
     * Result callback of the permission request in checkRecordPermission. The tip is hidden in
     * every case; on a denial, a dialog offers to open the app's settings through
     * OpenSettingsListener. The rationale and denied lists are not used.
     */
    public void onRecordPermissionResult(boolean allGranted, List rationale, List denied) {
        binding.recordPermissionTip.setVisibility(View.GONE);
        if (!allGranted) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("语音需要访问 “录音”，请到 “应用信息 -> 权限” 中授予！");
            builder.setPositiveButton("去手动授权", new OpenSettingsListener(this));
            builder.setNegativeButton("取消", null);
            builder.show();
        }
    }


    /**
     * Does nothing when no recorder exists. Otherwise, after 300 ms on a Handler tied to the
     * calling thread's looper, it stops and releases the recorder, clears mediaRecorder (which
     * allows a new recording), starts file transcription when asked, and cancels the tick timer.
     * mediaRecorder stays non-null during the delay, so a new press in that window is ignored.
     */
    public final void stopRecordingAndTranscribe(boolean shouldRecognize) {
        if (mediaRecorder != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // MediaRecorder.stop throws a RuntimeException when no valid audio was
                        // captured, for example on a very short press; it is caught so the release
                        // below still runs.
                        mediaRecorder.stop();
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                    mediaRecorder.release();
                    mediaRecorder = null;
                    if (shouldRecognize) {
                        try {
                            byte[] para = new byte[32];
                            nuiEngine.startFileTranscriber(buildFileTranscriptParams(), para);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (recordTimer != null) {
                        recordTimer.purge();
                        recordTimer.cancel();
                        recordTimer = null;
                    }
                    if (recordTimerTask != null) {
                        recordTimerTask.cancel();
                        recordTimerTask = null;
                    }
                }
            }, 300L);
        }
    }

    /**
     * Runs through stopRecordingTask. It returns at once when recording is already false, so extra
     * posted copies do nothing. The end sound is 3 if any loud frame was heard (silenceDelay
     * lowered to 1000) and 4 if the full 5000 ms of silence passed. recording is cleared first so
     * the volume loop stops, pending posts are removed, and the file goes to transcription.
     */
    public final void stopRecording() {
        if (recording) {
            if (silenceDelay == 1000) {
                //播放声音
                SoundPlayer.playSound(3);
            } else {
                //播放声音
                SoundPlayer.playSound(4);
            }
            recording = false;
            handler.removeCallbacks(stopRecordingTask);
            hideRecordingUi();
            stopRecordingAndTranscribe(true);
            // Stopping and releasing under the audioRecord lock cannot overlap a read in
            // recordingVolumeLoop. That loop checks recording inside the same lock, so it breaks
            // instead of reading the released recorder.
            synchronized (audioRecord) {
                audioRecord.stop();
                audioRecord.release();
            }
        }
    }

    /**
     * Transcription request: {"file_path": recordFilePath, "nls_config": {"format": "amr"}}. The
     * format matches the AMR encoder set in startRecording3. A JSONException makes it return an
     * empty string.
     */
    public final String buildFileTranscriptParams() {
        String params = "";
        try {
            JSONObject object = new JSONObject();
            object.put("file_path", recordFilePath);
            JSONObject config = new JSONObject();
            config.put("format", "amr");
            object.put("nls_config", config);
            params = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i("PlayDialogActivity", "dialog params: " + params);
        return params;
    }

    /**
     * True only when the text parses as a JSON object; a JSON array or plain text returns false.
     * The error path uses it before parsing with Gson.
     */
    public boolean isJsonValid(String json) {
        try {
            new JSONObject(json);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * Both handled events switch to the UI thread before touching views or calling askQuestion;
     * all other events are only logged.
     */
    public INativeFileTransCallback fileTransCallback = new INativeFileTransCallback() {


        @Override
        public void onFileTransEventCallback(Constants.NuiEvent event, int resultCode, int arg2, AsrResult asrResult, String taskId) {
            Log.i("PlayDialogActivity", "event=" + event);
            if (event == Constants.NuiEvent.EVENT_FILE_TRANS_RESULT) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The recognized text is the texts of all non-null sentences joined with
                        // no separator: sentences "A" and "B" give "AB". An empty result shows a
                        // no-sound toast instead of asking.
                        AliFileTransBean fileTransBean = GsonUtils.fromJson(asrResult.asrResult, AliFileTransBean.class);
                        String result = "";
                        if (fileTransBean.getFlash_result() != null && fileTransBean.getFlash_result().getSentences() != null && !fileTransBean.getFlash_result().getSentences().isEmpty()) {
                            for (AliFileTransBean.Flash_resultEntity.SentencesEntity entity : fileTransBean.getFlash_result().getSentences()) {
                                if (entity != null) {
                                    result = result + entity.getText();
                                }
                            }

                        }
                        if (!TextUtils.isEmpty(result)) {
                            queryText = result;
                            askQuestion();
                        } else {
                            ToastUtil.show("未检测到声音", Toast.LENGTH_LONG);
                        }
                    }
                });

            } else if (event == Constants.NuiEvent.EVENT_ASR_ERROR) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isJsonValid(asrResult.asrResult)) {
                            AliFileTransBean fileTransBean = GsonUtils.fromJson(asrResult.asrResult, AliFileTransBean.class);
                            if (fileTransBean != null) {
                                // These two status codes, unparseable error text and a null parse
                                // all show the same no-sound toast; any other status shows the
                                // message from the error body.
                                if (fileTransBean.getStatus() == 40270002||fileTransBean.getStatus() == 40010005) {
                                    ToastUtil.show("未检测到声音", Toast.LENGTH_LONG);
                                } else {
                                    ToastUtil.show(fileTransBean.getMessage(), Toast.LENGTH_LONG);
                                }
                            }else{
                                ToastUtil.show("未检测到声音", Toast.LENGTH_LONG);
                            }
                        } else {
                            ToastUtil.show("未检测到声音", Toast.LENGTH_LONG);
                        }
                    }
                });
            }

        }
    };


    /**
     * A single Runnable instance, so handler.removeCallbacks can cancel every copy
     * recordingVolumeLoop has posted.
     */
    public Runnable stopRecordingTask = this::stopRecording;

    //静音检测
    public final void recordingVolumeLoop() {
        // Runs on the thread started by startRecording3. getMinBufferSize returns bytes, so
        // halving it gives the number of 16-bit samples: a 3584-byte minimum becomes a 1792-sample
        // buffer.
        int bufferSize = AudioRecord.getMinBufferSize(44100,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT) / 2;
        short[] buffer = new short[bufferSize];
        silenceDelay = 5000;
        while (recording) {
            int bytesRead;
            synchronized (audioRecord) {
                if (!recording) break;
                // read returns the number of samples read, not bytes, so the loop below covers
                // exactly the filled part of the buffer.
                bytesRead = audioRecord.read(buffer, 0, buffer.length);
            }

            if (bytesRead > 0) {
                long sum = 0;
                for (int i = 0; i < bytesRead; i++) {
                    sum += Math.abs(buffer[i]);
                }
                // Mean absolute sample value, e.g. a sum of 600000 over 1000 samples gives 600,
                // which is above the 500 threshold and so counts as speech.
                double amplitude = (double) sum / bytesRead;
                Log.e("aaa", amplitude + "");
                double threshold = 500.0;
                // Trace: while quiet, each read posts another 5000 ms stop, and the first of these
                // fires 5 s after recording began unless a loud frame clears them. A loud frame
                // removes every pending stop and lowers the delay to 1000, so the stop then fires
                // about 1 s after the last loud frame.
                if (amplitude > threshold) {
                    handler.removeCallbacks(stopRecordingTask);
                    silenceDelay = 1000;
                }
                handler.postDelayed(stopRecordingTask, silenceDelay);  // 延迟静音检测时间
            }
        }
    }

    /**
     * The icon shows pause while either player is playing. Only voicePlayer's state, position and
     * duration are written into item 1. The empty check protects chatItems.get(1); after initView
     * there are always at least two items.
     */
    public final void updatePlayButton() {
        boolean isPlaying = false;
        if (voicePlayer.isPlaying()) {
            isPlaying = true;
            binding.ivPlay.setBackgroundResource(2131165609);
        } else {
            binding.ivPlay.setBackgroundResource(2131165619);
            if (ttsPlayer.state==AudioPlayer.PlayState.playing) {
                binding.ivPlay.setBackgroundResource(2131165609);
            }
        }
        if (chatItems.isEmpty()) {
            return;
        }
        PlayChatBean chatItem = chatItems.get(1);
        chatItem.setPlaying(isPlaying);
        chatItem.setPlayPosition(voicePlayer.position);
        chatItem.setPlayDuration(voicePlayer.getDuration());
        chatAdapter.notifyItemChanged(1);
    }

    /* ------------------------- 生命周期 ------------------------- */

    @Override
    public void onResume() {
        // Reinstalls the voicePlayer callback that onPause removed, so the shared player only
        // reports to this dialog while it is in the foreground.
        updatePlayButton();
        voicePlayer.callback = new PlayDialogPlayCallback(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        voicePlayer.callback = null;
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Unregisters first, then tells other subscribers the dialog closed, passing the distance
        // in meters. The NUI engine is released on a separate thread; a TTS session still marked
        // active is stopped first.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().post(new EventBusMessageEvent("EVENT_PLAY_DIALOG_FINISH",distanceMeters));
        // The TTS player singleton outlives this activity, so its listener is dropped here.
        ttsPlayer.playListener = null;
        new Thread(() -> {
            if (ttsPlaying) {
                nuiEngine.stopStreamInputTts();
            }
            nuiEngine.release();
            nuiEngine.tts_release();
            nuiEngine = null;
            ttsPlaying = false;
        }).start();
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // No enter animation (0) for the activity shown next, and the bottom slide-out for this
        // one; it is applied on every finish call, including those from onClick.
        overridePendingTransition(0, com.zenlano.tour.zyyy.R.anim.anim_activity_bottom_out);
    }

    /* ------------------------- NUI回调 ------------------------- */
    // TTS过程中的事件回调
    public boolean ttsPlaying = false;
    /**
     * Receives the events of the sessions opened by startStreamTts. Audio chunks are queued on
     * ttsPlayer. SYNTHESIS_STARTED starts playback. SYNTHESIS_COMPLETE and TASK_FAILED clear
     * ttsPlaying and stop playback, and a failure is also logged with its code and message.
     * Sentence events are only logged.
     */
    public INativeStreamInputTtsCallback ttsCallback = new INativeStreamInputTtsCallback() {

        @Override
        public void onStreamInputTtsDataCallback(byte[] data) {
            // Empty chunks are dropped so that the playback queue holds only audio.
            if (data.length > 0) {
                // 播放返回后的pcm音频数据
                ttsPlayer.queue.offer(data);
            }
        }

        @Override
        public void onStreamInputTtsEventCallback(StreamInputTtsEvent event, String task_id, String session_id, int code, String errorMsg, String ttsSpeechText, String ttsSsmlText) {
            Log.i("PlayDialogActivity", "stream input tts event(" + event + ") session id(" + session_id + ") task id(" + task_id +
                    ") retCode(" + code + ") errMsg(" + errorMsg + ")");
            if (event == StreamInputTtsEvent.STREAM_INPUT_TTS_EVENT_SYNTHESIS_STARTED) {
                Log.i("PlayDialogActivity", "STREAM_INPUT_TTS_EVENT_SYNTHESIS_STARTED");
                ttsPlayer.play();
                Log.i("PlayDialogActivity", "start play");
                return;
            } else if(event ==
                    StreamInputTtsEvent.STREAM_INPUT_TTS_EVENT_SENTENCE_SYNTHESIS){
                Log.i("PlayDialogActivity", "STREAM_INPUT_TTS_EVENT_SENTENCE_SYNTHESIS:"+ttsSpeechText);
            } else if (event ==
                    StreamInputTtsEvent.STREAM_INPUT_TTS_EVENT_SYNTHESIS_COMPLETE ||
                    event == StreamInputTtsEvent.STREAM_INPUT_TTS_EVENT_TASK_FAILED) {
                ttsPlaying=false;
                Log.i("PlayDialogActivity", "play end");
                ttsPlayer.stopPlayback(true);
                if(event ==StreamInputTtsEvent.STREAM_INPUT_TTS_EVENT_TASK_FAILED){
                    String errorInfo = "error_code(" + code + ") error_message(" + errorMsg + ")";
                    Log.e("PlayDialogActivity", "STREAM_INPUT_TTS_EVENT_TASK_FAILED: " + errorInfo);
                }
                return;
            }

            if(event ==StreamInputTtsEvent.STREAM_INPUT_TTS_EVENT_SENTENCE_BEGIN){
                Log.i("PlayDialogActivity", "STREAM_INPUT_TTS_EVENT_SENTENCE_BEGIN:"+ttsSsmlText);
            }else if(event ==StreamInputTtsEvent.STREAM_INPUT_TTS_EVENT_SENTENCE_END){
                Log.i("PlayDialogActivity", "STREAM_INPUT_TTS_EVENT_SENTENCE_END:"+ttsSsmlText);
            }

        }
    };

    // 开启tts请求
    public final void startStreamTts() {
        // Opens a streaming TTS session that reports to ttsCallback. The first JSON holds the
        // connection settings and the second the synthesis settings: PCM at 16000 Hz in voiceName.
        // Without credentials the token is empty and the engine reports the failure. ttsPlaying is
        // set once the start call returns.
        String parameters = "";
        String token="";
        // Uses the engine as it is now; after onDestroy's release thread sets nuiEngine to null, a
        // later call would fail here.
        NativeNui mNuiInstance = nuiEngine;
        INativeStreamInputTtsCallback callback = ttsCallback;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("app_key", "YOUR_ALIYUN_APP_KEY");
            jsonObject.put("token", credentials == null ? "" : credentials.getToken());
            jsonObject.put("device_id", DeviceUtils.getDeviceId());
            jsonObject.put("url", "wss://nls-gateway.cn-shanghai.aliyuncs.com:443/ws/v1");
            jsonObject.put("workspace", "");
            jsonObject.put("mode_type","2");
            // Despite the variable name, this is the whole connection JSON, not only the token.
            token=jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            JSONObject object = new JSONObject();
            object.put("enable_subtitle", true);
            object.put("voice", voiceName);
            object.put("format", "pcm");
            object.put("sample_rate", 16000);
            object.put("volume", 50);
            object.put("speech_rate", 0);
            object.put("pitch_rate", 0);
            parameters = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i("PlayDialogActivity", "user parameters:" + parameters);
        mNuiInstance.startStreamInputTts(callback, token, parameters, "", Constants.LogLevel.toInt(Constants.LogLevel.LOG_LEVEL_VERBOSE), false);
        ttsPlaying=true;
    }

}
