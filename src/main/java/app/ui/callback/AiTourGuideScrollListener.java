/*
 * Allows pull-down on the message list only while the list is at its top edge and the activity is
 * neither answering nor flagged with an empty history. Any scroll away from the top turns
 * pull-down off again. The flag is recomputed on every scroll callback.
 */
package app.ui.callback;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlano.tour.zyyy.databinding.ActivityAiTourGuideBinding;
import com.zenlano.tour.zyyy.ui.activity.AiTourGuideActivity;

public class AiTourGuideScrollListener extends RecyclerView.OnScrollListener {
    private final AiTourGuideActivity activity;

    public AiTourGuideScrollListener(AiTourGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // canScrollVertically(-1) is false only when no content lies above the visible area,
        // meaning the list is at its top.
        if (!recyclerView.canScrollVertically(-1)) {
            if (!activity.isAnswering && !activity.historyEmpty) {
                activity.binding.messageRecyclerView.setCanPullDown(true);
            } else {
                activity.binding.messageRecyclerView.setCanPullDown(false);
            }
        } else {
            activity.binding.messageRecyclerView.setCanPullDown(false);
        }
    }
}
