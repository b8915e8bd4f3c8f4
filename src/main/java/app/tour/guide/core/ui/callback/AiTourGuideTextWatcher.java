package app.tour.guide.core.ui.callback;

import android.text.Editable;
import android.text.TextWatcher;

import com.zenlano.tour.zyyy.ui.activity.AiTourGuideActivity;

/**
 * Marks the send button selected while the input holds text.
 */
public class AiTourGuideTextWatcher implements TextWatcher {
    public final AiTourGuideActivity activity;

    public AiTourGuideTextWatcher(AiTourGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.binding.clearImage.setSelected(s.length() > 0);
    }
}
