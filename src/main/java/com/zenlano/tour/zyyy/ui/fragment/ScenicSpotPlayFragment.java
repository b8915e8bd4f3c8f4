package com.zenlano.tour.zyyy.ui.fragment;

import com.zenlano.tour.zyyy.image.RoundedCornersTransform;
import c.e.a.b;
import c.e.a.m.s.c.i;

import com.zenlano.tour.zyyy.BaseFragment;
import com.zenlano.tour.zyyy.R;
import com.zenlano.tour.zyyy.databinding.FragmentScenicSpotPlayBinding;

/**
 * title and videoUrl must be set before the view is created. initViews reads them once and ignores
 * later changes.
 */
public class ScenicSpotPlayFragment extends BaseFragment<FragmentScenicSpotPlayBinding> {
    public String title;
    public String videoUrl;

    @Override
    public void initViews() {
        binding.playTitleText.setText(title);
        b.c(getContext())
                .g(this)
                .k(videoUrl)
                .k(2131165613)
                .g(2131165599)
                .u(new i(), new RoundedCornersTransform(12))
                .D(binding.playImage);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_scenic_spot_play;
    }

    @Override
    public void registerEvents() {}

}
