/*
 * Streams an AI tour guide answer into the chat list. On the first content event the placeholder
 * item is swapped for resultBean. Each plain-text piece becomes a new TravelBean in the shared
 * travelBeans list. A JSON piece is parsed into a TravelCardBean and attached to the last
 * TravelBean. isAnswering is cleared on error or on the final chunk, and list changes run on the
 * UI thread.
 */
package app.ui.callback;

import android.text.TextUtils;

import app.network.AiChatStream;

import util.json.JsonUtil;

import com.zenlano.tour.zyyy.bean.PlayChatBean;
import com.zenlano.tour.zyyy.bean.TravelBean;
import com.zenlano.tour.zyyy.bean.TravelCardBean;
import com.zenlano.tour.zyyy.ui.activity.AiTourGuideActivity;

import java.util.List;

public class TourChatListener implements AiChatStream.ChatCallback {
    public final AiTourGuideActivity activity;
    public final PlayChatBean placeholderBean;
    public final PlayChatBean resultBean;
    /**
     * Shared list of answer pieces. Plain content appends to it, and JSON cards attach to its last
     * element.
     */
    public final List travelBeans;

    public TourChatListener(AiTourGuideActivity activity, 
            PlayChatBean playChatBean, PlayChatBean resultChatBean, List list) {
        this.activity = activity;
        this.placeholderBean = playChatBean;
        this.resultBean = resultChatBean;
        this.travelBeans = list;
    }

    @Override
    public void onError() {
        AiTourGuideActivity aiTourGuideActivity = this.activity;
        // The flag is cleared on the calling thread, before the posted error text reaches the
        // placeholder.
        aiTourGuideActivity.isAnswering = false;
        aiTourGuideActivity.runOnUiThread(() -> {
            placeholderBean.setAnswer("系统错误，请稍后重试");
            aiTourGuideActivity.chatAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onContent(final String content, final String contentType, boolean isEnd) {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // swap the waiting placeholder for the item that receives the answer
                if (TourChatListener.this.activity.chatList.contains(TourChatListener.this.placeholderBean)) {
                    // The contains check limits the swap to one time. Later events find the
                    // placeholder gone and append nothing.
                    TourChatListener.this.activity.chatList.remove(TourChatListener.this.placeholderBean);
                    TourChatListener.this.activity.chatList.add(TourChatListener.this.resultBean);
                }
                if (!TextUtils.isEmpty(contentType) && contentType.contains("plain")) {
                    TravelBean travelBean = new TravelBean();
                    travelBean.setAnswer(content);
                    TourChatListener.this.travelBeans.add(travelBean);
                    // setTravelBeans is called with the shared list after each append.
                    TourChatListener.this.resultBean.setTravelBeans(TourChatListener.this.travelBeans);
                }
                // Cards attach to the last TravelBean, so this step relies on a plain piece having
                // arrived earlier in the stream. Content containing the marker text 未找到 is not
                // parsed.
                if (!TextUtils.isEmpty(contentType) && contentType.contains("json") && !content.contains("未找到")) {
                    TravelCardBean travelCardBean = JsonUtil.fromJson(content, TravelCardBean.class);
                    ((TravelBean) TourChatListener.this.travelBeans.get(TourChatListener.this.travelBeans.size() - 1)).setCards(travelCardBean);
                }
                AiTourGuideActivity aiTourGuideActivity = TourChatListener.this.activity;
                // Only the last row is refreshed. After the swap, that row holds resultBean.
                aiTourGuideActivity.chatAdapter.notifyItemChanged(TourChatListener.this.activity.chatList.size() - 1);
            }
        });
    }

    @Override
    public void onChunk(String chunk, boolean isEnd) {
        // The chunk text is ignored. Only the end flag matters, and it frees the activity for the
        // next question.
        if (isEnd) {
            this.activity.isAnswering = false;
        }
    }
}
