package com.ss.android.socialbase.downloader.jc;

/** Stand-in for the ad SDK's hidden-string reader: decodes nothing (project rule), the argument is returned as is. */
public class f_2 {
    public static String b(String s) {
        return s;
    }
}
