/*
 * Runs an AI tour-guide chat screen: typed text or recognized speech becomes a question, which is
 * streamed to the server together with the earlier conversation and the device location.
 * chatMessages is the one list behind the RecyclerView adapter. It holds marker entries (101
 * example questions, 102 history entry) ahead of 103 question and 104 answer entries. sendQuestion
 * appends to that list, and listener objects built with this fragment handle the stream and other
 * results. Speech arrives through fileTransCallback, which posts its work to the UI thread and
 * then calls sendQuestion. Location fills the latitude and longitude strings through a Baidu
 * LocationClient, and onDestroy tears down the EventBus registration, audio, TTS engine and
 * location client.
 */
package com.zenlano.tour.zyyy.ui.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.SimpleItemAnimator;

import util.device.DeviceBrandUtils;
import com.common.util.density.DensityUtil;
import util.json.JsonUtil;
import com.zenlano.tour.zyyy.util.AppUtils;
import com.zenlano.tour.zyyy.network.DeviceUtils;
import com.zenlano.tour.zyyy.network.ApiManager;
import app.tourguide.callback.AiTourGuideRefreshListener;
import app.tourguide.callback.AiTourGuidePlayListener;
import app.tourguide.callback.AiTourGuideChatListener;
import app.tourguide.callback.AskExampleCallback;
import app.tourguide.callback.NuiInitCallback;
import com.zenlano.tour.zyyy.ui.callback.OpenSettingsListener;
import app.tourguide.callback.ChatInputListener;
import app.tourguide.callback.ChatKeyboardListener;
import com.tour.guide.app.tourguide.callback.ChatTextWatcher;
import app.network.AudioPlayer;
import app.network.KeyboardHelper;
import app.network.AiChatStream;
import app.network.ChatStreamCallback;
import app.network.ToastUtil;
import audio.player.MusicPlayer;
import com.zenlano.tour.zyyy.network.RetrofitClient;
import com.zenlano.tour.zyyy.network.JsonRequestBody;
import com.zenlano.tour.zyyy.network.ResponseCallback;
import com.permissionx.guolindev.PermissionMediator;

