/*
 * On pull-to-refresh, prepends the fragment's stored chat history to the message list as question
 * and answer rows. It then disables further pulls, so the history is loaded once.
 */
package app.tourguide.callback;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.zenlano.tour.zyyy.bean.AIChatRecordBean;
import com.zenlano.tour.zyyy.bean.PlayChatBean;
import com.zenlano.tour.zyyy.ui.fragment.AiTourGuideFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AiTourGuideRefreshListener implements OnRefreshListener {

    public final AiTourGuideFragment fragment;

    public AiTourGuideRefreshListener(AiTourGuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        SmartRefreshLayout layout = (SmartRefreshLayout) refreshLayout;
        // Ends the refresh once it has shown for at least 300 ms.
        layout.finishRefresh();
        // With no stored records this returns before refresh is disabled, so the user can pull
        // again.
        if (fragment.chatRecords == null || fragment.chatRecords.size() == 0) {
            return;
        }
        // Each record yields two rows. For example, 3 records add 6 rows, and the view then
        // scrolls to position 7.
        int recordSize = fragment.chatRecords.size() * 2;
        // records are inserted at the top, so each answer goes in before its question
        for (AIChatRecordBean chatRecordBean : fragment.chatRecords) {
            PlayChatBean answerBean = new PlayChatBean();
            answerBean.setAnswer(chatRecordBean.getAnswer());
            answerBean.setViewType(104);
            fragment.chatMessages.add(0, answerBean);

            PlayChatBean askBean = new PlayChatBean();
            askBean.setAsk(chatRecordBean.getAsk());
            askBean.setViewType(103);
            fragment.chatMessages.add(0, askBean);
        }
        fragment.chatAdapter.notifyDataSetChanged();
        fragment.layoutManager.scrollToPosition(recordSize + 1);
        fragment.binding.refreshLayout.setEnableRefresh(false);
    }
}
