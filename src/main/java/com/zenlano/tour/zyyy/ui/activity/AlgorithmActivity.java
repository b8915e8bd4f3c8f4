/*
 * Shows the algorithm screen, which has a back button and the floating play view; the view's
 * position is read from shared MMKV keys when the screen is built and written back on each pause.
 */
package com.zenlano.tour.zyyy.ui.activity;

import android.widget.FrameLayout;

import app.network.StatusBarHelper;

import com.zenlano.tour.zyyy.BaseActivity;
import com.zenlano.tour.zyyy.R;
import com.zenlano.tour.zyyy.databinding.ActivityAlgorithmBinding;
import com.tencent.mmkv.MMKV;

public class AlgorithmActivity extends BaseActivity<ActivityAlgorithmBinding> {

    public MMKV cache;

    @Override
    public int getLayoutId() {
        return R.layout.activity_algorithm;
    }

    @Override
    public void initPresenter() {
        StatusBarHelper.setTransparentStatusBar(this, R.color.white_main, true);

        StatusBarHelper.applyStatusBarStyle(this);

        cache = MMKV.defaultMMKV();
    }

    @Override
    public void initView() {
        //获取上次悬浮按钮位置
        FrameLayout layout = binding.floatPlayView;
        // Missing keys decode as 0, so the view stays at the top-left until a position has been
        // saved.
        float x = cache.decodeFloat("CACHE_FLOAT_VIEW_X");
        float y = cache.decodeFloat("CACHE_FLOAT_VIEW_Y");
        layout.setX(x);
        layout.setY(y);

        //返回
        binding.imageView.setOnClickListener(view -> finish());
    }



    @Override
    public void onPause() {
        super.onPause();
        //保存播放按钮位置信息
        binding.floatPlayView.onHostPause();
        // Saved after onHostPause, so the next screen that reads these keys puts its view in the
        // same place.
        cache.encode("CACHE_FLOAT_VIEW_X",binding.floatPlayView.getPositionX());
        cache.encode("CACHE_FLOAT_VIEW_Y",binding.floatPlayView.getPositionY());
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.floatPlayView.onHostResume();

    }
}
