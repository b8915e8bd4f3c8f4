package com.zenlano.tour.zyyy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import backend.StubBackend;

import com.alibaba.idst.nui.NativeNui;
import com.google.gson.Gson;
import com.zenlano.tour.zyyy.bean.AliSTSBean;
import com.zenlano.tour.zyyy.bean.EventBusMessageEvent;
import com.zenlano.tour.zyyy.bean.PlayChatBean;
import com.zenlano.tour.zyyy.bean.ScenicAreaBean;
import com.zenlano.tour.zyyy.bean.SpotBean;
import com.zenlano.tour.zyyy.bean.UserBean;
import com.zenlano.tour.zyyy.ui.activity.AiTourGuideActivity;
import com.zenlano.tour.zyyy.ui.activity.PlayDialogActivity;
import com.zenlano.tour.zyyy.ui.activity.RectifyActivity;
import com.zenlano.tour.zyyy.ui.activity.ScenerySpotClusterActivity;
import com.zenlano.tour.zyyy.ui.activity.VipActivity;
import com.zenlano.tour.zyyy.util.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The AI guide dialog, the AI travel chat and the wrong-spot report, opened as the app opens them, on the stub backend. */
@RunWith(RobolectricTestRunner.class)
public class AiJobsTest {
    private static final String SPOT = "{\"id\":23321,\"area_id\":2332,\"name\":\"断桥残雪\",\"latitude\":\"30.2592\",\"longitude\":\"120.151\","
            + "\"text_guide\":\"断桥位于白堤的东端，桥并没有断。\"}";
    private StubBackend backend;
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        backend = AppTestSupport.startBackend();
        AppUtils.userInfo = null;
    }

    @After
    public void tearDown() {
        // Finished screens are destroyed, as the system does, so none stays an EventBus subscriber for the next test.
        for (ActivityController<? extends Activity> c : opened) if (!c.get().isDestroyed()) c.pause().stop().destroy();
        AppTestSupport.stopBackend(backend);
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        opened.add(c);
        return c.setup().get();
    }

    private PlayDialogActivity openDialog(SpotBean spot, ScenicAreaBean area) {
        AliSTSBean sts = new AliSTSBean();
        sts.setToken("token");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayDialogActivity.class)
                .putExtra("KEY_LATITUDE", 30.2585).putExtra("KEY_LONGITUDE", 120.1505).putExtra("KEY_ALI_STS", sts);
        if (spot != null) intent.putExtra("KEY_SPOT", spot);
        List<SpotBean> spots = new ArrayList<>(Collections.singletonList(new Gson().fromJson(SPOT, SpotBean.class)));
        EventBus.getDefault().postSticky(area == null ? new EventBusMessageEvent("EVENT_SCENIC_AREA", spots)
                : new EventBusMessageEvent("EVENT_SCENIC_AREA", spots, area));
        return open(PlayDialogActivity.class, intent);
    }

    private static PlayChatBean last(List<PlayChatBean> items, int type) {
        PlayChatBean found = null;
        for (PlayChatBean b : items) if (b.getViewType() == type) found = b;
        return found;
    }

    /** Presses and lifts on the hold-to-talk bar, as a finger does; the NUI stand-in hears its set transcript. */
    private static void holdToTalk(PlayDialogActivity a) {
        if (a.binding.talkButton.getVisibility() != View.VISIBLE) {
            a.binding.questionInput.setText("");
            a.binding.sendButton.performClick();
        }
        Rect r = new Rect();
        a.binding.talkButton.getGlobalVisibleRect(r);
        long t = SystemClock.uptimeMillis();
        a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY(), 0));
        a.dispatchTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_UP, r.centerX(), r.centerY(), 0));
    }

    @Test
    public void spotGuideShowsSpotQuestionsStreamsTheAnswerAndKeepsItInTheHistory() {
        PlayDialogActivity a = openDialog(new Gson().fromJson(SPOT, SpotBean.class), null);
        assertTrue(AppTestSupport.idleUntil(() -> last(a.chatItems, 109) != null, 10000));
        assertEquals("断桥残雪有什么来历？", last(a.chatItems, 109).getRelatedQuestion().get(0).getQuestion());
        a.binding.questionInput.setText("断桥为什么叫断桥残雪");
        a.binding.sendButton.performClick();
        assertTrue(AppTestSupport.idleUntil(() -> !a.answering && last(a.chatItems, 109) != null, 10000));
        assertTrue(last(a.chatItems, 104).getAnswer().contains("桥面向阳的一侧先化"));
        assertNull(last(a.chatItems, 107));
        // a long press on the answer offers to replay it, spoken through the TTS player
        int answer = a.chatItems.lastIndexOf(last(a.chatItems, 104));
        a.binding.chatRecyclerView.scrollToPosition(answer);
        AppTestSupport.idleFor(100);
        ((com.zenlano.tour.zyyy.ui.adapter.PlayChatAdapter.AnswerViewHolder) a.binding.chatRecyclerView
                .findViewHolderForAdapterPosition(answer)).answerText.performLongClick();
        assertEquals(View.VISIBLE, a.binding.llPopup.getVisibility());
        a.ttsPlayer.stop();
        assertEquals(app.network.AudioPlayer.PlayState.idle, a.ttsPlayer.state);
        a.findViewById(com.zenlano.tour.zyyy.R.id.btn_slow).performClick();
        assertEquals(View.GONE, a.binding.llPopup.getVisibility());
        assertTrue(AppTestSupport.idleUntil(() -> a.ttsPlayer.state == app.network.AudioPlayer.PlayState.playing, 10000));
        a.finish();
        PlayDialogActivity again = openDialog(new Gson().fromJson(SPOT, SpotBean.class), null);
        assertTrue(AppTestSupport.idleUntil(() -> last(again.chatItems, 103) != null, 10000));
        assertEquals("断桥为什么叫断桥残雪", last(again.chatItems, 103).getAsk());
    }

    @Test
    public void areaGuideAsksATappedRelatedQuestionAndAVoiceResult() {
        ScenicAreaBean area = new Gson().fromJson("{\"id\":2332,\"name\":\"西湖\",\"introduction\":\"西湖\",\"latitude\":30.2465,\"longitude\":120.148}", ScenicAreaBean.class);
        PlayDialogActivity a = openDialog(null, area);
        assertTrue(AppTestSupport.idleUntil(() -> last(a.chatItems, 109) != null, 10000));
        String question = last(a.chatItems, 109).getRelatedQuestion().get(0).getQuestion();
        assertEquals("断桥残雪有什么看点？", question);
        a.queryText = question;
        a.askQuestion();
        assertTrue(AppTestSupport.idleUntil(() -> !a.answering, 10000));
        assertTrue(last(a.chatItems, 104).getAnswer().contains("断桥"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        NativeNui.setTranscript("白堤上能骑车吗");
        holdToTalk(a);
        assertTrue(AppTestSupport.idleUntil(() -> !a.answering && "白堤上能骑车吗".equals(last(a.chatItems, 103).getAsk()), 10000));
        assertTrue(last(a.chatItems, 104).getAnswer().contains("推行"));
        NativeNui.setTranscript(null);
        holdToTalk(a);
        AppTestSupport.idleUntil(() -> "未检测到声音".equals(ShadowToast.getTextOfLatestToast()), 3000);
        assertEquals("未检测到声音", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void travelChatShowsExamplesAndGatesNonVipWhileTheFreeAreaOpens() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AiTourGuideActivity.class).putExtra("CITY_NAME", "杭州市");
        AiTourGuideActivity a = open(AiTourGuideActivity.class, intent);
        assertTrue(AppTestSupport.idleUntil(() -> a.chatList.get(0).getAsk_example() != null && a.recommendedBean != null, 10000));
        a.binding.inputEditText.setText("杭州西湖怎么玩");
        a.binding.clearImage.performClick();
        assertEquals(VipActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.chatAdapter.viewClickListener.onScenicIdClick(2332);
        assertNotNull(a.helper);
        a.helper.listener.onFreeTrial();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(ScenerySpotClusterActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(2332L, open.getLongExtra("KEY_SCENIC_AREA_ID", 0));
    }

    @Test
    public void travelChatAnswersAVipWithTextBlocksAndCards() {
        UserBean vip = new UserBean();
        vip.setLifetime_vip(true);
        AppUtils.userInfo = vip;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AiTourGuideActivity.class).putExtra("CITY_NAME", "杭州市");
        AiTourGuideActivity a = open(AiTourGuideActivity.class, intent);
        a.binding.inputEditText.setText("杭州西湖怎么玩");
        a.binding.clearImage.performClick();
        assertTrue(AppTestSupport.idleUntil(() -> !a.isAnswering && last(a.chatList, 109) != null, 10000));
        PlayChatBean answer = last(a.chatList, 109);
        assertTrue(answer.getTravelBeans().size() >= 2);
        assertEquals("西湖", answer.getTravelBeans().get(answer.getTravelBeans().size() - 1).getCards().getData().getScenic_areas().get(0).getName());
        // each user refresh reloads the history, which keeps one history row at the top however often it comes
        for (int i = 0; i < 2; i++) EventBus.getDefault().post(new EventBusMessageEvent("EVENT_REFRESH_USER", null));
        assertTrue(AppTestSupport.idleUntil(() -> a.chatList.get(0).getViewType() == 102, 10000));
        AppTestSupport.idleFor(500);
        assertEquals(1, a.chatList.stream().filter(b -> b.getViewType() == 102).count());
        a.chatAdapter.viewClickListener.onScenicIdClick(2332);
        assertEquals(ScenerySpotClusterActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongSpotReportNeedsADescriptionAndIsSentWithTheChosenType() {
        SpotBean spot = new Gson().fromJson(SPOT, SpotBean.class);
        EventBus.getDefault().postSticky(new EventBusMessageEvent("EVENT_SPOT_LIST", new ArrayList<>(Collections.singletonList(spot))));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RectifyActivity.class).putExtra(RectifyActivity.KEY_SELECT_SPOT, spot);
        RectifyActivity a = open(RectifyActivity.class, intent);
        a.binding.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入您发现的问题", ShadowToast.getTextOfLatestToast());
        new app.ui.callback.RectifyQuestionClickListener(a).onItemClick(a.questionAdapter, null, 2);
        a.binding.issueInput.setText("讲解里的年代写错了");
        a.binding.extraInput.setText("13800000000");
        a.binding.submitButton.performClick();
        assertTrue(AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000));
        assertEquals(1, backend.feedback.size());
        assertEquals("景点讲解有误", backend.feedback.get(0).get("categorization").getAsString());
        assertEquals("23321", backend.feedback.get(0).get("scenic_spot_id").getAsString());
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
        assertFalse(EventBus.getDefault().isRegistered(a) && a.isDestroyed());
    }
}
