package com.zenlano.tour.zyyy.network;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's one Retrofit client. enqueue hands HTTP 200 to onSuccess, any other HTTP response to
 * onCreated and I/O errors to onFailure, all on the main thread.
 */
public class RetrofitClient {
    private static RetrofitClient instance;
    private final String url;
    private final ApiService apiService;

    /** The backend's base URL: system property "tour.api.base", by default this machine's loopback. */
    public static String baseUrl() {
        String url = System.getProperty("tour.api.base", "http://127.0.0.1:8765/");
        return url.endsWith("/") ? url : url + "/";
    }

    /** Rebuilt when the base URL setting has changed since the last call. */
    public static synchronized RetrofitClient getInstance() {
        if (instance == null || !instance.url.equals(baseUrl())) {
            instance = new RetrofitClient(baseUrl());
        }
        return instance;
    }

    private RetrofitClient(String url) {
        this.url = url;
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request.Builder builder = chain.request().newBuilder();
                    DeviceUtils.getInstance().addHeaders(builder);
                    return chain.proceed(builder.build());
                })
                .build();
        Handler mainHandler = new Handler(Looper.getMainLooper());
        apiService = new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .callbackExecutor(mainHandler::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public ApiService getApiService() {
        return apiService;
    }

    public <T> void enqueue(ResponseCallback<T> callback, Call<T> call) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.code() == 200) {
                    callback.onSuccess(call, response);
                } else {
                    callback.onCreated(call, response);
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });
    }
}
