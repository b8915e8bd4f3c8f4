/*
 * Stores the price list from a products response into the shared PriceManager.priceInfo, from
 * either a success or a creation response with status 201, without notifying anyone. Failures and
 * empty bodies leave the previous value in place.
 */
package app.network;

import com.zenlano.tour.zyyy.network.ResponseCallback;

import com.zenlano.tour.zyyy.bean.BaseResponseBean;
import com.zenlano.tour.zyyy.bean.PriceBean;

import retrofit2.Call;
import retrofit2.Response;

public final class PriceCallback implements ResponseCallback<BaseResponseBean<PriceBean>> {
    @Override
    public void onSuccess(Call<BaseResponseBean<PriceBean>> call, Response<BaseResponseBean<PriceBean>> result) {
        if (result.body() != null && result.body().getData() != null) {
            PriceManager.priceInfo = result.body().getData();
        }
    }

    @Override
    public void onCreated(Call<BaseResponseBean<PriceBean>> call, Response<BaseResponseBean<PriceBean>> result) {
        // Creation responses with any other status code are dropped.
        if (result.code() == 201) {
            if (result.body() != null && result.body().getData() != null) {
                PriceManager.priceInfo = result.body().getData();
            }
        }
    }

    @Override
    public void onFailure(Call<?> call, Throwable t) {

    }
}
