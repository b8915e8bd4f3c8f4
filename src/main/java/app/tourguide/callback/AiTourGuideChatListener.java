/*
 * Streams an AI answer into the chat list. Each text chunk is appended to the caller's builder and
 * copied into the answer bean, which is then moved to the end of the fragment's message list on
 * the UI thread. The fragment's status field counts chunks so the list is redrawn only now and
 * then. The final chunk, or an error, clears isAnswering, redraws and scrolls to the answer, and
 * resets the counter. On the final chunk the question and answer are also paired into a record
 * attached to the last message.
 */
package app.tourguide.callback;

import android.text.TextUtils;

import app.network.AiChatStream;

import com.zenlano.tour.zyyy.bean.AIChatRecordBean;
import com.zenlano.tour.zyyy.bean.PlayChatBean;
import com.zenlano.tour.zyyy.ui.fragment.AiTourGuideFragment;

import java.util.List;

public class AiTourGuideChatListener implements AiChatStream.ChatCallback {

    public final AiTourGuideFragment fragment;
    public final StringBuilder builder;
    public final PlayChatBean answerBean;
    public final PlayChatBean askBean;

    public AiTourGuideChatListener(
            AiTourGuideFragment fragment,
            StringBuilder builder,
            PlayChatBean answerBean,
            PlayChatBean askBean
    ) {
        this.fragment = fragment;
        this.builder = builder;
        this.answerBean = answerBean;
        this.askBean = askBean;
    }

    @Override
    public void onError() {
        // This flag is cleared on the callback's own thread before the UI work is posted, so the
        // fragment stops counting as answering even before the error text appears.
        fragment.isAnswering = false;
        fragment.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                answerBean.setAnswer("系统错误，请稍后重试");
                // Removing and then adding puts the answer bean last (or appends it if it was
                // absent), so size() - 1 is its row.
                fragment.chatMessages.remove(answerBean);
                fragment.chatMessages.add(answerBean);
                fragment.chatAdapter.notifyItemChanged(fragment.chatMessages.size() - 1);
                fragment.binding.recyclerView.scrollToPosition(fragment.chatMessages.size() - 1);
                fragment.status = 0;
            }
        });
    }

    @Override
    public void onContent(String id, String conversationId, boolean isAudio) {}

    @Override
    public void onChunk(String text, boolean isEnd) {
        fragment.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                builder.append(text);
                answerBean.setAnswer(builder.toString());
                // The same move-to-end step as in onError runs for every chunk, so chatIndex
                // always refers to the answer bean.
                fragment.chatMessages.remove(answerBean);
                fragment.chatMessages.add(answerBean);
                int chatIndex = fragment.chatMessages.size() - 1;
                if (isEnd) {
                    fragment.isAnswering = false;
                    // An end signal with no text at all shows the fixed error message instead of
                    // an empty bubble.
                    if (TextUtils.isEmpty(builder.toString())) {
                        answerBean.setAnswer("系统错误，请稍后重试");
                    }
                    fragment.chatAdapter.notifyItemChanged(chatIndex);
                    fragment.binding.recyclerView.scrollToPosition(chatIndex);
                    AIChatRecordBean recordBean = new AIChatRecordBean();
                    recordBean.setAsk(askBean.getAsk());
                    recordBean.setAnswer(answerBean.getAnswer());
                    List<PlayChatBean> chatMessages = fragment.chatMessages;
                    // The element read here is the answer bean just appended above, so the record
                    // is attached to the answer row.
                    chatMessages.get(chatMessages.size() - 1).setAnswerRecord(recordBean);
                    fragment.status = 0;
                }
                // refresh the streamed answer every 20 chunks
                fragment.status++;
                if (fragment.status % 20 == 0) {
                    fragment.chatAdapter.notifyItemChanged(chatIndex);
                    fragment.binding.recyclerView.smoothScrollToPosition(chatIndex + 1);
                }
            }
        });
    }
}
