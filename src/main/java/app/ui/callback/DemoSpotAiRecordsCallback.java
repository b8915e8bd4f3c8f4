/*
 * Response callback for an AIChatBean request that stores the returned AI word records in the
 * activity's aiWordRecords and rebuilds the chat list. Only onSuccess acts; onCreated and
 * onFailure do nothing.
 */
package app.ui.callback;

import com.zenlano.tour.zyyy.network.ResponseCallback;

import com.zenlano.tour.zyyy.bean.AIChatBean;
import com.zenlano.tour.zyyy.bean.BaseResponseBean;
import com.zenlano.tour.zyyy.ui.activity.ScenerySpotClusterActivity;

import retrofit2.Call;
import retrofit2.Response;

public class DemoSpotAiRecordsCallback implements ResponseCallback<BaseResponseBean<AIChatBean>> {
    public final ScenerySpotClusterActivity activity;

    public DemoSpotAiRecordsCallback(ScenerySpotClusterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreated(Call<BaseResponseBean<AIChatBean>> call, Response<BaseResponseBean<AIChatBean>> response) {}


    @Override
    public void onSuccess(Call<BaseResponseBean<AIChatBean>> call, Response<BaseResponseBean<AIChatBean>> response) {
        // A null body or null data leaves aiWordRecords and the list untouched. This class writes
        // aiWordRecords, while ScenerySpotAiRecordsCallback writes chatRecords.
        if (response.body() != null && response.body().getData() != null) {
            activity.aiWordRecords = response.body().getData().getAi_word_records();
            ScenerySpotClusterActivity.rebuildChatList(activity);
        }
    }

    @Override
    public void onFailure(Call<?> call, Throwable t) {

    }
}
