package app.ui.callback;

import com.blankj.utilcode.util.KeyboardUtils;
import com.zenlano.tour.zyyy.ui.activity.PlayDialogActivity;

/**
 * Keeps the newest chat row in view when the soft keyboard opens.
 */
public class PlayDialogListener implements KeyboardUtils.OnSoftInputChangedListener {
    public final PlayDialogActivity activity;

    public PlayDialogListener(PlayDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSoftInputChanged(int height) {
        if (height > 0 && !activity.chatItems.isEmpty()) {
            activity.binding.chatRecyclerView.scrollToPosition(activity.chatItems.size() - 1);
        }
    }
}
