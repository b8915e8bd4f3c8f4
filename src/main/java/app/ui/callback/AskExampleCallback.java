/*
 * Delivers a list of example questions to the AI tour guide chat. The list is attached to the
 * first chat item whose view type is 101, and then the chat adapter is refreshed. An empty body,
 * missing data or a failure changes nothing.
 */
package app.ui.callback;

import com.zenlano.tour.zyyy.network.ResponseCallback;

import com.zenlano.tour.zyyy.bean.BaseResponseBean;
import com.zenlano.tour.zyyy.bean.PlayChatBean;
import com.zenlano.tour.zyyy.ui.activity.AiTourGuideActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class AskExampleCallback implements ResponseCallback<BaseResponseBean<List<String>>> {
    public final AiTourGuideActivity activity;

    public AskExampleCallback(AiTourGuideActivity aiTourGuideActivity) {
        this.activity = aiTourGuideActivity;
    }

    @Override // com.zenlano.tour.zyyy.network.ResponseCallback
    public void onCreated(Call<BaseResponseBean<List<String>>> call, Response<BaseResponseBean<List<String>>> response) {
    }

    @Override // com.zenlano.tour.zyyy.network.ResponseCallback
    public void onSuccess(Call<BaseResponseBean<List<String>>> call, Response<BaseResponseBean<List<String>>> response) {
        if (response.body() == null || response.body().getData() == null) {
            return;
        }
        // Only null data is skipped. An empty list is still attached and still triggers a refresh.
        List<String> data = response.body().getData();
        AiTourGuideActivity aiTourGuideActivity = this.activity;
        // attach to the first chat item of view type 101
        for (PlayChatBean playChatBean : aiTourGuideActivity.chatList) {
            if (playChatBean.getViewType() == 101) {
                playChatBean.setAsk_example(data);
                aiTourGuideActivity.chatAdapter.notifyDataSetChanged();
                // Returning at the first match leaves later items of the same type with their old
                // examples. If no item matches, the data is dropped and the adapter is not
                // notified.
                return;
            }
        }
    }

    @Override // com.zenlano.tour.zyyy.network.ResponseCallback
    public void onFailure(Call<?> call, Throwable e) {
    }
}
