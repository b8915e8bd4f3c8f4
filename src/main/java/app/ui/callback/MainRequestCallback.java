/*
 * Response callback bound to MainActivity whose three hooks all have empty bodies. A request using
 * it runs without acting on created, successful or failed results.
 */
package app.ui.callback;

import com.zenlano.tour.zyyy.network.ResponseCallback;

import com.zenlano.tour.zyyy.bean.BaseResponseBean;
import com.zenlano.tour.zyyy.ui.activity.MainActivity;

import retrofit2.Call;
import retrofit2.Response;

public class MainRequestCallback implements ResponseCallback<BaseResponseBean> {
    public final MainActivity mainActivity;

    public MainRequestCallback(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }


    @Override
    public void onCreated(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {

    }

    @Override
    public void onSuccess(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {

    }

    @Override
    public void onFailure(Call<?> call, Throwable t) {

    }
}
