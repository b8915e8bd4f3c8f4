/*
 * Callback for a BaseResponseBean response that does nothing on success, on a created response or
 * on failure, so any result passed to it is dropped. It holds the cluster activity but never reads
 * it.
 */
package app.ui.callback;

import com.zenlano.tour.zyyy.network.ResponseCallback;

import com.zenlano.tour.zyyy.bean.BaseResponseBean;
import com.zenlano.tour.zyyy.ui.activity.ScenerySpotClusterActivity;

import retrofit2.Call;
import retrofit2.Response;

public class DemoScenerySpotCallback implements ResponseCallback<BaseResponseBean> {
    public final ScenerySpotClusterActivity activity;

    public DemoScenerySpotCallback(ScenerySpotClusterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {

    }

    @Override
    public void onCreated(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {

    }

    @Override
    public void onFailure(Call<?> call, Throwable err) {
    }
}
