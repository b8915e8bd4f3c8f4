package com.ss.android.socialbase.downloader.b;

/** Stand-in for the ad SDK's downloader listener types: only qp is used. */
public class b {
    public interface qp {
    }
}
