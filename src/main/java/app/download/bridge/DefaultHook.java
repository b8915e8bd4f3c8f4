package app.download.bridge;

import app.download.api.sdk.DownloadHook;

/**
 * Declares nothing of its own, so every DownloadHook method it uses must have a default.
 */
public class DefaultHook implements DownloadHook {
}
