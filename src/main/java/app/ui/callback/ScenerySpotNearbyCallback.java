/*
 * Chains two requests. A successful AI record response is stored in chatRecords and the chat list
 * is rebuilt. Then a related-question request for the activity's scenic area is built and handed
 * to ScenerySpotRelatedQuestionCallback. If the body or data is null, or the first call fails, the
 * second request is never made.
 */
package app.ui.callback;

import com.zenlano.tour.zyyy.network.RetrofitClient;
import com.zenlano.tour.zyyy.network.ResponseCallback;

import com.zenlano.tour.zyyy.bean.AIChatBean;
import com.zenlano.tour.zyyy.bean.BaseResponseBean;
import com.zenlano.tour.zyyy.bean.ScenicRelatedQuestionBean;
import com.zenlano.tour.zyyy.ui.activity.ScenerySpotClusterActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ScenerySpotNearbyCallback implements ResponseCallback<BaseResponseBean<AIChatBean>> {
    public final ScenerySpotClusterActivity activity;

    public ScenerySpotNearbyCallback(ScenerySpotClusterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreated(Call<BaseResponseBean<AIChatBean>> call, Response<BaseResponseBean<AIChatBean>> response) {}

    @Override
    public void onSuccess(Call<BaseResponseBean<AIChatBean>> call, Response<BaseResponseBean<AIChatBean>> response) {
        if (response.body() != null && response.body().getData() != null) {
            activity.chatRecords = response.body().getData().getAi_word_records();
            // The question request is issued only after this rebuild, so it never starts before
            // the chat list reflects the new records.
            ScenerySpotClusterActivity.rebuildChatList(activity);
            // then load the related questions for this scenic area
            String scenicAreaId = String.valueOf(activity.scenicAreaId);
            // The current pre-messages go out as the pre_messages form field. The area id goes out
            // as scenic_area_id, converted to a string because the API declares that field as
            // String.
            String preMessages = activity.getPreMessages();
            ScenerySpotRelatedQuestionCallback questionCallback = new ScenerySpotRelatedQuestionCallback(activity);
            Call<BaseResponseBean<List<ScenicRelatedQuestionBean>>> questionCall =
                    RetrofitClient.getInstance().getApiService().getScenicRelatedQuestions(scenicAreaId, preMessages);
            // The follow-up call goes through the same RetrofitClient.enqueue path as the first,
            // with its result delivered to questionCallback.
            RetrofitClient.getInstance().enqueue(questionCallback, questionCall);
        }
    }

    @Override
    public void onFailure(Call<?> call, Throwable t) {}
}
