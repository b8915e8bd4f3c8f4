/*
 * Callback contract that RetrofitClient.enqueue reports to: two typed response hooks and an
 * untyped failure hook.
 */
package com.zenlano.tour.zyyy.network;

import retrofit2.Call;
import retrofit2.Response;

public interface ResponseCallback<T> {

    void onCreated(Call<T> call, Response<T> response);
    void onSuccess(Call<T> call, Response<T> response);

    /**
     * Takes Call<?> so that a single failure handler can serve calls of any response type.
     */
    void onFailure(Call<?> call, Throwable t);
}