import com.alibaba.idst.nui.AsrResult;
import com.alibaba.idst.nui.Constants;
import com.alibaba.idst.nui.INativeFileTransCallback;
import com.alibaba.idst.nui.NativeNui;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.zenlano.tour.zyyy.BaseFragment;
import com.zenlano.tour.zyyy.R;
import com.zenlano.tour.zyyy.bean.AIChatRecordBean;
import com.zenlano.tour.zyyy.bean.AliFileTransBean;
import com.zenlano.tour.zyyy.bean.AliSTSBean;
import com.zenlano.tour.zyyy.bean.BaseResponseBean;
import com.zenlano.tour.zyyy.bean.EventBusMessageEvent;
import com.zenlano.tour.zyyy.bean.PlayChatBean;
import com.zenlano.tour.zyyy.databinding.FragmentAiTourGuideBinding;
import com.zenlano.tour.zyyy.ui.activity.LoginActivity;
import com.zenlano.tour.zyyy.ui.activity.MainActivity;
import com.zenlano.tour.zyyy.ui.adapter.AiChatAdapter;
import com.zenlano.tour.zyyy.widget.GridSpacingItemDecoration;
import com.zenlano.tour.zyyy.widget.SmoothScrollLayoutManager;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Request;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class AiTourGuideFragment extends BaseFragment<FragmentAiTourGuideBinding> implements View.OnClickListener {
    /**
     * Alibaba NUI engine created in stream-input TTS mode in initViews; onDestroy releases it on a
     * background thread only when nuiStarted is true.
     */
    public NativeNui nativeNui;
    public AliSTSBean aliStsToken;

    /**
     * Shared singleton; initViews sets it to sentence mode and attaches AiTourGuidePlayListener,
     * and sendQuestion stops its playback before each new question.
     */
    public AudioPlayer audioRecorder;
    public MusicPlayer playerManager;
    public KeyboardHelper ttsHelper;
    /**
     * Backing list of the chat adapter; each insertion here is followed by the matching
     * notifyItemInserted call, as sendQuestion and loadChatHistory do.
     */
    public List<PlayChatBean> chatMessages;
    public List<AIChatRecordBean> chatRecords;
    public AiChatAdapter chatAdapter;
    public SmoothScrollLayoutManager layoutManager;
    public LocationClient locationClient;

    /**
     * Cast from getActivity in initData, so this fragment must be hosted by MainActivity;
     * sendQuestion uses it to hide the play window.
     */
    public MainActivity mainActivity;

    /**
     * Question text waiting to be sent; onClick fills it from the edit box and fileTransCallback
     * fills it from recognized speech, then sendQuestion reads it.
     */
    public String pendingQuestion;

    /**
     * Set true by sendQuestion before the stream starts; while it is true, onClick rejects the
     * send button with a toast.
     */
    public boolean isAnswering = false;

    /**
     * Default coordinates sent with a question until the location listener overwrites them; both
     * are kept as decimal strings.
     */
    public String latitude = "39.9146957";
    public String longitude = "116.4039281";
    public BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Each callback replaces both values, so the latest fix wins; sendQuestion copies them
            // at send time.
            latitude = String.valueOf(bdLocation.getLatitude());
            longitude = String.valueOf(bdLocation.getLongitude());
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ai_tour_guide;
    }

    /**
     * Delivered on the main thread; only the EVENT_REFRESH_USER message with a logged-in user
     * triggers a history reload, and null, empty or other messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventBusMessageEvent eventBusEvent) {
        if (eventBusEvent == null) {
            return;
        }
        if (TextUtils.isEmpty(eventBusEvent.getmMessage())) {
            return;
        }
        if (TextUtils.equals("EVENT_REFRESH_USER", eventBusEvent.getmMessage())) {
            if (AppUtils.isLogin()) {
                //加载聊天的历史记录
                loadChatHistory();
            }
        }
    }

    @Override
    public void initData() {
        // The guard avoids EventBus's exception on double registration if initData runs again;
        // onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mainActivity = (MainActivity) getActivity();
    }

    @Override
    public void initViews() {
        chatMessages = new ArrayList<>();

        nativeNui = new NativeNui(Constants.ModeType.MODE_STREAM_INPUT_TTS);
        audioRecorder = AudioPlayer.getInstance();
        audioRecorder.playerIsSentence = true;
        playerManager = MusicPlayer.getInstance();
        ttsHelper = new KeyboardHelper(context);
        audioRecorder.playListener = new AiTourGuidePlayListener(this);

        // Location starts at creation only if both location permissions are already granted and
        // vip_state is 0; otherwise the coordinates stay at their defaults until the permission
        // flow in sendQuestion calls startLocation.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (AppUtils.versionControl != null && AppUtils.versionControl.getVip_state() == 0) {
                startLocation();
            }
        }

        //获取阿里云 STS 凭证
        ApiManager.getInstance().fetchAliSts(new NuiInitCallback(this));

        // Added before loadChatHistory runs, so the history callback always finds an entry at
        // position 0, and a 102 entry is inserted above it.
        PlayChatBean chatBean = new PlayChatBean();
        // 101：示例问题
        chatBean.setViewType(101);
        chatMessages.add(chatBean);

        //请求示例问题
        AskExampleCallback askExampleCallback = new AskExampleCallback(AiTourGuideFragment.this);
        // The reply is handled by AskExampleCallback, which is given this fragment.
        Call askExamplesCall = RetrofitClient.getInstance().getApiService().getDemoQuestions();
        RetrofitClient.getInstance().enqueue(askExampleCallback, askExamplesCall);
        //加载聊天的历史记录
        loadChatHistory();

        chatAdapter = new AiChatAdapter(chatMessages, context);
        layoutManager = new SmoothScrollLayoutManager(context);
        binding.recyclerView.setLayoutManager(layoutManager);
        // One column with 16 dp spacing between chat items.
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, DensityUtil.dp2px(16.0F), false));
        binding.recyclerView.setAdapter(chatAdapter);
        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setChangeDuration(0);

        chatAdapter.setViewClickListener(new ChatInputListener(this));
        binding.imageView.setOnClickListener(this);
        binding.secondImageView.setOnClickListener(this);
        binding.editText.addTextChangedListener(new ChatTextWatcher(this));
        //初始化键盘的监听
        ttsHelper.listenKeyboard(binding.getRoot(), new ChatKeyboardListener(this));

        // Pull-to-refresh goes to AiTourGuideRefreshListener; loadChatHistory sets the layout's
        // hasHistory flag.
        binding.refreshLayout.refreshListener = new AiTourGuideRefreshListener(this);
        // Ensures the recorder directory exists under the app's private files directory.
        File file = new File(context.getFilesDir() + "/recorder");
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * Fetches chat records. A non-empty result marks the refresh layout as having history and
     * inserts a 102 entry at position 0. This runs from initViews and on every refresh-user event,
     * and the entry is inserted only when none is already at position 0.
     */
    public final void loadChatHistory() {
        ResponseCallback<BaseResponseBean<List<AIChatRecordBean>>> historyCallback = new ResponseCallback<BaseResponseBean<List<AIChatRecordBean>>>() {
            @Override
            public void onCreated(Call<BaseResponseBean<List<AIChatRecordBean>>> call, Response<BaseResponseBean<List<AIChatRecordBean>>> response) {

            }

            @Override
            public void onSuccess(Call<BaseResponseBean<List<AIChatRecordBean>>> call, Response<BaseResponseBean<List<AIChatRecordBean>>> response) {
                // A missing body or missing data leaves hasHistory and the list unchanged.
                if (response.body() == null || response.body().getData() == null) {
                    return;
                }
                chatRecords = response.body().getData();
                // An empty list clears hasHistory but removes nothing from chatMessages, so a 102
                // entry added by an earlier load stays.
                if (chatRecords == null || chatRecords.size() == 0) {
                    binding.refreshLayout.hasHistory = false;
                    return;
                }
                binding.refreshLayout.hasHistory = true;
                // Position 0 holds the 101 entry or, after an earlier success, the 102 entry; this
                // check stops repeated refresh-user reloads from inserting a second 102 entry.
                if (chatMessages.get(0).getViewType() == 102) {
                    return;
                }
                PlayChatBean itemBean = new PlayChatBean();
                // 102：历史记录入口
                itemBean.setViewType(102);
                chatMessages.add(0, itemBean);
                // Notifies the adapter of one insertion at the top, so the existing rows shift
                // down by one.
                chatAdapter.notifyItemInserted(0);
            }

            @Override
            public void onFailure(Call<?> call, Throwable t) {

            }
        };
        Call historyCall = RetrofitClient.getInstance().getApiService().getTravelAppAiWordRecords();
        RetrofitClient.getInstance().enqueue(historyCallback, historyCall);
    }


    /**
     * Receives speech-recognition callbacks for recorded files; both handled events move to the UI
     * thread because they show toasts, start activities or change the chat list.
     */
    public INativeFileTransCallback fileTransCallback = new INativeFileTransCallback() {
        @Override
        public void onFileTransEventCallback(Constants.NuiEvent event, int ret_code, int i2, AsrResult asrResult, String instanceID) {
            Log.i("AiTourGuideFragment", "event=" + event);
            if (event == Constants.NuiEvent.EVENT_FILE_TRANS_RESULT) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Joins the text of every non-null sentence in order with no separator;
                        // for example, sentences "Where is" and " the museum" give "Where is the
                        // museum".
                        AliFileTransBean fileTransBean = JsonUtil.fromJson(asrResult.asrResult, AliFileTransBean.class);
                        String listString = "";
                        if (fileTransBean.getFlash_result() != null && fileTransBean.getFlash_result().getSentences() != null && !fileTransBean.getFlash_result().getSentences().isEmpty()) {
                            for (AliFileTransBean.Flash_resultEntity.SentencesEntity sentenceBean : fileTransBean.getFlash_result().getSentences()) {
                                if (sentenceBean != null) {
                                    listString = DeviceBrandUtils.newStringBuilder(listString).append(sentenceBean.getText()).toString();
                                }
                            }
                        }
                        // Login is checked after parsing, so the recognized text of a logged-out
                        // user is dropped and the login screen opens.
                        if (!AppUtils.isLogin()) {
                            startActivity(LoginActivity.class);
                            return;
                        }

                        if (TextUtils.isEmpty(listString)) {
                            ToastUtil.show("未检测到声音", Toast.LENGTH_LONG);
                            return;
                        } else {
                            // Recognized text takes the same path as typed text: pendingQuestion,
                            // then sendQuestion.
                            pendingQuestion = listString;
                            sendQuestion();
                        }
                    }
                });
            } else if (event == Constants.NuiEvent.EVENT_ASR_ERROR) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The error payload is first probed with JSONObject; plain text is treated
                        // as no speech detected.
                        boolean isJson;
                        try {
                            new JSONObject(asrResult.asrResult); // 尝试解析字符串为 JSONObject
                            isJson = true;
                        } catch (JSONException e) {
                            isJson = false; // 解析异常, 说明不是 JSON 字符串
                        }
                        if (!isJson) {
                            ToastUtil.show("未检测到声音", Toast.LENGTH_LONG);
                            return;
                        }
                        AliFileTransBean fileTransBean = JsonUtil.fromJson(asrResult.asrResult, AliFileTransBean.class);
                        if (fileTransBean == null) {
                            ToastUtil.show("未检测到声音", Toast.LENGTH_LONG);
                            return;
                        }
                        // These two status values get the same no-speech toast; any other status
                        // shows the server's message.
                        if (fileTransBean.getStatus() == 40270002 || fileTransBean.getStatus() == 40010005) {
                            ToastUtil.show("未检测到声音", Toast.LENGTH_LONG);
                            return;
                        }
                        ToastUtil.show(fileTransBean.getMessage(), Toast.LENGTH_LONG);
                    }
                });
            }
        }
    };

    /**
     * Callback of the permission request made in sendQuestion: it hides the prompt view shown
     * there and, when all are granted, starts location without resending the pending question.
     */
    public void onLocationPermissionResult(boolean allGranted, List<String> granted, List<String> denied) {
        binding.linearLayout.setVisibility(View.GONE);
        if (allGranted) {
            startLocation();
        } else {
            // On denial, a dialog offers a button that opens settings through
            // OpenSettingsListener; the cancel button only closes it.
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage("定位需要访问 “位置”，请到 “应用信息 -> 权限” 中授予！");
            builder.setPositiveButton("去手动授权", new OpenSettingsListener(AiTourGuideFragment.this));
            builder.setNegativeButton("取消", null);
            builder.show();
        }
    }

    public final void startLocation() {
        // Privacy consent must be set before the LocationClient is constructed.
        LocationClient.setAgreePrivacy(true);
        try {
            // Detaches and stops any earlier client, so repeated calls do not leave two clients
            // delivering to the same listener.
            if (locationClient != null) {
                locationClient.unRegisterLocationListener(locationListener);
                locationClient.stop();
            }
            locationClient = new LocationClient(context);

            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(true);
            option.setCoorType("gcj02");
            // A scan span of 0 asks for a single fix instead of periodic updates.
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
     * Sends pendingQuestion as a streamed chat request. It stops audio and requires both location
     * permissions, then snapshots earlier turns as pre_messages and appends the question plus a
     * placeholder answer. Finally it posts to the chat endpoint, and AiTourGuideChatListener
     * handles the stream.
     */
    public final void sendQuestion() {
        //开启对话
        audioRecorder.stopPlaying();
        playerManager.release();

        mainActivity.hindPlayWindow();

        boolean hasLocation = false;
        // Without both permissions the prompt view is shown, the permissions are requested and the
        // method returns; the question is not sent and stays in the edit box.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            hasLocation = true;
        } else {
            //请求定位权限
            binding.linearLayout.setVisibility(View.VISIBLE);
            new PermissionMediator(AiTourGuideFragment.this)
                    .permissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                    .request(this::onLocationPermissionResult);
        }
        if (!hasLocation) {
            return;
        }
        // History is built before the new question is appended, so pre_messages holds only earlier
        // turns; 101 and 102 entries are skipped.
        JSONArray requestMessages = new JSONArray();
        // 103：用户提问，104：AI 回答
        for (PlayChatBean chatMessage : chatMessages) {
            if (chatMessage.getViewType() == 103) {
                JSONObject ask = new JSONObject();
                try {
                    ask.put("role", "user");
                    String content = chatMessage.getAsk();
                    // Each "'s" becomes " is" only in the sent text, e.g. "What's here" becomes
                    // "What is here"; the displayed bean keeps its original text.
                    if (content.contains("'s")) {
                        content = content.replace("'s", " is");
                    }
                    ask.put("content", content);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                requestMessages.put(ask);
            }
            if (chatMessage.getViewType() == 104) {
                JSONObject asst = new JSONObject();
                try {
                    asst.put("role", "assistant");
                    String content = chatMessage.getAnswer();
                    if (content.contains("'s")) {
                        content = content.replace("'s", " is");
                    }
                    asst.put("content", content);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                requestMessages.put(asst);
            }
        }
        // With no earlier turns this is "[]", which is not empty, so pre_messages is still sent
        // below.
        String conversationHistory = requestMessages.toString();

        PlayChatBean userChatBean= new PlayChatBean();
        userChatBean.setViewType(103);
        userChatBean.setAsk(pendingQuestion);
        chatMessages.add(userChatBean);
        chatAdapter.notifyItemInserted(chatMessages.size() - 1);
        binding.recyclerView.scrollToPosition(chatMessages.size() - 1);

        binding.editText.setText("");
        // Set before the request, so a second tap on send is rejected while this answer streams.
        isAnswering = true;
        // Placeholder answer shown at once; it and userChatBean are handed to the chat listener,
        // which receives the streamed reply.
        PlayChatBean itemBean = new PlayChatBean();
        itemBean.setViewType(104);
        itemBean.setAnswer("正在生成中…");
        chatMessages.add(itemBean);
        chatAdapter.notifyItemInserted(chatMessages.size() - 1);
        binding.recyclerView.scrollToPosition(chatMessages.size() - 1);

        StringBuilder fullResponse = new StringBuilder();
        // Question and coordinates are copied now, so later edits to pendingQuestion or a new
        // location fix do not change this request.
        String question = pendingQuestion;
        String finalLatitude = latitude;
        String finalLongitude = longitude;

        AiTourGuideChatListener chatListener = new AiTourGuideChatListener(AiTourGuideFragment.this, fullResponse, itemBean, userChatBean);
        // Clears the shared stop flag left by any earlier stopped stream; the OkHttp client is
        // built once and reused for every question.
        AiChatStream.stopRequested = false;
        if (AiChatStream.client == null) {
            AiChatStream.client = AiChatStream.buildClient();
        }
        // The body is JSON with ask, latitude, longitude and pre_messages, all as strings;
        // pre_messages is itself a JSON array encoded as a string.
        HashMap requestParams = DeviceBrandUtils.newHashMap("ask", question, "latitude", finalLatitude);
        requestParams.put("longitude", finalLongitude);
        if (!TextUtils.isEmpty(conversationHistory)) {
            requestParams.put("pre_messages", conversationHistory);
        }
        String requestJson = new Gson().toJson(requestParams);
        JsonRequestBody requestBody = new JsonRequestBody(requestJson);
        Request.Builder requestBuilder = new Request.Builder();
        // The endpoint path is appended to the Retrofit base URL, and DeviceUtils adds the shared
        // headers before the POST body is set.
        HttpUrl.Builder urlBuilder = HttpUrl.get(RetrofitClient.baseUrl()).newBuilder();
        urlBuilder.addEncodedPathSegments("api/v1/ali/travel_index_ai_chat");
        requestBuilder.url(urlBuilder.build());
        DeviceUtils.getInstance().addHeaders(requestBuilder);
        requestBuilder.post(requestBody);
        try {
            AiChatStream.client.newCall(requestBuilder.build()).enqueue(new ChatStreamCallback(chatListener));
        } catch (Exception e) {
            e.printStackTrace();
            // A failure to start the call is reported through the same listener as a stream error.
            chatListener.onError();
        }
    }

    @Override
    public void onClick(View v) {
        // The first button reveals the text input bar and hides the bottom bar; the send button
        // switches back to the bottom bar when the text is empty.
        if (v.getId() == R.id.imageView) {
            binding.blLinearLayout.setVisibility(View.VISIBLE);
            binding.bottomFrameLayout.setVisibility(View.GONE);
        }
        if (v.getId() == R.id.secondImageView) {
            // Order matters: an answer in progress is rejected before the text is read, and login
            // is checked only for non-empty text.
            if (isAnswering) {
                ToastUtil.show("正在答复中，请稍后", Toast.LENGTH_SHORT);
                return;
            }
            pendingQuestion = binding.editText.getText().toString();
            if (TextUtils.isEmpty(pendingQuestion)) {
                binding.blLinearLayout.setVisibility(View.INVISIBLE);
                binding.bottomFrameLayout.setVisibility(View.VISIBLE);
                return;
            }
            if (!AppUtils.isLogin()) {
                startActivity(LoginActivity.class);
                return;
            }
            sendQuestion();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);

        audioRecorder.stopPlaying();
        audioRecorder.destroy();
        // The NUI engine is stopped and released on a new thread, which also nulls the field; this
        // happens only when nuiStarted is true.
        if (nuiStarted) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    nativeNui.stopStreamInputTts();
                    nativeNui.release();
                    nativeNui.tts_release();
                    nativeNui = null;
                    nuiStarted = false;
                }
            }).start();
        }
        // Detaches the listener before stopping, so no fix reaches the destroyed fragment.
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
        }
        super.onDestroy();
    }

    /**
     * onDestroy checks this to decide whether the NUI engine needs releasing; the release thread
     * resets it to false.
     */
    public boolean nuiStarted = false;

    public int status = 0;

}
