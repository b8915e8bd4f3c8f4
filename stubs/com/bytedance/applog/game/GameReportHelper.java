package com.bytedance.applog.game;

import android.util.Log;

/** Stand-in for ByteDance AppLog's purchase report: logs the event locally, nothing is sent. */
public class GameReportHelper {
    public static void onEventPurchase(String contentType, String contentName, String contentId, int contentNumber,
                                       String paymentChannel, String currency, boolean isSuccess, int currencyAmount) {
        Log.i("AppLog", "purchase " + contentType + " " + contentName + " #" + contentId + " x" + contentNumber + " via "
                + paymentChannel + " " + currencyAmount + " " + currency + (isSuccess ? " ok" : " failed"));
    }
}
