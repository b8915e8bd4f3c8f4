/*
 * Shows a route-guide page with one action button and a title bar that fades in as the page
 * scrolls.
 */
package com.zenlano.tour.zyyy.ui.fragment;

import android.view.View;

import com.zenlano.tour.zyyy.util.AppUtils;
import util.device.DeviceBrandUtils;
import app.tourguide.core.base.widget.dialog.VipPromptDialog;

import com.zenlano.tour.zyyy.BaseFragment;
import com.zenlano.tour.zyyy.R;
import com.zenlano.tour.zyyy.databinding.FragmentTourRouteBinding;

public class TourRouteFragment extends BaseFragment<FragmentTourRouteBinding> {


    @Override
    public void initViews() {
        binding.routeButton.setOnClickListener(view -> {
            // On the two brands checked here, a VipPromptDialog built with true is shown instead
            // of opening the route guide.
            if (DeviceBrandUtils.isBrand("vivo") || DeviceBrandUtils.isBrand("huawei")) {
                new VipPromptDialog(context, true).show();
                return;
            }
            AppUtils.openRouteGuide();
        });
        binding.scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 计算滚动的比例（0~1之间）
                float ratio = Math.min(1f, Math.abs(scrollY) / 200f);
                // The title bar alpha grows linearly over the first 200 px of scroll and then
                // stays at 1. For example, scrollY 50 gives 0.25, 100 gives 0.5, and 300 gives 1.
                binding.titleBar.setAlpha(ratio);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tour_route;
    }

    @Override
    public void registerEvents() {}
}
