// Stand-in for the Baidu map SDK's SDKInitializer: keeps the consent and the API key; as in the SDK, initialising
// before the privacy consent has been passed on fails.
package com.baidu.mapapi;

import android.content.Context;

public final class SDKInitializer {
    private static boolean agreePrivacy;
    private static String apiKey;

    public static void setAgreePrivacy(Context context, boolean agree) {
        agreePrivacy = agree;
    }

    public static void setApiKey(String key) {
        apiKey = key;
    }

    public static void initialize(Context context) {
        if (!agreePrivacy) throw new IllegalStateException("SDKInitializer.setAgreePrivacy(context, true) must be called first");
    }
}
