/*
 * Handles the activation response for MainActivity. When the returned data's flag field equals
 * "yes", CACHE_FROM_AD is stored as true in MainActivity's mmkv store. Created and failed
 * responses are ignored, and a missing body or data leaves the store untouched.
 */
package app.ui.callback;

import android.text.TextUtils;

import com.zenlano.tour.zyyy.network.ResponseCallback;

import com.zenlano.tour.zyyy.bean.BaseResponseBean;
import com.zenlano.tour.zyyy.bean.HWActivateBean;
import com.zenlano.tour.zyyy.ui.activity.MainActivity;

import retrofit2.Call;
import retrofit2.Response;

public class HwActivateCallback implements ResponseCallback<BaseResponseBean<HWActivateBean>> {
    public final MainActivity mainActivity;

    public HwActivateCallback(MainActivity mainActivity) { this.mainActivity = mainActivity; }

    @Override
    public void onCreated(Call<BaseResponseBean<HWActivateBean>> call, Response<BaseResponseBean<HWActivateBean>> response) {

    }

    @Override
    public void onSuccess(Call<BaseResponseBean<HWActivateBean>> call, Response<BaseResponseBean<HWActivateBean>> response) {
        if (response.body() != null && response.body().getData() != null) {
            HWActivateBean activateBean = response.body().getData();
            // TextUtils.equals is null-safe, so a null field just leaves the flag unset. Nothing
            // here ever writes false.
            if (TextUtils.equals("yes", activateBean.getFrom_toutiao())) {
                mainActivity.mmkv.encode("CACHE_FROM_AD", true);
            }
        }
    }

    @Override
    public void onFailure(Call<?> call, Throwable t) {

    }
}
