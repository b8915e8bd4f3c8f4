package com.zenlano.tour.zyyy.ui.activity;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ActivityUtils;
import app.network.StatusBarHelper;
import app.network.ToastUtil;
import com.zenlano.tour.zyyy.widget.dialog.DeleteConfirmDialog;

import com.zenlano.tour.zyyy.BaseActivity;
import com.zenlano.tour.zyyy.R;
import com.zenlano.tour.zyyy.databinding.ActivityDeleteAccountBinding;
import com.tencent.mmkv.MMKV;

public class DeleteAccountActivity extends BaseActivity<ActivityDeleteAccountBinding> {

    public MMKV cache;

    @Override
    public int getLayoutId() {
        return R.layout.activity_delete_account;
    }

    @Override
    public void initPresenter() {
        StatusBarHelper.setTransparentStatusBar(this, R.color.white_main, true);

        StatusBarHelper.applyStatusBarStyle(this);

        cache = MMKV.defaultMMKV();
    }

    @Override
    public void initView() {

        FrameLayout layout = binding.floatPlayView;
        float x = cache.decodeFloat("CACHE_FLOAT_VIEW_X");
        float y = cache.decodeFloat("CACHE_FLOAT_VIEW_Y");
        layout.setX(x);
        layout.setY(y);

        //返回
        binding.ivBack.setOnClickListener(view -> finish());

        //同意注销条款
        binding.agreeView.setOnClickListener(view -> {
            // The selected state is the consent flag that onDeleteClick checks before it opens the
            // confirmation dialog.
            if (binding.agreeView.isSelected()) {
                binding.agreeView.setSelected(false);
            } else {
                binding.agreeView.setSelected(true);
            }
        });

        //注销按钮
        binding.deleteButton.setOnClickListener(this::onDeleteClick);
    }

    public void onDeleteClick(View view) {
        if (!binding.agreeView.isSelected()) {
            ToastUtil.showLong("请先确认注销内容");
            return;
        }

        DeleteConfirmDialog dialog = new DeleteConfirmDialog(this);
        dialog.show();

        // The listener is a plain field, so setting it after show() still takes effect on the next
        // confirm click.
        dialog.confirmListener = () -> finishActivitiesUntilMain(dialog);
    }

    /**
     * This finishes activities in the order ActivityUtils.getActivityList() returns them and stops at the first
     * MainActivity. That activity and every one listed after it stay open; if none is
     * MainActivity, all are finished.
     */
    public static void finishActivitiesUntilMain(DeleteConfirmDialog dialog) {
        dialog.dismiss();

        for (Activity activity : ActivityUtils.getActivityList()) {
            if (activity.getClass().equals(MainActivity.class)) {
                break;
            }

            activity.finish();
            // Passing 0,0 turns off the close animation, so the stack collapses without visible
            // transitions.
            activity.overridePendingTransition(0,0);
        }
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
    public void onResume() {
        super.onResume();
        binding.floatPlayView.onHostResume();
    }
}
