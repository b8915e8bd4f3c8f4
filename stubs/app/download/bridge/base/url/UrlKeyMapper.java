package app.download.bridge.base.url;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the ad SDK's URL-to-key map: a download URL resolves to the caller key it was registered with. */
public class UrlKeyMapper {
    public static final UrlKeyMapper INSTANCE = new UrlKeyMapper();
    private final Map<String, String> keys = new ConcurrentHashMap<>();

    public void register(String key, String url) {
        if (key != null && url != null) keys.put(url, key);
    }

    /** The key registered for url, or "" when none is. */
    public String resolveKey(String url) {
        String key = url == null ? null : keys.get(url);
        return key == null ? "" : key;
    }
}
