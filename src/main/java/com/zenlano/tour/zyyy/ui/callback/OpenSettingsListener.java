package com.zenlano.tour.zyyy.ui.callback;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

/**
 * The "grant by hand" button of the permission-denied dialogs: opens this app's system settings page.
 */
public class OpenSettingsListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final Fragment fragment;

    public OpenSettingsListener(Context context) {
        this.context = context;
        this.fragment = null;
    }

    public OpenSettingsListener(Fragment fragment) {
        this.context = null;
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Context host = context != null ? context : fragment.requireContext();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + host.getPackageName()));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        host.startActivity(intent);
    }
}
