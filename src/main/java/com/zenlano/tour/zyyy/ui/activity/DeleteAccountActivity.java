/*
 * Lets the user delete the account after ticking an agreement and confirming in a dialog. Only a
 * successful delete response logs the user out locally, posts EVENT_LOGIN_OUT on the EventBus and
 * finishes screens down to MainActivity. Any other outcome shows a failure toast and leaves the
 * screens open. Like the other screens, it loads and saves the floating play view's position
 * through shared MMKV keys.
 */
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
import com.zenlano.tour.zyyy.bean.BaseResponseBean;
import com.zenlano.tour.zyyy.bean.EventBusMessageEvent;
import com.zenlano.tour.zyyy.network.ResponseCallback;
import com.zenlano.tour.zyyy.network.RetrofitClient;
import com.zenlano.tour.zyyy.util.AppUtils;
import com.zenlano.tour.zyyy.databinding.ActivityDeleteAccountBinding;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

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

        FrameLayout layout = binding.playView;
        // Missing keys decode as 0, so the view starts at the top-left until a position has been
        // saved.
        float x = cache.decodeFloat("CACHE_FLOAT_VIEW_X");
        float y = cache.decodeFloat("CACHE_FLOAT_VIEW_Y");
        layout.setX(x);
        layout.setY(y);

        //返回
        binding.imageView.setOnClickListener(view -> finish());

        //同意注销条款
        binding.blImageView.setOnClickListener(view -> {
            // Toggles the selected state, which serves as the agreement tick that onDeleteClick
            // requires.
            if (binding.blImageView.isSelected()) {
                binding.blImageView.setSelected(false);
            } else {
                binding.blImageView.setSelected(true);
            }
        });

        //注销按钮
        binding.blTextView.setOnClickListener(this::onDeleteClick);
    }

    public void onDeleteClick(View view) {
        // Without the tick, only a toast is shown and no dialog opens.
        if (!binding.blImageView.isSelected()) {
            ToastUtil.showLong("请先确认注销内容");
            return;
        }

        DeleteConfirmDialog dialog = new DeleteConfirmDialog(this);
        dialog.show();

        // The request starts only from the dialog's confirm action; the dialog is passed along,
        // and this code dismisses it only after the deletion succeeds.
        dialog.confirmListener = () -> deleteAccount(dialog);
    }

    /** Deletes the account at the backend; once it is gone the user is logged out and the screens are told. */
    public final void deleteAccount(DeleteConfirmDialog dialog) {
        RetrofitClient.getInstance().enqueue(new ResponseCallback<BaseResponseBean>() {
            @Override
            public void onCreated(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                // Also used by onSuccess when the body is missing or not successful, so every
                // failure shows the same message.
                ToastUtil.showLong("注销失败，请稍后再试");
            }

            @Override
            public void onSuccess(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                if (response.body() == null || !response.body().isSuccessful()) {
                    onCreated(call, response);
                    return;
                }
                // Logout runs before the event is posted, so the user is already logged out
                // locally when the event goes out.
                AppUtils.logout(null, false);
                EventBus.getDefault().post(new EventBusMessageEvent("EVENT_LOGIN_OUT", null));
                finishActivitiesUntilMain(dialog);
            }

            @Override
            public void onFailure(Call<?> call, Throwable t) {
                ToastUtil.showLong("注销失败，请稍后再试");
            }
        }, RetrofitClient.getInstance().getApiService().deleteWechat());
    }

    /**
     * This finishes activities in the order ActivityUtils.getActivityList() returns them and stops at the first
     * MainActivity. That activity and every one listed after it stay open; if none is
     * MainActivity, all are finished.
     */
    public static void finishActivitiesUntilMain(DeleteConfirmDialog dialog) {
        // Dismissed first, since the activity that shows it may be finished in the loop below.
        dialog.dismiss();

        for (Activity activity : ActivityUtils.getActivityList()) {
            if (activity.getClass().equals(MainActivity.class)) {
                break;
            }

            activity.finish();
            // Zero animation resources, so each finished screen closes without a transition.
            activity.overridePendingTransition(0,0);
        }
    }



    @Override
    public void onPause() {
        super.onPause();
        //保存播放按钮位置信息
        binding.playView.onHostPause();
        // Saved under the shared keys, so the screen shown next puts its floating view in the same
        // place.
        cache.encode("CACHE_FLOAT_VIEW_X",binding.playView.getPositionX());
        cache.encode("CACHE_FLOAT_VIEW_Y",binding.playView.getPositionY());
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.playView.onHostResume();
    }
}
