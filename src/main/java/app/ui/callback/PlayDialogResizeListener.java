package app.ui.callback;

import android.view.ViewGroup;

import app.network.KeyboardHelper;

import com.zenlano.tour.zyyy.databinding.ActivityDialogPlayBinding;
import com.zenlano.tour.zyyy.ui.activity.PlayDialogActivity;

/**
 * Resizes the play dialog's list container when the soft keyboard appears. Hiding the keyboard
 * changes nothing here.
 */
public class PlayDialogResizeListener implements KeyboardHelper.KeyboardListener {

    public final PlayDialogActivity activity;

    public PlayDialogResizeListener(PlayDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardShown(int keyboardHeight) {
        // Shrink the list container by the gap between the stored list height and the header
        ViewGroup.LayoutParams params = activity.binding.chatRecyclerView.getLayoutParams();
        int currentHeight = activity.binding.chatRecyclerView.getHeight();
        // Example: a container of 800, a listHeight of 500 and a header of 100 give 800 - (500 -
        // 100) = 400.
        int expectedHeight = currentHeight - (activity.listHeight - activity.binding.headerLayout.getHeight());
        // The new height is also stored in retryAttempts.
        params.height = activity.retryAttempts = expectedHeight;
        activity.binding.chatRecyclerView.requestLayout();
    }

    @Override
    public void onKeyboardHidden(int keyboardHeight) {}
}
