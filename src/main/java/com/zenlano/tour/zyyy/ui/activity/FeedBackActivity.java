/*
 * Collects a feedback description and an optional contact and sends them to the server; the screen
 * closes only after the server reports that the feedback was saved. A live counter shows the
 * description length against 300. A second button opens a guide dialog on vivo devices and calls
 * AppUtils.openBluetoothSettings on all others. The floating play view's position is loaded from
 * and saved to MMKV keys shared with the other screens.
 */
package com.zenlano.tour.zyyy.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.FrameLayout;
import android.widget.Toast;

import util.device.DeviceBrandUtils;
import com.zenlano.tour.zyyy.util.AppUtils;
import com.zenlano.tour.zyyy.network.RetrofitClient;
import com.zenlano.tour.zyyy.network.ResponseCallback;
import app.network.StatusBarHelper;
import app.network.ToastUtil;
import com.zenlano.tour.zyyy.widget.dialog.VivoGuideDialog;

import com.zenlano.tour.zyyy.BaseActivity;
import com.zenlano.tour.zyyy.R;
import com.zenlano.tour.zyyy.bean.BaseResponseBean;
import com.zenlano.tour.zyyy.bean.FeedBackBean;
import com.zenlano.tour.zyyy.databinding.ActivityFeedbackBinding;
import com.tencent.mmkv.MMKV;

import retrofit2.Call;
import retrofit2.Response;

public class FeedBackActivity extends BaseActivity<ActivityFeedbackBinding> {

    /**
     * Set in initPresenter, which therefore has to run before initView and onPause read it.
     */
    public MMKV cache;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initPresenter() {
        StatusBarHelper.setTransparentStatusBar(this, R.color.white_main, true);

        StatusBarHelper.applyStatusBarStyle(this);

        cache = MMKV.defaultMMKV();
    }

    @Override
    public void initView() {

        //获取上次记录的悬浮按钮的位置
        FrameLayout layout = binding.floatPlayView;
        // Missing keys decode as 0, so the view starts at the top-left until a position has been
        // saved.
        float x =cache.decodeFloat("CACHE_FLOAT_VIEW_X");
        float y = cache.decodeFloat("CACHE_FLOAT_VIEW_Y");
        layout.setX(x);
        layout.setY(y);

        //输入建议框输入框
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, so 12 characters show as 12/300; this listener only shows
                // the count and does not shorten the text.
                binding.firstTextView.setText(editable.length() + "/300");
            }
        });

        //退出反馈功能
        binding.imageView.setOnClickListener(view -> finish());

        //vivo 机型弹出引导弹窗，其余机型直接处理
        binding.secondTextView.setOnClickListener(view -> {
                // The brand check picks the path: vivo devices get the guide dialog, and every
                // other brand goes straight to the settings call.
                if (DeviceBrandUtils.isBrand("vivo")) {
                    new VivoGuideDialog(this).show();
                } else {
                    AppUtils.openBluetoothSettings();
                }
            });

        //提交信息
        binding.blTextView.setOnClickListener(view -> {
            String content = binding.editText.getText().toString().trim();
            // The description is required after trimming; input made only of spaces counts as
            // empty, and nothing is sent.
            if (TextUtils.isEmpty(content)) {
                ToastUtil.showShort("请输入您要反馈的问题描述");
                return;
            }
            // The contact is optional and is sent trimmed, even when it is empty.
            String phoneNumber = binding.blEditText.getText().toString().trim();

            submitFeedback(content, phoneNumber);
        });
    }

    //提交反馈
    public final void submitFeedback(String description, String contact) {

        ResponseCallback<BaseResponseBean<FeedBackBean>> callback = new ResponseCallback<BaseResponseBean<FeedBackBean>>() {


            // onSuccess acts on the result and onFailure tells the user the submission failed;
            // this callback does nothing.
            @Override
            public void onCreated(Call<BaseResponseBean<FeedBackBean>> call,Response<BaseResponseBean<FeedBackBean>> response) {

            }

            @Override
            public void onSuccess(Call<BaseResponseBean<FeedBackBean>> call,Response<BaseResponseBean<FeedBackBean>> response) {

                // The screen closes only when the server reports the feedback as saved. A missing
                // body, missing data or a false save result leaves the input in place and shows a
                // failure message.
                if (response.body() == null||response.body().getData() == null||!response.body().getData().isSave_result()) {
                    ToastUtil.showShort("提交失败，请稍后重试");
                    return;
                }

                ToastUtil.show("提交成功", Toast.LENGTH_SHORT);

                finish();
            }

            @Override
            public void onFailure(Call<?> call, Throwable e) {
                // A failed request shows the same message as a rejected save, and the screen stays
                // open with the input kept for another try.
                ToastUtil.showShort("提交失败，请稍后重试");
            }
        };

        // The call is built here and handed to RetrofitClient.enqueue together with the callback
        // that handles its result.
        Call call = RetrofitClient.getInstance().getApiService().submitFeedback(description, contact);
        RetrofitClient.getInstance().enqueue(callback, call);
    }

    @Override
    public void onPause() {
        super.onPause();
        //保存播放按钮位置信息
        binding.floatPlayView.onHostPause();
        // Saved under the shared keys after onHostPause, so the next screen puts its floating view
        // in the same place.
        cache.encode("CACHE_FLOAT_VIEW_X",binding.floatPlayView.getPositionX());
        cache.encode("CACHE_FLOAT_VIEW_Y",binding.floatPlayView.getPositionY());
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.floatPlayView.onHostResume();

    }

}
