package app.helper.common.base.util;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Iterator;

/** Stand-in for the ad SDK's tool utilities: MD5 of a string, copying extras into a JSON object. */
public class ToolUtils {
    /** Lower-case hex MD5 of the UTF-8 bytes, "" for an empty input. */
    public static String computeMd5(String s) {
        if (TextUtils.isEmpty(s)) return "";
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static void putExtra(JSONObject target, JSONObject extra) throws JSONException {
        if (target == null || extra == null) return;
        for (Iterator<String> it = extra.keys(); it.hasNext(); ) {
            String key = it.next();
            target.put(key, extra.get(key));
        }
    }
}
