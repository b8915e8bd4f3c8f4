/*
 * Shows the text field in one text view. The field must be set before initViews runs.
 */
package com.zenlano.tour.zyyy.ui.fragment;

import com.zenlano.tour.zyyy.BaseFragment;
import com.zenlano.tour.zyyy.R;
import com.zenlano.tour.zyyy.databinding.FragmentScenicSpotTextBinding;

public class ScenicSpotTextFragment extends BaseFragment<FragmentScenicSpotTextBinding> {
    /**
     * A null value gives an empty view.
     */
    public String text;
    @Override
    public void initViews() {
        binding.contentText.setText(text);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_scenic_spot_text;
    }
    @Override
    public void registerEvents() {}
}
