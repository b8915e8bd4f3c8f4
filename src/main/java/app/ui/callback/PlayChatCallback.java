/*
 * Consumes a streamed AI answer for the play dialog. Each chunk goes to the activity's speech
 * engine and is appended to the caller's shared StringBuilder. The answer item is then
 * repositioned in activity.chatItems on the UI thread. answerBean, placeholderBean and
 * questionBean are matched in that list through List remove and contains. On the final chunk the
 * placeholder is dropped, a chat record is attached and related questions are reloaded. onError
 * shows an error text instead.
 */
package app.ui.callback;

import android.text.TextUtils;

import app.network.AiChatStream;

import com.zenlano.tour.zyyy.bean.AIChatRecordBean;
import com.zenlano.tour.zyyy.bean.PlayChatBean;
import com.zenlano.tour.zyyy.ui.activity.PlayDialogActivity;

public class PlayChatCallback implements AiChatStream.ChatCallback {
    private final PlayDialogActivity activity;
    private final StringBuilder answerBuilder;
    private final PlayChatBean answerBean;
    private final PlayChatBean placeholderBean;
    private final PlayChatBean questionBean;

    public PlayChatCallback(PlayDialogActivity activity, StringBuilder answerBuilder, PlayChatBean answerBean, PlayChatBean placeholderBean, PlayChatBean questionBean) {
        this.activity = activity;
        this.answerBuilder = answerBuilder;
        this.answerBean = answerBean;
        this.placeholderBean = placeholderBean;
        this.questionBean = questionBean;
    }

    @Override
    public void onContent(String chunk, String fullText, boolean finished) {
    }

    @Override
    public void onError() {
        // answering is cleared on the calling thread, before the posted list update runs.
        activity.answering = false;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Notifying removal at the new size matches the placeholder's old index only if it
                // was last. For example, with [question, placeholder] the size drops to 1 and
                // index 1 is reported removed.
                activity.chatItems.remove(placeholderBean);
                activity.chatAdapter.notifyItemRemoved(activity.chatItems.size());
                answerBean.setAnswer("系统错误，请稍后重试");
                // The answer bean is removed and re-added so it ends up last. That last index is
                // then refreshed and scrolled to.
                activity.chatItems.remove(answerBean);
                activity.chatItems.add(answerBean);
                activity.chatAdapter.notifyItemChanged(activity.chatItems.size() - 1);
                activity.binding.chatRecyclerView.scrollToPosition(activity.chatItems.size() - 1);
                activity.errorCount = 0;
            }
        });
    }

    @Override
    public void onChunk(String chunk, boolean finished) {
        // The speech engine gets only non-empty chunks, sent on the calling thread before the UI
        // post. The finished flag also starts the play-stop thread there.
        if (!TextUtils.isEmpty(chunk) && activity.nuiEngine != null) {
            activity.nuiEngine.sendStreamInputTts(chunk);
        }
        if (finished) {
            PlayDialogActivity.startPlayStopThread(activity);
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                answerBuilder.append(chunk);
                answerBean.setAnswer(answerBuilder.toString());
                // The answer is taken out and put back on every chunk. If the placeholder is
                // present, the answer goes just before the last item, otherwise at the end. For
                // example, [x, q, placeholder] becomes [x, q, answer, placeholder] and itemIndex
                // is 2.
                activity.chatItems.remove(answerBean);
                int itemIndex = 0;
                if (activity.chatItems.contains(placeholderBean)) {
                    activity.chatItems.add(activity.chatItems.size() - 1, answerBean);
                    itemIndex = activity.chatItems.size() - 2;
                } else {
                    activity.chatItems.add(answerBean);
                    itemIndex = activity.chatItems.size() - 1;
                }
                if (finished) {
                    activity.answering = false;
                    // An empty accumulated answer at the finish is shown as the error text
                    // instead.
                    if (TextUtils.isEmpty(answerBuilder.toString())) {
                        answerBean.setAnswer("系统错误，请稍后重试");
                    }
                    activity.chatItems.remove(placeholderBean);
                    activity.chatAdapter.notifyItemRemoved(activity.chatItems.size());
                    activity.chatAdapter.notifyItemChanged(itemIndex);
                    activity.binding.chatRecyclerView.scrollToPosition(itemIndex);
                    AIChatRecordBean record = new AIChatRecordBean();
                    record.setAsk(questionBean.getAsk());
                    record.setAnswer(answerBean.getAnswer());
                    // Once the placeholder is gone, the answer is the last item, so the record
                    // pairing the question with the final answer is attached to it.
                    activity.chatItems.get(activity.chatItems.size() - 1).setAnswerRecord(record);
                    // spotCode selects spot-level related questions when true and scenic-level
                    // ones when false.
                    if (activity.spotCode) {
                        activity.loadRelatedQuestions();
                    } else {
                        activity.loadScenicRelatedQuestions();
                    }
                    activity.errorCount = 0;
                }
                // errorCount goes up once per chunk, and every 20th chunk refreshes the answer and
                // scrolls one row past it. The finishing chunk resets the count to 0 first, so it
                // ends at 1.
                activity.errorCount++;
                if (activity.errorCount % 20 == 0) {
                    activity.chatAdapter.notifyItemChanged(itemIndex);
                    activity.layoutManager.scrollToPosition(itemIndex + 1);
                }
            }
        });
    }
}
