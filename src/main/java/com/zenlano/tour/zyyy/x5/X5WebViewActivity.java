package com.zenlano.tour.zyyy.x5;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.network.StatusBarHelper;

import com.zenlano.tour.zyyy.BaseActivity;
import com.zenlano.tour.zyyy.R;
import com.zenlano.tour.zyyy.databinding.ActivityX5webviewBinding;

/**
 * Shows the "title" extra in the header and loads the "url" extra, with a progress bar.
 */
public class X5WebViewActivity extends BaseActivity<ActivityX5webviewBinding> {

    public String title = "";
    public String url;

    @Override
    public int getLayoutId() {
        return R.layout.activity_x5webview;
    }

    @Override
    public void initPresenter() {
        StatusBarHelper.setTransparentStatusBar(this, 2131034436, true);
        StatusBarHelper.applyStatusBarStyle(this);
        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra("title");
            url = intent.getStringExtra("url");
        }
    }

    @Override
    public void initView() {
        binding.textView.setText(title);
        binding.imageView.setOnClickListener(v -> finish());
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.progressBar.setProgress(newProgress);
                binding.progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        if (!TextUtils.isEmpty(url)) {
            binding.webView.loadUrl(url);
        }
    }

    @Override
    public void onDestroy() {
        // Detached first, so it is not destroyed while still in the window.
        ((ViewGroup) binding.webView.getParent()).removeView(binding.webView);
        binding.webView.destroy();
        super.onDestroy();
    }
}
