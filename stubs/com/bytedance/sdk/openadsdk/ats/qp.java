package com.bytedance.sdk.openadsdk.ats;

import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in for the ad SDK's preferences access: the named SharedPreferences file. */
public class qp {
    public static SharedPreferences b(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }
}
