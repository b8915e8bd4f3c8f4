package com.zenlano.tour.zyyy.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.network.StatusBarHelper;
import app.ui.callback.SettingDismissListener;
import app.ui.dialog.LogoutDialog;

import com.zenlano.tour.zyyy.BaseActivity;
import com.zenlano.tour.zyyy.R;
import com.zenlano.tour.zyyy.databinding.ActivitySettingBinding;
import com.zenlano.tour.zyyy.util.AppUtils;
import com.tencent.mmkv.MMKV;

/**
 * Settings, from the Mine tab: feedback, user agreement, privacy policy, algorithm, delete account
 * and about us rows; logout (shown only when logged in) asks LogoutDialog, which closes this page.
 */
public class SettingActivity extends BaseActivity<ActivitySettingBinding> {

    public MMKV cache;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initPresenter() {
        StatusBarHelper.setTransparentStatusBar(this, R.color.white_main, true);
        StatusBarHelper.applyStatusBarStyle(this);
        cache = MMKV.defaultMMKV();
    }

    @Override
    public void initView() {
        binding.floatPlayView.setX(cache.decodeFloat("CACHE_FLOAT_VIEW_X"));
        binding.floatPlayView.setY(cache.decodeFloat("CACHE_FLOAT_VIEW_Y"));

        binding.firstImageView.setOnClickListener(view -> finish());
        binding.firstBlRelativeLayout.setOnClickListener(view -> startActivity(FeedBackActivity.class));
        binding.secondBlRelativeLayout.setOnClickListener(view -> openPage(getString(R.string.user_policy), String.format("https://agreement.example/%s.html", "qXigjFEzD52h7zJS3uaDsmDoB7ICmqzw/UserAg")));
        binding.thirdBlRelativeLayout.setOnClickListener(view -> openPage(getString(R.string.privacyPolicy), "http://policy.example/privacyPolicy/tour_privacyF.html"));
        binding.fourthBlRelativeLayout.setOnClickListener(view -> startActivity(AlgorithmActivity.class));
        binding.fifthBlRelativeLayout.setOnClickListener(view -> startActivity(AppUtils.isLogin() ? DeleteAccountActivity.class : LoginActivity.class));
        binding.sixthBlRelativeLayout.setOnClickListener(view -> startActivity(AboutUsActivity.class));

        binding.blTextView.setVisibility(AppUtils.isLogin() ? View.VISIBLE : View.GONE);
        binding.blTextView.setOnClickListener(view -> {
            LogoutDialog dialog = new LogoutDialog(this);
            dialog.listener = new SettingDismissListener(this, dialog);
            dialog.show();
        });
    }

    public final void openPage(String title, String url) {
        Intent intent = new Intent(this, PrivacyActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    public static ViewDataBinding bindingOf(SettingActivity activity) {
        return activity.binding;
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.floatPlayView.onHostPause();
        cache.encode("CACHE_FLOAT_VIEW_X", binding.floatPlayView.getPositionX());
        cache.encode("CACHE_FLOAT_VIEW_Y", binding.floatPlayView.getPositionY());
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.floatPlayView.onHostResume();
    }
}
