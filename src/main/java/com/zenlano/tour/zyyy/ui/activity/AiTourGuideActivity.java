/*
 * Runs an AI tour-guide chat screen. A typed or spoken question is sent, with the current
 * coordinates and earlier turns, to a streaming chat endpoint, and the answer is appended to a
 * RecyclerView. chatList backs chatAdapter, so each insert into it is paired with a notify call at
 * the same index. Typed text goes from the clear_image click to sendUserMessage. Voice goes from a
 * press on sendFrame in dispatchTouchEvent to a MediaRecorder file and a delayed stop runnable,
 * and a recognition result arriving in fileTransCallback sets questionText and calls
 * sendUserMessage, which builds the history and calls requestAiAnswer; while isAnswering is set,
 * new typed sends and new recordings are refused.
 */
package com.zenlano.tour.zyyy.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.zenlano.tour.zyyy.util.AppUtils;
import com.zenlano.tour.zyyy.network.ApiManager;
import com.zenlano.tour.zyyy.network.DeviceUtils;
import com.zenlano.tour.zyyy.network.JsonRequestBody;
import com.zenlano.tour.zyyy.network.ResponseCallback;
import com.zenlano.tour.zyyy.network.RetrofitClient;
import app.network.AiChatStream;
import app.network.AudioPlayer;
import app.network.KeyboardHelper;
import app.network.StatusBarHelper;
import app.network.ToastUtil;
import app.network.TravelStreamCallback;
import app.ui.callback.AiTourGuideAdapterListener;
import app.ui.callback.AiTourGuidePlayCallback;
import app.ui.callback.AiTourGuideProgressListener;
import app.ui.callback.AiTourGuideRefreshListener;
import app.ui.callback.AiTourGuideScrollListener;
import app.ui.callback.AiTourGuideStopRunnable;
import app.tour.guide.core.ui.callback.AiTourGuideTextWatcher;
import app.ui.callback.AiTourGuideTimerTask;
import app.ui.callback.AliStsCallback;
import app.ui.callback.AskExampleCallback;
import app.ui.callback.RecommendedCallback;
import app.ui.callback.TourChatListener;
import app.ui.dialog.PermissionDialog;
import audio.player.MusicPlayer;

import com.alibaba.idst.nui.AsrResult;
import com.alibaba.idst.nui.Constants;
import com.alibaba.idst.nui.INativeFileTransCallback;
import com.alibaba.idst.nui.NativeNui;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.zenlano.tour.zyyy.BaseActivity;
import com.zenlano.tour.zyyy.R;
import com.zenlano.tour.zyyy.bean.AIChatRecordBean;
import com.zenlano.tour.zyyy.bean.AliFileTransBean;
import com.zenlano.tour.zyyy.bean.AliSTSBean;
import com.zenlano.tour.zyyy.bean.BaseResponseBean;
import com.zenlano.tour.zyyy.bean.EventBusMessageEvent;
import com.zenlano.tour.zyyy.bean.PlayChatBean;
import com.zenlano.tour.zyyy.bean.RecommendedBean;
import com.zenlano.tour.zyyy.bean.VersionControlBean;
import com.zenlano.tour.zyyy.databinding.ActivityAiTourGuideBinding;
import com.zenlano.tour.zyyy.ui.adapter.AiChatAdapter;
import com.zenlano.tour.zyyy.widget.GridSpacingItemDecoration;
import com.zenlano.tour.zyyy.widget.SmoothScrollLayoutManager;
import com.google.gson.Gson;
import com.noober.background.drawable.DrawableCreator;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.HttpUrl;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements View.OnClickListener so the menu, clear and close images registered in initView all
 * route through onClick below.
 */
