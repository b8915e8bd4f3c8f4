package app.ui.callback;

import android.text.Editable;
import android.text.TextWatcher;

import com.zenlano.tour.zyyy.ui.activity.PlayDialogActivity;

/**
 * Marks the ask button selected while the question box holds text.
 */
public class PlayDialogTextWatcher implements TextWatcher {
    public final PlayDialogActivity activity;

    public PlayDialogTextWatcher(PlayDialogActivity activity) {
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
        activity.binding.sendButton.setSelected(s.length() > 0);
    }
}
