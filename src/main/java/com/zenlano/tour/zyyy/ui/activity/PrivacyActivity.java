/*
 * Shows a titled web page whose title and URL come from the starting intent, with a text link that
 * opens the privacy policy dialog. initView creates the WebView in code, adds it to a container,
 * configures it and loads the URL. Links stay inside the WebView, and JavaScript alerts appear as
 * native dialogs. onDestroy detaches and destroys the WebView so its resources are released with
 * the page.
 */
package com.zenlano.tour.zyyy.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.text.TextUtils;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import util.device.DeviceBrandUtils;
import app.network.StatusBarHelper;
import app.tour.core.base.view.dialog.PrivacyPolicyDialog;

import com.zenlano.tour.zyyy.BaseActivity;
import com.zenlano.tour.zyyy.R;
import com.zenlano.tour.zyyy.databinding.ActivityPrivacyBinding;

public class PrivacyActivity extends BaseActivity<ActivityPrivacyBinding> {

    public WebView webView;
    public String title = "";
    public String url;

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    public void initPresenter() {
        StatusBarHelper.setTransparentStatusBar(this, R.color.transparent, true);
        StatusBarHelper.applyStatusBarStyle(this);

        Intent intent = getIntent();
        // Without an intent, the title stays empty and the URL stays null, so nothing loads.
        if (intent != null){

            title = intent.getStringExtra("title");
            // getStringExtra returns null for a missing extra, so the title can end up null here.
            url = getIntent().getStringExtra("url");

        }
    }

    @Override
    public void initView() {

        dataBinding.agreeText.setText(title);

        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        // Built in code rather than in the layout, which is why onDestroy has to remove it from
        // the container itself.
        webView = new WebView(this);

        dataBinding.containerFrame.addView(webView);

        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);

        //// Javascript
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true); //启动支持javascript
        // Every resource is fetched from the network, so the page needs a connection to show
        // anything.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不从缓存加载
        webSettings.setAllowFileAccess(true); //允许访问文件数据
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//HTML5相关的，允许js自动打开窗口
        webSettings.setLoadsImagesAutomatically(true); //支持自动加载图片

        //// 字符编码
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);//启用地理定位
        this.getExternalCacheDir().getPath();

        // A null or empty URL leaves the WebView blank.
        if (!TextUtils.isEmpty(url)){
            webView.loadUrl(url);
        }

        dataBinding.logoImage.setOnClickListener(view -> finish());


        dataBinding.privacyText.setOnClickListener(view -> showPrivacyPolicy());
    }

    public final void showPrivacyPolicy() {

        PrivacyPolicyDialog privacyPolicyDialog = new PrivacyPolicyDialog(this);
        privacyPolicyDialog.show();
    }


    public WebChromeClient webChromeClient = new WebChromeClient() {//辅助 WebView 处理 Javascript 的对话框、网站图标、网站标题等等
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {//获得网页的标题：
            super.onReceivedTitle(view, title);
            // Only logs the received title; the header keeps the title taken from the intent.
            DeviceBrandUtils.logConcat("网页标题:", title, "webview");
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Uses the WebView's context so the dialog is shown over this window.
            AlertDialog.Builder b2 = new AlertDialog.Builder(view.getContext());
            b2.setMessage(message).setPositiveButton("确定", null);
            b2.setCancelable(false);//点击空白处或返回键时，Dialog不会被取消。用户必须通过点击“确定”按钮来取消Dialog
            b2.create().show();
            // The alert is confirmed at once, so the script carries on without waiting for the
            // button, and the dialog remains only as a notice.
            result.confirm();
            return true;
        }

    };

    public WebViewClient webViewClient = new WebViewClient() {//处理各种通知 & 请求事件
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading every clicked URL in the same view and returning true keeps navigation
            // inside this page rather than handing it to another app.
            view.loadUrl(url);
            return true;
        }
    };

    @Override
    public void onDestroy() {

        if (webView != null) {

            // The view is detached from the window before destroy, and the field is then cleared
            // so nothing touches the destroyed instance.
            dataBinding.containerFrame.removeView(webView);
            webView.destroy();
            webView = null;
        }

        super.onDestroy();
    }
}
