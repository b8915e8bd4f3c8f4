package com.ss.android.socialbase.appdownloader;

import android.content.Context;

import app.download.bridge.DownloadHelper;

import com.ss.android.socialbase.downloader.l.qp;
import com.ss.android.socialbase.downloader.notification.iz;
import com.ss.android.socialbase.downloader.yo.fm;

/** Stand-in for the ad SDK's download service: no downloader runs here; a paused task's notification is marked shown again. */
public class DownloadHandlerService {
    public static void a(Context context, qp task, DownloadHelper.NotificationListener listener, fm entry) {
        iz.b().shown.add(task.l());
    }
}
