/*
 * Shows a headset promotion: the introduction pictures from the cached headset info, loaded first
 * if it is absent, and two buttons that check login and VIP status before opening the order web
 * page. A text link opens the Bluetooth settings, or a guide dialog on vivo devices.
 */
package com.zenlano.tour.zyyy.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import util.device.DeviceBrandUtils;
import com.bumptech.glide.Glide;
import com.zenlano.tour.zyyy.util.AppUtils;
import app.network.SuccessListener;
import com.zenlano.tour.zyyy.widget.dialog.VivoGuideDialog;

import com.zenlano.tour.zyyy.BaseFragment;
import com.zenlano.tour.zyyy.R;
import com.zenlano.tour.zyyy.bean.HeadsetInfoBean;
import com.zenlano.tour.zyyy.databinding.FragmentHeadsetAdBinding;
import com.zenlano.tour.zyyy.ui.activity.LoginActivity;
import com.zenlano.tour.zyyy.ui.activity.VipActivity;
import com.zenlano.tour.zyyy.ui.activity.WebActivity;

public class HeadsetAdFragment extends BaseFragment<FragmentHeadsetAdBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_headset_ad;
    }

    /**
     * Copied from the app-wide cache in initData; null means the cache was empty, and initViews
     * then loads it.
     */
    public HeadsetInfoBean headsetInfo;

    @Override
    public void initData() {
        headsetInfo = AppUtils.headsetInfo;
    }

    @Override
    public void initViews() {
        binding.adConfirmButton.setOnClickListener(this::onBuyClick);
        binding.adCancelButton.setOnClickListener(this::onOrderClick);
        binding.adTextView.setOnClickListener(v -> {
            // On vivo devices a dialog is shown instead of opening the Bluetooth settings.
            boolean vivo = DeviceBrandUtils.isBrand("vivo");
            if (vivo) {
                new VivoGuideDialog(context).show();
                return;
            }
            AppUtils.openBluetoothSettings();
        });
        // When the info is missing, pictures are shown only from the load callback; the early
        // return keeps showIntroPictures from reading a null field.
        if (headsetInfo == null) {
            AppUtils.loadHeadsetInfo(new SuccessListener() {
                @Override
                public void success() {
                    headsetInfo = AppUtils.headsetInfo;
                    // Glide refuses a destroyed activity, and the fragment may be gone before the answer.
                    if (isAdded()) {
                        showIntroPictures();
                    }
                }
            });
            return;
        }
        showIntroPictures();
    }

    /**
     * Adds one full-width ImageView per picture URL to adContainer in list order; each image's
     * height follows the image and its content is pinned to the top-left. A null list adds
     * nothing.
     */
    public final void showIntroPictures() {
        if (headsetInfo.getIntroduction_pictures() == null) {
            return;
        }

        for (String url : headsetInfo.getIntroduction_pictures()) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_START);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            Glide.with(context).load(url).into(imageView);
            binding.adContainer.addView(imageView);
        }
    }


    /**
     * Sends a logged-out user to login and a non-VIP user to the VIP page; otherwise it opens the
     * order page URL from the user info in WebActivity with an empty title.
     */
    public void onBuyClick(View view) {
        if (!AppUtils.isLogin()) {
            startActivity(LoginActivity.class);
            return;
        }
        if (!AppUtils.isVip()) {
            startActivity(VipActivity.class);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("url", AppUtils.userInfo.getHangzhou_order_page());
        bundle.putString("title", "");
        startActivity(WebActivity.class, bundle);
    }

    /**
     * Runs the same login and VIP checks as onBuyClick, then opens the same order page.
     */
    public void onOrderClick(View view) {
        if (!AppUtils.isLogin()) {
            startActivity(LoginActivity.class);
            return;
        }
        if (!AppUtils.isVip()) {
            startActivity(VipActivity.class);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("url", AppUtils.userInfo.getHangzhou_order_page());
        bundle.putString("title", "");
        startActivity(WebActivity.class, bundle);
    }
}
