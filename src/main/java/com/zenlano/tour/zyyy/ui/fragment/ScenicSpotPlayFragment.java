/*
 * Shows a title and one image whose URL is in videoUrl. Both fields must be set before initViews
 * runs.
 */
package com.zenlano.tour.zyyy.ui.fragment;

import com.zenlano.tour.zyyy.image.RoundedCornersTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import com.zenlano.tour.zyyy.BaseFragment;
import com.zenlano.tour.zyyy.R;
import com.zenlano.tour.zyyy.databinding.FragmentScenicSpotPlayBinding;

public class ScenicSpotPlayFragment extends BaseFragment<FragmentScenicSpotPlayBinding> {
    public String title;
    public String videoUrl;

    @Override
    public void initViews() {
        binding.playTitleText.setText(title);
        // The request is bound to this fragment. Different resources are used while loading and on
        // error. The image is center-cropped first and then passed to RoundedCornersTransform with
        // 12.
        Glide.get(getContext()).getRequestManagerRetriever()
                .get(this)
                .load(videoUrl)
                .placeholder(2131165613)
                .error(2131165599)
                .transform(new CenterCrop(), new RoundedCornersTransform(12))
                .into(binding.playImage);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_scenic_spot_play;
    }

    @Override
    public void registerEvents() {}

}
