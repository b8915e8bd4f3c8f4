/*
 * Shows a headset instruction image taken from the shared AppUtils.headsetInfo, loading that data
 * first when it is not cached yet. The back icon closes the page and the second icon opens the
 * help page.
 */
package com.zenlano.tour.zyyy.ui.activity;

import com.bumptech.glide.Glide;
import com.zenlano.tour.zyyy.util.AppUtils;
import app.network.StatusBarHelper;
import app.network.SuccessListener;

import com.zenlano.tour.zyyy.BaseActivity;
import com.zenlano.tour.zyyy.R;
import com.zenlano.tour.zyyy.bean.HeadsetInfoBean;
import com.zenlano.tour.zyyy.databinding.ActivityHeadsetSetting2Binding;

public class HeadsetSettingActivity extends BaseActivity<ActivityHeadsetSetting2Binding> {

    public HeadsetInfoBean headsetInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_headset_setting_2;
    }

    @Override
    public void initPresenter() {
        StatusBarHelper.setTransparentStatusBar(this, R.color.transparent, true);
        StatusBarHelper.applyStatusBarStyle(this);

        headsetInfo = AppUtils.headsetInfo;
    }

    @Override
    public void initView() {

        dataBinding.firstImageView.setOnClickListener(view -> finish());
        dataBinding.secondImageView.setOnClickListener(view -> startActivity(HelpActivity.class));

        // A cached value is drawn at once. Otherwise the image is set only after the load succeeds
        // and only if the page still exists.
        if (headsetInfo == null){

            AppUtils.loadHeadsetInfo(new SuccessListener() {
                @Override
                public void success() {

                    headsetInfo = AppUtils.headsetInfo;
                    // Glide refuses a destroyed activity, and the page may be left before the answer.
                    if (!isDestroyed()) {
                        loadInstruction();
                    }
                }
            });

        }else{

            loadInstruction();
        }
    }

    /**
     * Requires headsetInfo to be non-null. Glide fetches the instruction URL asynchronously and
     * binds it to the third image view.
     */
    public final void loadInstruction() {

        Glide.with(this)
                .load(headsetInfo.getInstruction())
                .into(dataBinding.thirdImageView);
    }
}
