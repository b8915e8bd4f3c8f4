/*
 * Shows the about screen with the app version, a back button, a link to the algorithm screen and a
 * floating play view; the view's position is loaded from MMKV keys shared with the other screens
 * and saved back on pause, so it keeps its place across them.
 */
package com.zenlano.tour.zyyy.ui.activity;

import android.widget.FrameLayout;

import util.device.DeviceBrandUtils;
import com.blankj.utilcode.util.AppUtils;
import app.network.StatusBarHelper;

import com.zenlano.tour.zyyy.BaseActivity;
import com.zenlano.tour.zyyy.R;
import com.zenlano.tour.zyyy.databinding.ActivityAboutUsBinding;
import com.tencent.mmkv.MMKV;

public class AboutUsActivity extends BaseActivity<ActivityAboutUsBinding> {

    /**
     * Set in initPresenter and read by initView and the lifecycle methods, so initPresenter has to
     * run first.
     */
    public MMKV cache;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initPresenter() {
        StatusBarHelper.setTransparentStatusBar(this, R.color.white_main, true);

        StatusBarHelper.applyStatusBarStyle(this);

        cache = MMKV.defaultMMKV();
    }

    @Override
    public void initView() {
        // Puts a v in front of the version name, so 1.2.0 is shown as v1.2.0.
        binding.descriptionText.setText(DeviceBrandUtils.newStringBuilder("v").append(AppUtils.getAppVersionName()).toString());

        FrameLayout layout = binding.floatPlayView;
        // decodeFloat gives 0 for a key that was never stored, so on first use the view sits at
        // the top-left corner.
        float x =cache.decodeFloat("CACHE_FLOAT_VIEW_X");
        float y = cache.decodeFloat("CACHE_FLOAT_VIEW_Y");
        layout.setX(x);
        layout.setY(y);

        //返回按钮
        binding.firstImage.setOnClickListener(view -> finish());

        //跳转算法页面
        binding.actionText.setOnClickListener(view ->
                startActivity(AlgorithmActivity.class));
    }

    @Override
    public void onPause() {
        super.onPause();

        //保存播放按钮位置信息
        binding.floatPlayView.onHostPause();

        cache.encode("CACHE_FLOAT_VIEW_X",binding.floatPlayView.getPositionX());
        cache.encode("CACHE_FLOAT_VIEW_Y",binding.floatPlayView.getPositionY());
    }

    @Override
    public void onRestart() {
        super.onRestart();

        //获取悬浮按钮位置信息
        FrameLayout layout = binding.floatPlayView;
        // Loads the position again on restart because another screen may have moved and saved it
        // while this one was stopped.
        float x =cache.decodeFloat("CACHE_FLOAT_VIEW_X");
        float y = cache.decodeFloat("CACHE_FLOAT_VIEW_Y");
        layout.setX(x);
        layout.setY(y);
    }

    @Override
    public void onResume() {
        super.onResume();

        binding.floatPlayView.onHostResume();
    }
}
