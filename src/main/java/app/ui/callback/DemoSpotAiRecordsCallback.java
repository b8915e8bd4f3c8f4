package app.ui.callback;

import com.zenlano.tour.zyyy.network.ResponseCallback;

import com.zenlano.tour.zyyy.bean.AIChatBean;
import com.zenlano.tour.zyyy.bean.BaseResponseBean;
import com.zenlano.tour.zyyy.ui.activity.DemoScenerySpotClusterActivity;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Only a body with non-null data replaces aiWordRecords and restores the chat. An empty body, null
 * data or a failure leaves the activity as it was.
 */
public class DemoSpotAiRecordsCallback implements ResponseCallback<BaseResponseBean<AIChatBean>> {
    public final DemoScenerySpotClusterActivity activity;

    public DemoSpotAiRecordsCallback(DemoScenerySpotClusterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreated(Call<BaseResponseBean<AIChatBean>> call, Response<BaseResponseBean<AIChatBean>> response) {}


    @Override
    public void onSuccess(Call<BaseResponseBean<AIChatBean>> call, Response<BaseResponseBean<AIChatBean>> response) {
        if (response.body() != null && response.body().getData() != null) {
            activity.aiWordRecords = response.body().getData().getAi_word_records();
            DemoScenerySpotClusterActivity.restoreChatRecords(activity);
        }
    }

    @Override
    public void onFailure(Call<?> call, Throwable t) {

    }
}
