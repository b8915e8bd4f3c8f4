/*
 * Same behaviour as DemoSpotAiRecordsCallback: a successful AIChatBean response replaces the
 * activity's aiWordRecords and triggers rebuildChatList. Responses delivered through onCreated and
 * all failures are dropped silently.
 */
package app.ui.callback;

import com.zenlano.tour.zyyy.network.ResponseCallback;

import com.zenlano.tour.zyyy.bean.AIChatBean;
import com.zenlano.tour.zyyy.bean.BaseResponseBean;
import com.zenlano.tour.zyyy.ui.activity.ScenerySpotClusterActivity;

import retrofit2.Call;
import retrofit2.Response;

public class DemoSpotAiRecordsListener implements ResponseCallback<BaseResponseBean<AIChatBean>> {
    public final ScenerySpotClusterActivity activity;

    public DemoSpotAiRecordsListener(ScenerySpotClusterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Call<BaseResponseBean<AIChatBean>> call, Response<BaseResponseBean<AIChatBean>> response) {
        // Both checks must pass before anything changes. Otherwise the previous aiWordRecords
        // stay, and the chat list is not rebuilt.
        if (response.body() != null && response.body().getData() != null) {
            activity.aiWordRecords = response.body().getData().getAi_word_records();
            ScenerySpotClusterActivity.rebuildChatList(activity);
        }
    }

    @Override
    public void onCreated(Call<BaseResponseBean<AIChatBean>> call, Response<BaseResponseBean<AIChatBean>> response) {}

    @Override
    public void onFailure(Call<?> call, Throwable t) {}
}
