/*
 * Stores the user returned by a request through AppUtils.saveUserInfo, passing on the remember
 * flag given at construction. onCreated saves only for status 201 with data, onSuccess whenever
 * body and data are present, and a failure shows a toast instead.
 */
package app.network;

import com.zenlano.tour.zyyy.network.ResponseCallback;

import com.zenlano.tour.zyyy.bean.BaseResponseBean;
import com.zenlano.tour.zyyy.bean.UserBean;

import com.zenlano.tour.zyyy.util.AppUtils;

import retrofit2.Call;
import retrofit2.Response;

public final class UserCallback implements ResponseCallback<BaseResponseBean<UserBean>> {

    public final boolean remember;

    public UserCallback(boolean remember) {
        this.remember = remember;
    }

    @Override
    public void onCreated(Call<BaseResponseBean<UserBean>> call, Response<BaseResponseBean<UserBean>> response) {
        if (response.code() == 201 && response.body() != null && response.body().getData() != null) {
            AppUtils.saveUserInfo(response.body().getData(), remember);
        }
    }

    @Override
    public void onSuccess(Call<BaseResponseBean<UserBean>> call, Response<BaseResponseBean<UserBean>> response) {
        if (response.body() != null&&response.body().getData()!=null) {

            AppUtils.saveUserInfo(response.body().getData(), remember);
        }

    }

    @Override
    public void onFailure(Call<?> call, Throwable error) {
        // A duration of 1 is the value of Toast.LENGTH_LONG.
        ToastUtil.show("错误了",1);
    }
}
