/*
 * Scroll listener for the play dialog's chat list that hides the long-press popup as soon as the
 * list moves. The popup's position was fixed from a row's on-screen rect at press time.
 */
package app.ui.callback;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlano.tour.zyyy.databinding.ActivityDialogPlayBinding;
import com.zenlano.tour.zyyy.ui.activity.PlayDialogActivity;

public class PlayDialogScrollListener extends RecyclerView.OnScrollListener {
    public final PlayDialogActivity activity;

    public PlayDialogScrollListener(PlayDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // RecyclerView also calls onScrolled with zero deltas after a layout pass, so a relayout
        // hides the popup too, not only a drag.
        activity.binding.llPopup.setVisibility(View.GONE);
    }
}
