package app.download.bridge.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

/** Stand-in for the ad SDK's file utilities. */
public class FileUtils {
    public static boolean deleteFile(Context context, String path) {
        return !TextUtils.isEmpty(path) && new File(path).delete();
    }
}
