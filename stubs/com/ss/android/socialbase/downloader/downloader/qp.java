package com.ss.android.socialbase.downloader.downloader;

/** Stand-in for the ad SDK's downloader switches: b(boolean) sets the one used. */
public class qp {
    public static volatile boolean flag;

    public static void b(boolean value) {
        flag = value;
    }
}
