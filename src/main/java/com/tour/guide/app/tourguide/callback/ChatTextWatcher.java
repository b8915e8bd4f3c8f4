package com.tour.guide.app.tourguide.callback;

import android.text.Editable;
import android.text.TextWatcher;

import com.zenlano.tour.zyyy.ui.fragment.AiTourGuideFragment;

/**
 * Marks the send button selected while the input holds text.
 */
public class ChatTextWatcher implements TextWatcher {
    public final AiTourGuideFragment fragment;

    public ChatTextWatcher(AiTourGuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.binding.secondImageView.setSelected(s.length() > 0);
    }
}
