/*
 * Runs the WeChat login page. The user must tick the agreement box before the login button sends
 * an authorization request through the shared MainActivity.mWXapi. The answer comes back as an
 * EventBus message, so the activity registers on the bus in initPresenter and unregisters in
 * onDestroy. When a response carries a value, the activity shows a loading state, logs an
 * analytics event and sends that value to the backend, and WechatLoginCallback handles the result.
 * The two links open the policy pages in X5WebViewActivity.
 */
package com.zenlano.tour.zyyy.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.zenlano.tour.zyyy.network.RetrofitClient;
import app.ui.callback.WechatLoginCallback;
import app.network.StatusBarHelper;
import app.network.ToastUtil;

import com.zenlano.tour.zyyy.BaseActivity;
import com.zenlano.tour.zyyy.R;
import com.zenlano.tour.zyyy.bean.EventBusMessageEvent;
import com.zenlano.tour.zyyy.databinding.ActivityLoginBinding;
import com.zenlano.tour.zyyy.x5.X5WebViewActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> {


    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initPresenter() {

        StatusBarHelper.setTransparentStatusBar(this, R.color.transparent, true);
        StatusBarHelper.applyStatusBarStyle(this);

        // The guard stops a second initPresenter call from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initView() {

        dataBinding.back.setOnClickListener(view -> finish());

        dataBinding.userAgreement.setOnClickListener(view -> openWebPage(getString(R.string.user_policy), String.format("https://agreement.example/%s.html", "qXigjFEzD52h7zJS3uaDsmDoB7ICmqzw/UserAg")));
        dataBinding.privacyPolicy.setOnClickListener(view -> openWebPage(getString(R.string.privacyPolicy), "http://policy.example/privacyPolicy/tour_privacyF.html"));

        // The selected state of this view stands for the agreement tick, and each tap flips it.
        dataBinding.agreeCheck.setOnClickListener(view -> {
            if (dataBinding.agreeCheck.isSelected()) dataBinding.agreeCheck.setSelected(false);
            else dataBinding.agreeCheck.setSelected(true);
        });
        dataBinding.wechatLogin.setOnClickListener(v -> {

            // Order matters: the agreement is checked first, then whether the app is installed.
            // Either failure shows a toast and sends nothing.
            if (!dataBinding.agreeCheck.isSelected()) {
                ToastUtil.showShort("请先阅读和同意隐私政策用户协议");
                return;
            }
            if (!MainActivity.mWXapi.isWXAppInstalled()) {
                ToastUtil.showResource(R.string.install_wechat_app);
                return;
            }

            SendAuth.Req req = new SendAuth.Req();
            // The scope asks for user profile access, and the state string is returned with the
            // response.
            req.scope = "snsapi_userinfo";
            req.state = "skit_wx_login";
            MainActivity.mWXapi.sendReq(req);

        });

    }

    public final void openWebPage(String title, String url) {

        Bundle mBundle = new Bundle();
        mBundle.putString("url", url);
        mBundle.putString("title", title);
        startActivity(X5WebViewActivity.class, mBundle);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread, so the loading UI can be shown directly. Any message other than the
     * WeChat response, or one without a value, is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventBusMessageEvent event) {

        if (event == null || TextUtils.isEmpty(event.getmMessage())) {
            return;
        }

        if (TextUtils.equals("EVENT_WX_RESPONSE", event.getmMessage()) && event.getmValue() != null) {

            // The value, turned into a string, is the single argument passed to loginWechat.
            String value = event.getmValue().toString();

            showLoading(R.string.loading_text);

            HashMap<String, Object> logins = new HashMap<>();
            logins.put("login", "注册登录完成");
            MobclickAgent.onEventObject(this,"Login.login",logins);

            WechatLoginCallback callback = new WechatLoginCallback(this);
            Call call = RetrofitClient.getInstance().getApiService().loginWechat(value);
            RetrofitClient.getInstance().enqueue(callback, call);
        }

    }

}