public class AiTourGuideActivity extends BaseActivity<ActivityAiTourGuideBinding> implements View.OnClickListener {
    public static final String CITY_NAME = "CITY_NAME";
    public KeyboardHelper keyboardUtil;
    public PermissionDialog helper;
    /**
     * Chat history records from the server, replaced by loadChatHistory on each load whose body
     * and data are both non-null.
     */
    public List<AIChatRecordBean> chatRecords;
    /**
     * Rows shown by chatAdapter. Index 0 holds the 101 top row added in initView, or a 102 history
     * row inserted ahead of it. Rows of type 103 carry the user ask and 104 the assistant answer;
     * sendUserMessage turns only these two types into history.
     */
    public List<PlayChatBean> chatList;
    /**
     * 声音播放器
     */
    public AudioPlayer audioPlayer;
    /**
     * 音乐播放器
     */
    public MusicPlayer audioManager;
    /**
     * 百度定位
     */
    public LocationClient locationClient;
    /**
     * 语音合成
     */
    public NativeNui nativeNui;
    /**
     * 阿里云授权
     */
    public AliSTSBean stsBean;
    /**
     * 聊天列表适配器
     */
    public AiChatAdapter chatAdapter;
    /**
     * 聊天列表布局管理器
     */
    public SmoothScrollLayoutManager layoutManager;
    /**
     * 录音器
     */
    public MediaRecorder mediaRecorder;
    /**
     * 录音文件路径
     */
    public String recordFilePath;
    /**
     * 录音时长
     */
    public int recordSeconds = 0;
    public boolean isRefresh = false;
    /**
     * 录音时长计数器
     */
    public Timer timer;
    /**
     * 录音时长计数任务器
     */
    public TimerTask timerTask;
    /**
     * 录音动画
     */
    public AnimationDrawable recordAnimation;
    /**
     * 是否是录音状态
     */
    public boolean isRecording = false;
    /**
     * 是否是答复状态
     */
    public boolean isAnswering = false;
    /**
     * 聊天历史记录是否为空
     */
    public boolean historyEmpty = true;
    /**
     * 城市名称
     */
    public String cityName = "北京";
    /**
     * 纬度
     */
    public String latitude = "39.9146957";
    /**
     * 经度
     */
    public String longitude = "116.4039281";
    /**
     * 提问文字
     */
    public String questionText;
    /**
     * 推荐目的地数据集合
     */
    public RecommendedBean recommendedBean;
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_ai_tour_guide;
    }

    /**
     * Registers with EventBus only when not already registered, because EventBus throws if the
     * same subscriber registers twice; Event below depends on this registration and onDestroy
     * undoes it. cityName is then replaced by the CITY_NAME intent extra.
     */
    @Override
    public void initPresenter() {
        StatusBarHelper.setTransparentStatusBar(this, R.color.color_ffffff, true);
        StatusBarHelper.applyStatusBarStyle(this);
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        cityName = getIntent().getStringExtra(CITY_NAME);
    }
    
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.close_image) {
            finish();

        } else if (id == R.id.back) {
            // Back returns to typing mode by showing the input bar and hiding the voice send
            // frame.
            binding.inputBar.setVisibility(View.VISIBLE);
            binding.sendFrame.setVisibility(View.GONE);

        } else if (id == R.id.clear_image) {
            // While an answer is streaming the button only shows a toast, so no second request can
            // start while isAnswering is set.
            if (isAnswering) {
                ToastUtil.show("正在答复中，请稍后", Toast.LENGTH_SHORT);

            } else {
                questionText = binding.inputEditText.getText().toString();
                // With no text, the same button switches to voice mode: the input bar becomes
                // INVISIBLE, keeping its layout space, and sendFrame, which dispatchTouchEvent
                // watches for press-to-talk, becomes visible.
                if (TextUtils.isEmpty(questionText)) {
                    binding.inputBar.setVisibility(View.INVISIBLE);
                    binding.sendFrame.setVisibility(View.VISIBLE);

                } else {
                    // Sending requires VIP; other users are sent to VipActivity and the typed text
                    // stays in the box.
                    if (AppUtils.isVip()) {
                        sendUserMessage();

                    } else {
                        startActivity(VipActivity.class);
                    }
                }
            }
        }
    }
    
    @Override
    public void initView() {
        // chatList is created first because the top row and every later insert go into it before
        // the adapter is built around it.
        chatList = new ArrayList<>();
        // 初始化语音合成
        nativeNui = new NativeNui(Constants.ModeType.MODE_STREAM_INPUT_TTS);
        audioPlayer = AudioPlayer.getInstance();
        audioPlayer.enabled = true;
        audioManager = MusicPlayer.getInstance();
        keyboardUtil = new KeyboardHelper(this);
        audioPlayer.playListener = new AiTourGuidePlayCallback(this);

        // Location starts here only when both coarse and fine permission are already held and
        // versionControl is loaded with vip_state 0. Otherwise the default coordinates remain
        // until a later startLocation call, such as the one sendUserMessage makes after a
        // permission grant.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            VersionControlBean versionControlBean = AppUtils.versionControl;
            if (versionControlBean != null && versionControlBean.getVip_state() == 0) {
                startLocation();
            }
        }
        // The credential request is asynchronous; AliStsCallback receives its result together with
        // this activity.
        ApiManager.getInstance().fetchAliSts(new AliStsCallback(this));

        // 提问列表
        PlayChatBean topChatBean = new PlayChatBean();
        // The 101 row is always added first, so chatList.get(0) in loadChatHistory never meets an
        // empty list.
        topChatBean.setViewType(101);
        chatList.add(topChatBean);

        // Strips administrative suffixes before the recommendation lookup, e.g. 杭州市 becomes 杭州.
        // Each replace removes every occurrence in the name, not only a trailing one.
        if (cityName.contains("市")) {
            cityName = cityName.replace("市", "");
        }
        if (cityName.contains("区")) {
            cityName = cityName.replace("区", "");
        }
        if (cityName.contains("地区")) {
            cityName = cityName.replace("地区", "");
        }
        if (cityName.contains("自治州")) {
            cityName = cityName.replace("自治州", "");
        }
        if (cityName.contains("特别行政区")) {
            cityName = cityName.replace("特别行政区", "");
        }
        // Recommended areas and demo questions are requested through RetrofitClient.enqueue, and
        // each callback is given this activity.
        RecommendedCallback recommendedCallback = new RecommendedCallback(this);
        Call recommendedCall = RetrofitClient.getInstance().getApiService().getRecommendedAreas(cityName);
        RetrofitClient.getInstance().enqueue(recommendedCallback, recommendedCall);
        AskExampleCallback askExampleCallback = new AskExampleCallback(this);
        Call askExampleCall = RetrofitClient.getInstance().getApiService().getDemoQuestions();
        RetrofitClient.getInstance().enqueue(askExampleCallback, askExampleCall);
        // History is requested here and again on each EVENT_REFRESH_USER when logged in; the 102
        // check inside the callback keeps those repeat loads from adding a second history row.
        loadChatHistory();

        // 创建Adapter对象
        chatAdapter = new AiChatAdapter(chatList, this);
        // The adapter gets the default coordinates as doubles; locationListener overwrites them
        // with each fix.
        chatAdapter.latitude = Double.parseDouble(latitude);
        chatAdapter.longitude = Double.parseDouble(longitude);
        layoutManager = new SmoothScrollLayoutManager(this);
        binding.messageRecyclerView.setLayoutManager(layoutManager);
        // One column with 16 dp spacing between rows.
        binding.messageRecyclerView.addItemDecoration(new GridSpacingItemDecoration(1, SizeUtils.dp2px(16.0F), false));
        // After the adapter is set, change animations are turned off and the change duration is
        // set to 0, so rows updated in place redraw without a cross-fade.
        binding.messageRecyclerView.setAdapter(chatAdapter);
        ((SimpleItemAnimator) binding.messageRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) binding.messageRecyclerView.getItemAnimator()).setChangeDuration(0);

        chatAdapter.setViewClickListener(new AiTourGuideAdapterListener(this));
        binding.messageRecyclerView.addOnScrollListener(new AiTourGuideScrollListener(this));

        // The text watcher, keyboard listener and refresh listener all receive this activity.
        // Pull-down is enabled or disabled by loadChatHistory according to whether history exists.
        binding.menuImage.setOnClickListener(this);
        binding.clearImage.setOnClickListener(this);
        binding.closeImage.setOnClickListener(this);
        binding.inputEditText.addTextChangedListener(new AiTourGuideTextWatcher(this));

        keyboardUtil.listenKeyboard(binding.getRoot(), new AiTourGuideProgressListener(this));

        binding.refreshLayout.setOnRefreshListener(new AiTourGuideRefreshListener(this));

        // Creates the recorder directory that dispatchTouchEvent writes each recording into;
        // mkdirs also creates missing parents, and its result is not checked.
        File audioFile = new File(getFilesDir() + "/recorder");
        if (!audioFile.exists()) {
            audioFile.mkdirs();
        }
    }
    
    /**
     * 百度定位，获取城市名称，经纬度
     */
    public final void startLocation() {
        // Privacy consent is set before any LocationClient is constructed.
        LocationClient.setAgreePrivacy(true);
        try {
            // A previous client is detached and stopped before it is replaced, so repeated calls
            // leave one client delivering to locationListener.
            if (locationClient != null) {
                locationClient.unRegisterLocationListener(locationListener);
                locationClient.stop();
            }
            locationClient = new LocationClient(this);
            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(true);
            // gcj02 coordinates, a scan span of 0 for a single fix rather than periodic updates,
            // and address data so that getCity in the listener has a value.
            option.setCoorType("gcj02");
            option.setScanSpan(0);
            option.setIsNeedAddress(true);
            option.setIsNeedLocationDescribe(true);
            locationClient.setLocOption(option);
            locationClient.registerLocationListener(locationListener);
            locationClient.start();
        
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 百度定位结果回调
     */
    public BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Each fix replaces cityName without the suffix stripping done in initView. It also
            // keeps the string coordinates sent to the server and the adapter's double copies in
            // step; the null check covers a fix arriving before initView has created the adapter.
            cityName = location.getCity();
            latitude = String.valueOf(location.getLatitude());
            longitude = String.valueOf(location.getLongitude());
            if (chatAdapter != null) {
                chatAdapter.latitude = location.getLatitude();
                chatAdapter.longitude = location.getLongitude();
            }
        }
    };

    /**
     * Shown after a permission is refused. The positive button opens this app's system details
     * page in a new task kept out of history and recents; the negative button only dismisses.
     */
    public final void showPermissionDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setPositiveButton("去手动授权", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    /**
     * 打开景区景点页面
     * @param activity 当前页面
     * @param scenicAreaId 景区id
     */
    public static void startScenicAreaActivity(AiTourGuideActivity activity, long scenicAreaId) {
        // The id travels in a Bundle under KEY_SCENIC_AREA_ID through BaseActivity's
        // startActivity(Class, Bundle).
        Bundle bundle = new Bundle();
        bundle.putLong("KEY_SCENIC_AREA_ID", scenicAreaId);
        activity.startActivity(ScenerySpotClusterActivity.class, bundle);
    }
    
    /**
     * 订阅消息 - 用户信息刷新时
     * @param loginMessageEvent 消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventBusMessageEvent loginMessageEvent) {
        // Only the EVENT_REFRESH_USER message is handled, and history reloads only when the user
        // is logged in at that point.
        if (loginMessageEvent != null && !TextUtils.isEmpty(loginMessageEvent.getmMessage()) && TextUtils.equals("EVENT_REFRESH_USER", loginMessageEvent.getmMessage())) {
            if (AppUtils.isLogin()) {
                loadChatHistory();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A tap outside the focused EditText drops its focus and hides the keyboard;
        // setFocusableInTouchMode(true) also makes the view focusable again, so the next tap on it
        // can focus it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) ev.getX(), (int) ev.getY())) {
                    v.setFocusable(false);
                    v.setFocusableInTouchMode(true);
                    keyboardUtil.hideKeyboard((EditText) v);
                }
            }
        }

        // Touches on the clear and close images skip the press-to-talk logic, so their clicks
        // reach onClick unchanged.
        Rect clearRect = new Rect();
        binding.clearImage.getGlobalVisibleRect(clearRect);
        if (clearRect.contains((int) ev.getX(), (int) ev.getY())) {
            return super.dispatchTouchEvent(ev);
        }

        Rect closeRect = new Rect();
        binding.closeImage.getGlobalVisibleRect(closeRect);
        if (closeRect.contains((int) ev.getX(), (int) ev.getY())) {
            return super.dispatchTouchEvent(ev);
        }

        // Press-to-talk runs only in voice mode, with sendFrame visible, and only while no answer
        // is streaming.
        if (!isAnswering && binding.sendFrame.getVisibility() == View.VISIBLE) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    Rect rect0 = new Rect();
                    binding.sendFrame.getGlobalVisibleRect(rect0);
                    if (rect0.contains((int) ev.getX(), (int) ev.getY())) {
                        if(isAnswering) {
                            AiChatStream.stopRequested = true;
                        }
                        // Speech playback is only paused, while music is released.
                        if (audioPlayer.state == AudioPlayer.PlayState.playing) {
                            audioPlayer.pause();
                        }
                        if (audioManager.isPlaying()) {
                            // 先关闭音乐播放
                            audioManager.release();
                        }
                        boolean isGranted = true;
                        // Without RECORD_AUDIO, the press shows the listContainer cover and asks
                        // for permission. isGranted false means this press records nothing, and
                        // the user must press again after granting.
                        if (ContextCompat.checkSelfPermission(AiTourGuideActivity.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                            binding.listContainer.setVisibility(View.VISIBLE);
                            new com.permissionx.guolindev.PermissionMediator(this)
                                    .permissions(Manifest.permission.RECORD_AUDIO)
                                    .request((allGranted, grantedList, deniedList) -> {
                                        // 隐藏遮挡背景
                                        binding.listContainer.setVisibility(View.GONE);

                                        if (!allGranted) {
                                            showPermissionDialog("语音需要访问 “录音”，请到 “应用信息 -> 权限” 中授予！");
                                        }
                                    });
                            isGranted = false;
                        }
                        
                        if (isGranted) {
                            // The null check stops a second recorder from starting while
                            // mediaRecorder is still set, for example during the 300 ms delay
                            // before the stop runnable from ACTION_UP runs.
                            if (mediaRecorder == null) {
                                isRecording = true;
                                // 按钮长按，开始录制
                                showRecordingState();
                                try {
                                    // recordSeconds is zeroed before the timer task is scheduled;
                                    // the task first runs immediately and then every 1000 ms.
                                    recordSeconds = 0;
                                    timer = new Timer();
                                    timer.schedule(new AiTourGuideTimerTask(this), 0, 1000);
                                    // MediaRecorder requires this order: source, output format,
                                    // encoder, output file, prepare, start. AMR_NB here matches
                                    // the amr format that buildRecognitionParams declares.
                                    mediaRecorder = new MediaRecorder();
                                    mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                                    mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
                                    mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                                    File mediaStorageDir = new File(getFilesDir() + "/recorder");
                                    // ++recordCounter gives each press in this activity a new
                                    // name, e.g. recorder_1.m4a and then recorder_2.m4a.
                                    recordFilePath = new File(mediaStorageDir, "recorder_" + (++recordCounter) + ".m4a").getAbsolutePath();
                                    mediaRecorder.setOutputFile(recordFilePath);
                                    mediaRecorder.prepare();
                                    mediaRecorder.start();
                                
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Dragging out of sendFrame while recording switches to the red
                    // release-to-cancel look and stops the animation. Moving back in restores the
                    // recording look through showRecordingState, which restarts the animation.
                    if (isRecording) {
                        Rect rect6 = new Rect();
                        binding.sendFrame.getGlobalVisibleRect(rect6);
                        if (!rect6.contains((int) ev.getX(), (int) ev.getY())) {
                            binding.titleText.setText("松手取消");
                            binding.titleText.setTextColor(Color.parseColor("#FE6265"));
                            // 录音红色背景
                            binding.micFrame.setBackgroundDrawable(new DrawableCreator.Builder()
                                    .setCornersRadius(SizeUtils.dp2px(20.0F))
                                    .setSolidColor(Color.parseColor("#FE6265"))
                                    .build());
                            // 默认静态图片
                            binding.avatarImage.setImageResource(R.drawable.mine_portrait);
                            recordAnimation.stop();

                        } else {
                            showRecordingState();
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Release ends the recording UI wherever it happens. It then schedules
                    // AiTourGuideStopRunnable after 300 ms, with false when released outside
                    // sendFrame (the cancel case shown during ACTION_MOVE) and true when released
                    // inside.
                    if (isRecording) {
                        isRecording = false;
                        binding.bottomLayout.setVisibility(View.GONE);
                        // 默认静态图片
                        binding.avatarImage.setImageResource(R.drawable.mine_portrait);
                        recordAnimation.stop();

                        Rect rect5 = new Rect();
                        binding.sendFrame.getGlobalVisibleRect(rect5);
                        if (!rect5.contains((int) ev.getX(), (int) ev.getY())) {
                            // 按钮抬起，录制结束。不使用
                            if (mediaRecorder != null) {
                                new Handler().postDelayed(new AiTourGuideStopRunnable(this, false), 300);
                            }
                        } else {
                            if (mediaRecorder != null) {
                                new Handler().postDelayed(new AiTourGuideStopRunnable(this, true), 300);
                            }
                        }
                    }
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
    
    /**
     * 显示录音界面
     */
    public final void showRecordingState() {
        // Resets the prompt text and colour on every call, which also undoes the cancel look set
        // in ACTION_MOVE.
        binding.titleText.setText("松开发送 上滑取消");
        binding.titleText.setTextColor(Color.parseColor("#323435"));
        binding.bottomLayout.setVisibility(View.VISIBLE);
        // 追加录音背景渐变
        binding.micFrame.setBackgroundDrawable(new DrawableCreator.Builder()
                .setCornersRadius(SizeUtils.dp2px(20.0F))
                .setGradientAngle(270)
                .setGradientColor(Color.parseColor("#69FEAE"), Color.parseColor("#02C5F7"))
                .build());
        // ani_recording must be an animation-list drawable, because the background is cast to
        // AnimationDrawable. The reference is kept in recordAnimation so the touch handler can
        // stop it later.
        binding.avatarImage.setBackgroundResource(R.drawable.ani_recording);
        // 控制录音动画
        recordAnimation = (AnimationDrawable) binding.avatarImage.getBackground();
        recordAnimation.start();
    }

    /**
     * Incremented before each recording file name is built, so the first file of this activity is
     * recorder_1.m4a.
     */
    public int recordCounter = 0;


    /**
     * Receives file recognition events. Both handled cases move to the main thread, because they
     * touch views and may start a request; other event types are only logged.
     */
    public INativeFileTransCallback fileTransCallback = new INativeFileTransCallback() {
        @Override
        public void onFileTransEventCallback(Constants.NuiEvent asrEvent, int taskId, int resultCode, AsrResult result, String uniqueId) {
            Log.i("AiTourGuideFragment", "event=" + asrEvent);
            if (asrEvent == Constants.NuiEvent.EVENT_FILE_TRANS_RESULT) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        // 进行UI操作
                        AliFileTransBean bean = GsonUtils.fromJson(result.asrResult, AliFileTransBean.class);
                        String content = "";
                        if (bean.getFlash_result() != null && bean.getFlash_result().getSentences() != null && !bean.getFlash_result().getSentences().isEmpty()) {
                            for (AliFileTransBean.Flash_resultEntity.SentencesEntity entity : bean.getFlash_result().getSentences()) {
                                if (entity != null) {
                                    content = content + entity.getText();
                                }
                            }
                        }

                        // Non-VIP users go to VipActivity even when speech was recognized. For VIP
                        // users, empty text gives the no-voice toast; otherwise the text becomes
                        // questionText and is sent like typed input.
                        if (AppUtils.isVip()) {
                            if (TextUtils.isEmpty(content)) {
                                ToastUtil.show("未检测到声音", Toast.LENGTH_LONG);

                            } else {
                                questionText = content;
                                sendUserMessage();
                            }
                        } else {
                            startActivity(VipActivity.class);
                        }
                    }
                });

            } else if (asrEvent == Constants.NuiEvent.EVENT_ASR_ERROR) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        // 进行UI操作
                        if (isJsonValid(result.asrResult)) {
                            AliFileTransBean bean = GsonUtils.fromJson(result.asrResult, AliFileTransBean.class);
                            if (bean != null) {
                                if (bean.getStatus() == 40270002 || bean.getStatus() == 40010005) {
                                    ToastUtil.show("未检测到声音", Toast.LENGTH_LONG);
                                } else {
                                    ToastUtil.show(bean.getMessage(), Toast.LENGTH_LONG);
                                }
                            } else {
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


    public final void requestAiAnswer(String messages) {
        // isAnswering is set first, so onClick and dispatchTouchEvent refuse new questions and
        // recordings during streaming; this method does not clear it.
        isAnswering = true;
        PlayChatBean answerBean = new PlayChatBean();
        // A 104 placeholder row with thinking text is appended and scrolled to. It is then handed
        // to TourChatListener together with the 109 advice row, which is not added to the list,
        // and an empty result list.
        answerBean.setViewType(104);
        answerBean.setAnswer("正在思考中…");
        chatList.add(answerBean);
        chatAdapter.notifyItemInserted(chatList.size() - 1);
        binding.messageRecyclerView.scrollToPosition(chatList.size() - 1);
    
        PlayChatBean adviceBean = new PlayChatBean();
        adviceBean.setViewType(109);
        
        ArrayList resultList = new ArrayList<>();
        TourChatListener listener = new TourChatListener(this, answerBean, adviceBean, resultList);
        // stopRequested is cleared so that a stop raised for an earlier answer does not cut off
        // this stream; the static client is built once and reused by later requests.
        AiChatStream.stopRequested = false;
        if (AiChatStream.client == null) {
            AiChatStream.client = AiChatStream.buildClient();
        }
        // The body keys are ask, latitude and longitude, plus pre_messages when the messages
        // string is non-empty. From sendUserMessage it is at least the string [], so on that path
        // the key is always present.
        HashMap<String, String> params = new HashMap<>();
        params.put("ask", questionText);
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        if (!TextUtils.isEmpty(messages)) {
            params.put("pre_messages", messages);
        }
        String json = new Gson().toJson(params);
        JsonRequestBody body = new JsonRequestBody(json);
        Request.Builder requestBuilder = new Request.Builder();
        // The path is appended to RetrofitClient's base URL as already-encoded segments, and
        // DeviceUtils adds its headers before the POST body is set.
        HttpUrl.Builder urlBuilder = HttpUrl.get(RetrofitClient.baseUrl()).newBuilder();
        urlBuilder.addEncodedPathSegments("api/v2/ali/travel_index_ai_chat");
        requestBuilder.url(urlBuilder.build());
        DeviceUtils.getInstance().addHeaders(requestBuilder);
        requestBuilder.post(body);
        try {
            // Exceptions thrown while building or enqueuing the call go to listener.onError;
            // stream events later reach the listener through TravelStreamCallback.
            AiChatStream.client.newCall(requestBuilder.build()).enqueue(new TravelStreamCallback(listener));
        } catch (Exception e) {
            e.printStackTrace();
            listener.onError();
        }
    }
    
    /**
     * 判断是否是正常json文本
     * @param content 消息字符串
     * @return true: 正常json
     */
    public boolean isJsonValid(String content) {
        try {
            new JSONObject(content);
        } catch (JSONException ex) {
            return false;
        }
        return true;
    }

    /**
     * Builds, for example, {"file_path":"…/recorder_1.m4a","nls_config":{"format":"amr"}} from the
     * current recordFilePath; on a JSONException it returns the empty string instead.
     */
    public final String buildRecognitionParams() {
        String jsonParams = "";
        try {
            JSONObject jsonObject = new JSONObject();
            JSONObject nlsConfig = new JSONObject();

            jsonObject.put("file_path", recordFilePath);
            nlsConfig.put("format", "amr");

            jsonObject.put("nls_config", nlsConfig);
            jsonParams = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i("AiTourGuideFragment", "dialog params: " + jsonParams);
        return jsonParams;
    }

    /**
     * A null body or null data changes nothing. An empty list disables pull-down. A non-empty list
     * enables it and inserts a 102 history row at index 0 unless one is there, and the records
     * are kept in chatRecords.
     */
    public final void loadChatHistory() {
        ResponseCallback<BaseResponseBean<List<AIChatRecordBean>>> callback = new ResponseCallback<BaseResponseBean<List<AIChatRecordBean>>>() {
            @Override
            public void onSuccess(Call<BaseResponseBean<List<AIChatRecordBean>>> call, Response<BaseResponseBean<List<AIChatRecordBean>>> response) {
                if (response.body() != null && response.body().getData() != null) {
                    chatRecords = response.body().getData();
                    if (chatRecords == null || chatRecords.size() == 0) {
                        historyEmpty = true;
                        // historyEmpty and the pull-down flag change together, so pull-down is
                        // enabled only while the loaded history has records.
                        binding.messageRecyclerView.setCanPullDown(false);


                    } else {
                        historyEmpty = false;
                        binding.messageRecyclerView.setCanPullDown(true);


                        // Repeat loads, such as after EVENT_REFRESH_USER, find the 102 row already
                        // at index 0 and stop here.
                        if (chatList.get(0).getViewType() == 102) {
                            return;
                        }
                        PlayChatBean historyChatBean = new PlayChatBean();
                        historyChatBean.setViewType(102);
                        chatList.add(0, historyChatBean);
                        
                        // notifyItemInserted(0) tells the adapter that every existing row moved
                        // down by one.
                        chatAdapter.notifyItemInserted(0);
                    }
                }
            }

            @Override
            public void onCreated(Call<BaseResponseBean<List<AIChatRecordBean>>> call, Response<BaseResponseBean<List<AIChatRecordBean>>> response) {
                // onCreated and onFailure only log, so these outcomes leave the list, records and
                // flags unchanged.
                Log.e("aaa", "?");
            }

            @Override
            public void onFailure(Call<?> call, Throwable t) {
                Log.e("aaa", "?");
            }
        };
        Call call = RetrofitClient.getInstance().getApiService().getTravelAppAiWordRecords();
        RetrofitClient.getInstance().enqueue(callback, call);
    }
    
    @Override
    public void onDestroy() {
        // Unregisters to match the registration made in initPresenter.
        EventBus.getDefault().unregister(this);

        audioPlayer.pause();
        audioPlayer.release();

        // Speech engine teardown runs only when nuiInitialized is true. nativeNui and the flag are
        // reset on that thread after the engine is released, which may happen after onDestroy has
        // returned.
        if (nuiInitialized) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // 此处为耗时操作，建议放在线程中执行
                    nativeNui.stopStreamInputTts();
                    nativeNui.release();
                    nativeNui.tts_release();
                    nativeNui = null;
                    nuiInitialized = false;
                }
            }).start();
        }
        // The location client is detached and stopped, so locationListener gets no further fixes
        // after the screen is destroyed.
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
        }
        super.onDestroy();
    }

    /**
     * 是否已初始化语音合成
     */
    public boolean nuiInitialized = false;
    /**
     * 发送提问 - 创建用户对话气泡
     */
    public final void sendUserMessage() {
        // Playback and music are stopped before every send attempt, including one that ends in a
        // permission request.
        audioPlayer.pause();
        // 停止音乐
        audioManager.release();
        
        // Both location permissions are required to send. When either is missing, the cover layout
        // is shown, permission is requested and the method returns without sending; a grant starts
        // location, and the question must then be sent again.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            
        } else {
            binding.locationPermissionLayout.setVisibility(View.VISIBLE);
            new com.permissionx.guolindev.PermissionMediator(this)
                    .permissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                    .request((allGranted, grantedList, deniedList) -> {
                        // 隐藏遮挡背景
                        binding.locationPermissionLayout.setVisibility(View.GONE);

                        if (allGranted) {
                            startLocation();

                        } else {
                            showPermissionDialog("定位需要访问 “位置”，请到 “应用信息 -> 权限” 中授予！");
                        }
                    });
            return;
        }
        
        // 拼装对话历史
        JSONArray array = new JSONArray();
        for (PlayChatBean bean : chatList) {
            if (bean.getViewType() == 103) {
                JSONObject human = new JSONObject();
                try {
                    human.put("role", "user");
                    String ask = bean.getAsk();
                    // Every 's becomes " is", e.g. That's it becomes That is it; answers get the
                    // same rewrite below.
                    if (ask.contains("'s")) {
                        ask = ask.replace("'s", " is");
                    }
                    human.put("content", ask);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                array.put(human);
            }
        
            if (bean.getViewType() == 104) {
                JSONObject gpt = new JSONObject();
                try {
                    gpt.put("role", "assistant");
                    String answer = bean.getAnswer(); 
                    if (answer.contains("'s")) {
                        answer = answer.replace("'s", " is");
                    }
                    gpt.put("content", answer);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                array.put(gpt);
            }
        }
        // With no earlier turns this is the string [].
        String messages = array.toString();
        // 创建用户提问
        PlayChatBean chatBean = new PlayChatBean();
        // The user's question row is appended, shown and scrolled to before requestAiAnswer adds
        // the answer placeholder after it.
        chatBean.setViewType(103);
        chatBean.setAsk(questionText);
        chatList.add(chatBean);
        chatAdapter.notifyItemInserted(chatList.size() - 1);
        binding.messageRecyclerView.scrollToPosition(chatList.size() - 1);

        // The input is cleared only after questionText was captured, so the request still carries
        // the question.
        binding.inputEditText.setText("");
        requestAiAnswer(messages);
    }
}
