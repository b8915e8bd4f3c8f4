/*
 * Holds the most recently fetched PriceBean in a static field and fetches it through
 * RetrofitClient's products endpoint. getPriceInfo builds an inline callback that stores the
 * result and, when a listener is given, refreshes prices on the VipActivity reached through that
 * listener. PriceListener declares no methods, and setPriceInfoListener has an empty body.
 */
package app.network;

import com.zenlano.tour.zyyy.network.ApiManager;
import com.zenlano.tour.zyyy.network.ResponseCallback;
import com.zenlano.tour.zyyy.network.RetrofitClient;
import app.ui.callback.VipCallback;

import com.zenlano.tour.zyyy.bean.BaseResponseBean;
import com.zenlano.tour.zyyy.bean.PriceBean;
import com.zenlano.tour.zyyy.ui.activity.VipActivity;

import retrofit2.Call;
import retrofit2.Response;

public class PriceManager {
    /**
     * Shared with PriceCallback, which writes it as well; it stays null until a response carrying
     * data arrives.
     */
    public static PriceBean priceInfo;

    public interface PriceListener{

    }

    public static void getPriceInfo(PriceListener listener) {
        // Only the side effects of this call are used; the returned instance is discarded.
        ApiManager.getInstance();
        ResponseCallback<BaseResponseBean<PriceBean>> callback = new ResponseCallback<BaseResponseBean<PriceBean>>() {
            @Override
            public void onSuccess(Call<BaseResponseBean<PriceBean>> call, Response<BaseResponseBean<PriceBean>> result) {
                if (result.body() != null && result.body().getData() != null) {
                    priceInfo = result.body().getData();
                    // A non-null listener must be a VipCallback, because it is cast to reach its
                    // activity; any other PriceListener implementation throws ClassCastException
                    // here.
                    if (listener != null) {
                        ((VipCallback) listener).activity.updatePrices();
                    }
                }
            }

            @Override
            public void onCreated(Call<BaseResponseBean<PriceBean>> call, Response<BaseResponseBean<PriceBean>> result) {
                // Handles the response the same way as onSuccess, but only for status 201.
                if (result.code() == 201) {
                    if (result.body() != null && result.body().getData() != null) {
                        priceInfo = result.body().getData();
                        if (listener != null) {
                            ((VipCallback) listener).activity.updatePrices();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<?> call, Throwable error) {

            }
        };
        Call call = RetrofitClient.getInstance().getApiService().getProducts();
        RetrofitClient.getInstance().enqueue(callback, call);
    }

    public void setPriceInfoListener(PriceListener listener) {
    }
}
