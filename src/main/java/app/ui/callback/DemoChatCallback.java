package app.ui.callback;

import android.text.TextUtils;
import android.widget.Toast;

import app.network.AiChatStream;
import app.network.ToastUtil;

import com.zenlano.tour.zyyy.bean.AIChatRecordBean;
import com.zenlano.tour.zyyy.bean.PlayChatBean;
import com.zenlano.tour.zyyy.ui.activity.ScenerySpotClusterActivity;

/**
 * Speaks a voice question's streamed answer: each chunk goes to stream TTS and into answerBuilder;
 * at the end TTS input is closed and the exchange joins chatRecords as history.
 */
public class DemoChatCallback implements AiChatStream.ChatCallback {
    private final ScenerySpotClusterActivity activity;
    private final StringBuilder answerBuilder;
    private boolean done;

    public DemoChatCallback(ScenerySpotClusterActivity activity, StringBuilder answerBuilder) {
        this.activity = activity;
        this.answerBuilder = answerBuilder;
    }

    @Override
    public void onChunk(String chunk, boolean finished) {
        if (done) {
            return;
        }
        if (!TextUtils.isEmpty(chunk)) {
            answerBuilder.append(chunk);
            if (activity.nativeNui != null) {
                activity.nativeNui.sendStreamInputTts(chunk);
            }
        }
        if (finished) {
            done = true;
            activity.ttsStarted = false;
            ScenerySpotClusterActivity.stopStreamTtsAsync(activity);
            String question = activity.recognizedText;
            String answer = answerBuilder.toString();
            if (!TextUtils.isEmpty(answer)) {
                activity.runOnUiThread(() -> {
                    PlayChatBean askBean = new PlayChatBean();
                    askBean.setAsk(question);
                    askBean.setViewType(103);
                    activity.chatRecords.add(askBean);
                    AIChatRecordBean record = new AIChatRecordBean();
                    record.setAsk(question);
                    record.setAnswer(answer);
                    PlayChatBean answerBean = new PlayChatBean();
                    answerBean.setAnswer(answer);
                    answerBean.setViewType(104);
                    answerBean.setAnswerRecord(record);
                    activity.chatRecords.add(answerBean);
                });
            }
        }
    }

    @Override
    public void onError() {
        if (done) {
            return;
        }
        done = true;
        activity.ttsStarted = false;
        ScenerySpotClusterActivity.stopStreamTtsAsync(activity);
        ToastUtil.show("系统错误，请稍后重试", Toast.LENGTH_SHORT);
    }

    @Override
    public void onContent(String text, String contentType, boolean finished) {
    }
}
