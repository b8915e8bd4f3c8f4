package com.ss.android.socialbase.downloader.yo;

import com.ss.android.socialbase.downloader.l.qp;

/** Stand-in for the ad SDK's download interceptor: b on a notification click, qp on delete, iz otherwise; true means handled. */
public interface ra {
    boolean b(qp task);

    boolean qp(qp task);

    boolean iz(qp task);
}
