package app.ui.callback;

import com.zenlano.tour.zyyy.bean.AIChatRecordBean;
import com.zenlano.tour.zyyy.bean.PlayChatBean;
import com.zenlano.tour.zyyy.ui.activity.AiTourGuideActivity;
import com.zenlano.tour.zyyy.widget.pullableview.PullToRefreshLayout;

/**
 * Pulling down shows the chat history in place of the 102 history row, once, as the chat tab's
 * AiTourGuideRefreshListener does.
 */
public class AiTourGuideRefreshListener implements PullToRefreshLayout.RefreshListener {
    public final AiTourGuideActivity activity;

    public AiTourGuideRefreshListener(AiTourGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshLayout layout) {
        if (activity.historyEmpty || activity.chatRecords == null) {
            return;
        }
        activity.chatList.removeIf(bean -> bean.getViewType() == 102);
        // Inserted at the top, answer before its question, so the last record ends up topmost.
        for (AIChatRecordBean record : activity.chatRecords) {
            PlayChatBean answerBean = new PlayChatBean();
            answerBean.setAnswer(record.getAnswer());
            answerBean.setViewType(104);
            activity.chatList.add(0, answerBean);
            PlayChatBean askBean = new PlayChatBean();
            askBean.setAsk(record.getAsk());
            askBean.setViewType(103);
            activity.chatList.add(0, askBean);
        }
        activity.historyEmpty = true;
        activity.binding.messageRecyclerView.setCanPullDown(false);
        activity.chatAdapter.notifyDataSetChanged();
    }
}
