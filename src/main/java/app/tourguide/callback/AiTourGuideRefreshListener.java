package app.tourguide.callback;

import androidx.annotation.NonNull;

import c.m.a.a.a.f.f_2;

import com.zenlano.tour.zyyy.bean.AIChatRecordBean;
import com.zenlano.tour.zyyy.bean.PlayChatBean;
import com.zenlano.tour.zyyy.ui.fragment.AiTourGuideFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AiTourGuideRefreshListener implements f_2 {

    public final AiTourGuideFragment fragment;

    public AiTourGuideRefreshListener(AiTourGuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(@NonNull c.m.a.a.a.d.f_2 refreshLayout) {
        SmartRefreshLayout layout = (SmartRefreshLayout) refreshLayout;
        // The delay is 300 minus the ms since layout.B0, clamped to 0..300, then shifted left 16
        // bits. With 120 ms elapsed this gives 180 << 16 = 11,796,480.
        layout.finishRefresh(Math.min(Math.max(0, 300 - (int) (System.currentTimeMillis() - layout.B0)), 300) << 16,
                true, Boolean.FALSE);
        if (fragment.chatRecords == null || fragment.chatRecords.size() == 0) {
            return;
        }
        // Each record adds two rows.
        int recordSize = fragment.chatRecords.size() * 2;
        // records are inserted at the top, so each answer goes in before its question
        for (AIChatRecordBean chatRecordBean : fragment.chatRecords) {
            // Records are taken in list order, so the last record ends up topmost.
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
        // With 3 records, 6 rows are added and the list scrolls to position 7.
        fragment.layoutManager.scrollToPosition(recordSize + 1);
        fragment.binding.refreshLayout.B = false;
    }
}
