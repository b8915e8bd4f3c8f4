package app.ui.callback;

import com.zenlano.tour.zyyy.ui.activity.AiTourGuideActivity;
import com.zenlano.tour.zyyy.widget.pullableview.PullToRefreshLayout;

/**
 * Holds the activity but adds no refresh handling of its own.
 */
public class AiTourGuideRefreshListener implements PullToRefreshLayout.RefreshListener {
    public final AiTourGuideActivity activity;

    public AiTourGuideRefreshListener(AiTourGuideActivity activity) {
        this.activity = activity;
    }
}
