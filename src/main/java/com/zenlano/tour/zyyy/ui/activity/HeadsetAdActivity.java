/*
 * Shows a headset promotion page: a vertical stack of introduction images plus buttons that lead
 * either to Bluetooth setup or to an order web page. The headset data is shared through
 * AppUtils.headsetInfo. initPresenter copies it, and initView either uses that copy or fetches the
 * data first and then builds the images. Both purchase buttons run the same checks in the same
 * order, login first and then VIP, before any page opens.
 */
package com.zenlano.tour.zyyy.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import util.device.DeviceBrandUtils;
import com.bumptech.glide.Glide;
import com.zenlano.tour.zyyy.util.AppUtils;
import app.network.StatusBarHelper;
import app.network.SuccessListener;
import com.zenlano.tour.zyyy.widget.dialog.VivoGuideDialog;

import com.zenlano.tour.zyyy.BaseActivity;
import com.zenlano.tour.zyyy.R;
import com.zenlano.tour.zyyy.bean.HeadsetInfoBean;
import com.zenlano.tour.zyyy.databinding.ActivityHeadsetAdBinding;

public class HeadsetAdActivity extends BaseActivity<ActivityHeadsetAdBinding> {

    /**
     * Copied from the shared AppUtils value. It stays null until the first load finishes, so image
     * loading has to wait for it.
     */
    public HeadsetInfoBean headsetInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_headset_ad;
    }

    @Override
    public void initPresenter() {
        StatusBarHelper.setTransparentStatusBar(this, R.color.transparent, true);
        StatusBarHelper.applyStatusBarStyle(this);

        headsetInfo = AppUtils.headsetInfo;
    }

    @Override
    public void initView() {

        dataBinding.imageView.setOnClickListener(v -> finish());
        dataBinding.firstBlTextView.setOnClickListener(this::onBuyClick);
        dataBinding.secondBlTextView.setOnClickListener(this::onOrderClick);
        dataBinding.textView.setOnClickListener(v -> {

            // One device brand gets a guide dialog; every other brand jumps straight to the system
            // Bluetooth settings.
            if (DeviceBrandUtils.isBrand("vivo")) {
                VivoGuideDialog vivoTipDialog = new VivoGuideDialog(this);
                vivoTipDialog.show();
            }else{
                AppUtils.openBluetoothSettings();
            }
        });

        // Fetches only when nothing is cached yet. The callback rereads the shared field because
        // the listener itself carries no data.
        if (headsetInfo == null) {
            AppUtils.loadHeadsetInfo(new SuccessListener() {
                @Override
                public void success() {
                    headsetInfo = AppUtils.headsetInfo;
                    // Glide refuses a destroyed activity, and the page may be left before the answer.
                    if (!isDestroyed()) {
                        loadIntroductionPictures();
                    }
                }
            });
        } else {

            loadIntroductionPictures();
        }

    }

    /**
     * Adds one full-width ImageView per picture URL to the layout, in list order. A null list or
     * an empty list adds nothing, and a second call would append every image again.
     */
    public final void loadIntroductionPictures() {

        if(headsetInfo.getIntroduction_pictures() == null) return;

        for (String item : headsetInfo.getIntroduction_pictures()) {

            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.FIT_START);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each image fills the width and takes
            // the height of its scaled content.
            imageView.setLayoutParams(new ViewGroup.LayoutParams(-1,-2));

            Glide.with(this)
                    .load(item)
                    .into(imageView);

            dataBinding.linearLayout.addView(imageView);
        }

    }

    /**
     * A logged-out user goes to login and a logged-in non-VIP user goes to the VIP page. Only a
     * VIP reaches the order page, which is passed as the "url" extra with an empty title.
     */
    public void onBuyClick(View view) {

        if (!AppUtils.isLogin()) {

            startActivity(LoginActivity.class);
            return;
        }

        if (!AppUtils.isVip()){

            startActivity(VipActivity.class);
            return;
        }

        Bundle mBundle = new Bundle();
        mBundle.putString("url", AppUtils.userInfo.getHangzhou_order_page());
        mBundle.putString("title", "");
        startActivity(WebActivity.class, mBundle);

    }

    public void onOrderClick(View view) {

        if (!AppUtils.isLogin()) {

            startActivity(LoginActivity.class);
            return;
        }

        if (!AppUtils.isVip()){

            startActivity(VipActivity.class);
            return;
        }

        Bundle mBundle = new Bundle();
        mBundle.putString("url", AppUtils.userInfo.getHangzhou_order_page());
        mBundle.putString("title", "");
        startActivity(WebActivity.class, mBundle);

    }
}
