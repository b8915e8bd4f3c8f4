/*
 * Stores recommended content from the server on the AI tour guide activity. It then attaches that
 * content to the first chat item whose view type is 101 and refreshes the chat adapter. An empty
 * body, missing data or a failure leaves both the activity field and the chat list untouched.
 */
package app.ui.callback;

import com.zenlano.tour.zyyy.network.ResponseCallback;

import com.zenlano.tour.zyyy.bean.BaseResponseBean;
import com.zenlano.tour.zyyy.bean.PlayChatBean;
import com.zenlano.tour.zyyy.bean.RecommendedBean;
import com.zenlano.tour.zyyy.ui.activity.AiTourGuideActivity;

import retrofit2.Call;
import retrofit2.Response;

public class RecommendedCallback implements ResponseCallback<BaseResponseBean<RecommendedBean>> {
    public final AiTourGuideActivity activity;

    public RecommendedCallback(AiTourGuideActivity aiTourGuideActivity) {
        this.activity = aiTourGuideActivity;
    }

    @Override // com.zenlano.tour.zyyy.network.ResponseCallback
    public void onCreated(Call<BaseResponseBean<RecommendedBean>> call, Response<BaseResponseBean<RecommendedBean>> response) {
    }

    @Override // com.zenlano.tour.zyyy.network.ResponseCallback
    public void onSuccess(Call<BaseResponseBean<RecommendedBean>> call, Response<BaseResponseBean<RecommendedBean>> response) {
        if (response.body() == null || response.body().getData() == null) {
            return;
        }
        // The field is set before the chat list is searched. The bean therefore stays on the
        // activity even when no chat item has that view type.
        this.activity.recommendedBean = response.body().getData();
        AiTourGuideActivity aiTourGuideActivity = this.activity;
        // attach to the first chat item of view type 101
        for (PlayChatBean playChatBean : aiTourGuideActivity.chatList) {
            if (playChatBean.getViewType() == 101) {
                playChatBean.setRecommendedBean(aiTourGuideActivity.recommendedBean);
                aiTourGuideActivity.chatAdapter.notifyDataSetChanged();
                // Only the first matching item receives the bean. When no item matches, the
                // adapter is not notified.
                return;
            }
        }
    }

    @Override // com.zenlano.tour.zyyy.network.ResponseCallback
    public void onFailure(Call<?> call, Throwable e) {
    }
}
