package com.ss.android.socialbase.downloader.yo;

/** Stand-in for the ad SDK's stored download entry (no members are called). */
public class fm {
}
