/*
 * Loads spot-level chat history into the play dialog and then requests related questions.
 * loadRelatedQuestions is called from onCreated, after a successful history load, and from
 * onFailure. A success with a null body or null data neither shows history nor calls it from
 * onSuccess.
 */
package app.ui.callback;

import com.zenlano.tour.zyyy.network.ResponseCallback;

import com.zenlano.tour.zyyy.bean.AIChatBean;
import com.zenlano.tour.zyyy.bean.BaseResponseBean;
import com.zenlano.tour.zyyy.ui.activity.PlayDialogActivity;

import retrofit2.Call;
import retrofit2.Response;

public class PlayChatRequestCallback implements ResponseCallback<BaseResponseBean<AIChatBean>> {
    private final PlayDialogActivity activity;

    public PlayChatRequestCallback(PlayDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreated(Call<BaseResponseBean<AIChatBean>> call, Response<BaseResponseBean<AIChatBean>> response) {
        activity.loadRelatedQuestions();
    }

    @Override
    public void onSuccess(Call<BaseResponseBean<AIChatBean>> call, Response<BaseResponseBean<AIChatBean>> response) {
        BaseResponseBean<AIChatBean> body = response.body();
        if (body != null && body.getData() != null) {
            activity.chatRecords = body.getData().getAi_word_records();
            // The history is shown before related questions are requested.
            PlayDialogActivity.showChatRecords(activity);
            activity.loadRelatedQuestions();
        }
    }

    @Override
    public void onFailure(Call<?> call, Throwable t) {
        activity.loadRelatedQuestions();
    }
}
