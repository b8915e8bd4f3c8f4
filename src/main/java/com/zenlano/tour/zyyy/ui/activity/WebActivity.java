/*
 * Shows a web page inside the app, with a title bar and a close button. initPresenter copies the
 * "title" and "url" intent extras into fields, and initView reads those fields, so it relies on
 * initPresenter having run first. initView then creates a WebView in code, adds it to the frame
 * layout, configures it and loads the URL. The two client fields keep link navigation inside the
 * same WebView and show page alerts as native dialogs. The activity owns the WebView, and
 * onDestroy detaches and destroys it.
 */
package com.zenlano.tour.zyyy.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenlano.tour.zyyy.BaseActivity;
import com.zenlano.tour.zyyy.databinding.ActivityWebBinding;
import app.network.StatusBarHelper;

public class WebActivity extends BaseActivity<ActivityWebBinding> {

    @Override
    public void initPresenter() {
        StatusBarHelper.setTransparentStatusBar(this, 2131034436, true);

        StatusBarHelper.applyStatusBarStyle(this);

        Intent intent = getIntent();
        if (intent != null) {
            // When an intent exists but lacks an extra, getStringExtra yields null, which replaces
            // the "" default of title.
            title = intent.getStringExtra("title");
            url = getIntent().getStringExtra("url");
        }
    }

    @Override
    public int getLayoutId() {
        return 2131427396;
    }

    @Override
    public void initView() {
        binding.textView.setText(title);

        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // The WebView is built in code rather than inflated, so onDestroy can remove it from the
        // frame layout and destroy it.
        webView = new WebView(this);
        binding.frameLayout.addView(webView);

        // Both clients are field initializers, so they already exist when the WebView is created
        // here.
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);
        WebSettings settings = webView.getSettings();

        //支持javascript
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true); // 支持缩放
        settings.setBuiltInZoomControls(true); // 启用内置缩放装置
        settings.setDisplayZoomControls(false); // 不显示缩放控件
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 关闭webview中缓存
        settings.setAllowFileAccess(false); // 不允许访问本地文件
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口
        settings.setLoadsImagesAutomatically(true); // 支持自动加载图片
        settings.setDefaultTextEncodingName("utf-8"); // 设定编码格式

        settings.setDomStorageEnabled(false); // 如果 true 开启本地DOM存储
        //支持定位
        settings.setGeolocationEnabled(true);
        String appCachePath = getExternalCacheDir().getPath();
        settings.setAppCacheEnabled(false);

        // TextUtils.isEmpty treats null and "" alike, so a missing url extra leaves the WebView
        // blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }

        binding.imageView.setOnClickListener(v -> finish());
    }

    public String title = "";
    public String url;
    public WebView webView;
    public WebViewClient webViewClient = new WebViewClient() {
        //设置在webView点击打开的新网页在当前界面显示,而不跳转到新的浏览器中
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL into the same view and returning true marks the navigation as
            // handled, so each link stays in this WebView.
            view.loadUrl(url);
            return true;
        }
    };

    public WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        //用 AlertDialog 显示网页的 alert 弹框，不调用父类方法。
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Returning true stops WebView from showing its own alert. The dialog cannot be
            // cancelled, so only its button, which has no listener, closes it.
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());

            builder.setMessage(message).setPositiveButton("确定", null);

            builder.setCancelable(false);
            AlertDialog dialog = builder.create();
            dialog.show();

            result.confirm();// 立即确认，不等待用户点击
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Log.d("webpage", "网页标题:" + title);
        }
    };

    @Override
    public void onDestroy() {
        // Removing the view before destroy detaches it from the layout. Nulling the field stops a
        // second destroy, and the null check also covers an activity closed before initView ran.
        if (webView != null) {
            binding.frameLayout.removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
