package com.zenlano.tour.zyyy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import app.ui.dialog.HeadsetDialog;
import app.ui.dialog.LogoutDialog;
import app.network.SoundPlayer;

import backend.StubBackend;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zenlano.tour.zyyy.ui.activity.AboutUsActivity;
import com.zenlano.tour.zyyy.ui.activity.DeleteAccountActivity;
import com.zenlano.tour.zyyy.ui.activity.FeedBackActivity;
import com.zenlano.tour.zyyy.ui.activity.HeadsetAdActivity;
import com.zenlano.tour.zyyy.ui.activity.HeadsetSettingActivity;
import com.zenlano.tour.zyyy.ui.activity.HelpActivity;
import com.zenlano.tour.zyyy.ui.activity.LoginActivity;
import com.zenlano.tour.zyyy.ui.activity.MainActivity;
import com.zenlano.tour.zyyy.ui.activity.PayResultActivity;
import com.zenlano.tour.zyyy.ui.activity.PrivacyActivity;
import com.zenlano.tour.zyyy.ui.activity.SettingActivity;
import com.zenlano.tour.zyyy.ui.activity.VipActivity;
import com.zenlano.tour.zyyy.ui.activity.WebActivity;
import com.zenlano.tour.zyyy.ui.fragment.HeadsetAdFragment;
import com.zenlano.tour.zyyy.util.AppUtils;
import com.zenlano.tour.zyyy.widget.dialog.DeleteConfirmDialog;
import com.zenlano.tour.zyyy.wxapi.WXEntryActivity;
import com.zenlano.tour.zyyy.wxapi.WXPayEntryActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Account, VIP, settings and headset jobs, each opened as the app opens it, on the stub backend. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private StubBackend backend;

    @Before
    public void start() {
        backend = AppTestSupport.startBackend();
    }

    @After
    public void stop() {
        AppUtils.logout(null, false);
        AppTestSupport.stopBackend(backend);
    }

    /** WeChat's answer, delivered the way WeChat delivers it: an Intent that starts the app's entry activity. */
    private static <T extends Activity> T weChatAnswers(Class<T> entry, BaseResp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=WX_APP_ID_PLACEHOLDER";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), entry).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 0x27000D00)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, 0x27000D00, "com.tencent.mm"));
        return Robolectric.buildActivity(entry, intent).setup().get();
    }

    /** Signs in through LoginActivity: consent ticked, WeChat answers with the code, the backend keeps the user. */
    private LoginActivity login(String code) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.agreeCheck.performClick();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "skit_wx_login";
        weChatAnswers(WXEntryActivity.class, resp);
        // earlier login screens that are still subscribed send the code too: wait for this one's own answer
        assertTrue(AppTestSupport.idleUntil(() -> AppUtils.isLogin() && login.isFinishing(), 10_000));
        return login;
    }

    @Test
    public void mineTabLeadsToLoginThenShowsTheUser() {
        MainActivity main = AppTestSupport.startThroughSplash(10_000);
        assertNotNull(main);
        main.binding.llMe.performClick();
        assertTrue(AppTestSupport.idleUntil(() -> main.mineFragment.binding != null, 5_000));
        main.mineFragment.binding.mineImage.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        login("mine-code");
        assertTrue(AppTestSupport.idleUntil(() -> main.mineFragment.binding.loginHint.getVisibility() == View.GONE, 5_000));
        assertEquals(AppUtils.userInfo.getWechat_nickname(), main.mineFragment.binding.nicknameText.getText().toString());
        main.mineFragment.binding.settingLinear.performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void weChatLoginNeedsConsentAndKeepsTheBackendsUser() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.wechatLogin.performClick();
        assertFalse(AppUtils.isLogin());
        login = login("code-1");
        assertTrue(login.isFinishing());
        long id = AppUtils.userInfo.getId();
        AppUtils.logout(null, false);
        login("code-1");
        assertEquals(id, AppUtils.userInfo.getId());
    }

    @Test
    public void weChatPayOrderStaysUnpaidUntilPaidAtTheBackend() {
        login("vip-code");
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        assertTrue(AppTestSupport.idleUntil(() -> !vip.selectedProductId.isEmpty(), 10_000));
        MainActivity.out_trade_no = null;
        vip.binding.tvOpenVip.performClick();
        assertNull(MainActivity.out_trade_no);
        vip.binding.ivAgree.setSelected(true);
        vip.binding.wechatCheck.setSelected(true);
        vip.binding.alipayCheck.setSelected(false);
        vip.binding.tvOpenVip.performClick();
        assertTrue(AppTestSupport.idleUntil(() -> MainActivity.out_trade_no != null, 10_000));

        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        AppUtils.markPayFailed(false);
        assertTrue(weChatAnswers(WXPayEntryActivity.class, cancelled).isFinishing());
        assertTrue(AppUtils.payFailed);

        PayResp ok = new PayResp();
        ok.prepayId = MainActivity.prepay_id;
        AppUtils.markPayFailed(false);
        WXPayEntryActivity unpaid = weChatAnswers(WXPayEntryActivity.class, ok);
        assertTrue(AppTestSupport.idleUntil(unpaid::isFinishing, 10_000));
        assertTrue(AppUtils.payFailed);
        assertFalse(AppUtils.isVip());

        backend.markPaid(MainActivity.out_trade_no);
        WXPayEntryActivity paid = weChatAnswers(WXPayEntryActivity.class, ok);
        assertTrue(AppTestSupport.idleUntil(() -> paid.binding.successView.getVisibility() == View.VISIBLE, 10_000));
        assertTrue(AppTestSupport.idleUntil(AppUtils::isVip, 10_000));
        // the Alipay result page checks the same order by its trade number
        PayResultActivity alipay = Robolectric.buildActivity(PayResultActivity.class).setup().get();
        assertTrue(AppTestSupport.idleUntil(() -> alipay.binding.successView.getVisibility() == View.VISIBLE, 10_000));
    }

    @Test
    public void settingsRowsOpenTheirPagesAndLogoutClearsTheUser() {
        login("setting-code");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        View[] rows = {setting.binding.firstBlRelativeLayout, setting.binding.thirdBlRelativeLayout, setting.binding.fifthBlRelativeLayout,
                setting.binding.sixthBlRelativeLayout};
        Class<?>[] pages = {FeedBackActivity.class, PrivacyActivity.class, DeleteAccountActivity.class, AboutUsActivity.class};
        for (int i = 0; i < rows.length; i++) {
            rows[i].performClick();
            assertEquals(pages[i].getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        }
        setting.binding.blTextView.performClick();
        ((LogoutDialog) ShadowDialog.getLatestDialog()).logoutText.performClick();
        assertFalse(AppUtils.isLogin());
        assertTrue(setting.isFinishing());
    }

    @Test
    public void feedbackIsCheckedThenStored() {
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        feedback.binding.blTextView.performClick();
        AppTestSupport.idleFor(300);
        assertTrue(backend.feedback.isEmpty());
        feedback.binding.editText.setText("讲解音频偶尔卡顿");
        assertEquals("8/300", feedback.binding.firstTextView.getText().toString());
        feedback.binding.blTextView.performClick();
        assertTrue(AppTestSupport.idleUntil(feedback::isFinishing, 10_000));
        assertEquals("讲解音频偶尔卡顿", backend.feedback.get(0).get("content").getAsString());
    }

    @Test
    public void deleteAccountNeedsTheTickThenDeletesAndLogsOut() {
        login("delete-code");
        long id = AppUtils.userInfo.getId();
        DeleteAccountActivity delete = Robolectric.buildActivity(DeleteAccountActivity.class).setup().get();
        delete.binding.blTextView.performClick();
        assertFalse(ShadowDialog.getLatestDialog() instanceof DeleteConfirmDialog);
        delete.binding.blImageView.performClick();
        delete.binding.blTextView.performClick();
        ((DeleteConfirmDialog) ShadowDialog.getLatestDialog()).confirmListener.onConfirm();
        assertTrue(AppTestSupport.idleUntil(() -> !AppUtils.isLogin(), 10_000));
        login("delete-code");
        assertTrue(AppUtils.userInfo.getId() != id);
    }

    @Test
    public void webPagesOpenWithTheirContent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivacyActivity.class).putExtra("title", "隐私政策")
                .putExtra("url", backend.baseUrl() + "files/earphone.html");
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
        assertEquals("隐私政策", privacy.binding.agreeText.getText().toString());
        assertEquals(backend.baseUrl() + "files/earphone.html", shadowOf(privacy.webView).getLastLoadedUrl());
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertTrue(about.binding.descriptionText.getText().toString().startsWith("v"));
    }

    @Test
    public void headsetIsFoundAndBondedFromTheMainScreen() {
        login("headset-code");
        String address = AppUtils.userInfo.getHeadphone_macaddress();
        assertFalse(address.isEmpty());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        MainActivity main = AppTestSupport.startThroughSplash(10_000);
        assertNotNull(main);
        main.binding.llStatus.performClick();
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_STARTED));
        AppTestSupport.idleFor(200);
        HeadsetDialog dialog = main.connectDialog;
        assertEquals(View.VISIBLE, dialog.searchLayout.getVisibility());
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        AppTestSupport.idleFor(200);
        assertEquals(View.VISIBLE, dialog.foundLayout.getVisibility());
        dialog.connectText.performClick();
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        AppTestSupport.idleFor(200);
        assertEquals(View.VISIBLE, dialog.successLayout.getVisibility());

        // only the headset's own disconnect ends the connection; another device's leaves its session working
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_CONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        BluetoothDevice other = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("66:77:88:99:AA:BB");
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, other));
        AppTestSupport.idleFor(200);
        assertTrue(main.isConnected && main.mediaSession.isActive());
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        AppTestSupport.idleFor(200);
        assertFalse(main.isConnected);
    }

    @Test
    public void headsetAdTabAndPageLeadThroughLoginAndVipToTheOrderPage() {
        MainActivity main = AppTestSupport.startThroughSplash(10_000);
        assertNotNull(main);
        MainActivity.abTest = "B";
        main.binding.llPlace.performClick();
        assertTrue(AppTestSupport.idleUntil(() -> main.headsetAdFragment != null && main.headsetAdFragment.binding != null, 5_000));
        HeadsetAdFragment tab = main.headsetAdFragment;
        HeadsetAdActivity page = Robolectric.buildActivity(HeadsetAdActivity.class).setup().get();
        assertTrue(AppTestSupport.idleUntil(() -> tab.binding.adContainer.getChildCount() == 2 && page.dataBinding.linearLayout.getChildCount() == 2, 10_000));
        while (shadowOf(main).getNextStartedActivity() != null) ;
        View[] buttons = {tab.binding.adConfirmButton, tab.binding.adCancelButton, page.dataBinding.firstBlTextView, page.dataBinding.secondBlTextView};
        Class<?>[] steps = {LoginActivity.class, VipActivity.class, WebActivity.class};
        for (Class<?> step : steps) {
            if (step == VipActivity.class) login("headset-ad-code");
            if (step == WebActivity.class) AppUtils.userInfo.setLifetime_vip(true);
            for (int i = 0; i < buttons.length; i++) {
                buttons[i].performClick();
                Intent next = shadowOf(i < 2 ? main : page).getNextStartedActivity();
                assertEquals(step.getName(), next.getComponent().getClassName());
                if (step == WebActivity.class) assertEquals(AppUtils.userInfo.getHangzhou_order_page(), next.getStringExtra("url"));
            }
        }
    }

    @Test
    public void headsetPlayPauseReachesThePlayer() {
        Application app = RuntimeEnvironment.getApplication();
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(
                new Intent(Intent.ACTION_MEDIA_BUTTON).setPackage(app.getPackageName()), 0);
        assertEquals(MediaButtonReceiver.class.getName(), receivers.get(0).activityInfo.name);
        MainActivity main = AppTestSupport.startThroughSplash(10_000);
        assertNotNull(main);
        MainActivity.onHeadsetConnected(main);
        main.binding.floatPlayView.setVisibility(View.VISIBLE);
        assertTrue(main.mediaSession.isActive());
        // Robolectric has no session service to route keys: the key goes to the callback the session was given
        assertTrue(main.mediaSessionCallback.onMediaButtonEvent(new Intent(Intent.ACTION_MEDIA_BUTTON)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PAUSE))));
        AppTestSupport.idleFor(200);
        assertEquals(View.GONE, main.binding.floatPlayView.getVisibility());
        assertTrue(SoundPlayer.getPlayers().get(2).isPlaying());
    }

    @Test
    public void headsetSettingsShowTheInstructionAndOpenHelp() {
        // pages left before the headset info arrives: the late answer loads no image into them
        for (Class<? extends Activity> page : List.of(HeadsetSettingActivity.class, HelpActivity.class, HeadsetAdActivity.class)) {
            Robolectric.buildActivity(page).create().destroy();
        }
        assertTrue(AppTestSupport.idleUntil(() -> AppUtils.headsetInfo != null, 10_000));
        AppTestSupport.idleFor(500);
        HeadsetSettingActivity setting = Robolectric.buildActivity(HeadsetSettingActivity.class).setup().get();
        assertTrue(AppTestSupport.idleUntil(() -> setting.dataBinding.thirdImageView.getDrawable() != null, 10_000));
        assertNotNull(setting.headsetInfo.getInstruction());
        setting.dataBinding.secondImageView.performClick();
        assertEquals(HelpActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
    }
}
