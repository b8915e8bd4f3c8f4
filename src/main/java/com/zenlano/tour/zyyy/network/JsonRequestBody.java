/*
 * OkHttp request body that sends a stored string as UTF-8 JSON. contentType reports
 * application/json, and writeTo encodes the string and writes all its bytes to the sink. The bytes
 * are produced again on each write, so a retried request re-encodes the same content.
 * contentLength is not overridden, so OkHttp sees an unknown length of -1 and sends the body
 * chunked.
 */
package com.zenlano.tour.zyyy.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.BufferedSink;

public class JsonRequestBody extends RequestBody {
    public static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

    public static final Charset CHARSET = Charset.forName("UTF-8");

    /**
     * content is public and not final, so a change made before the request is written is what gets
     * sent.
     */
    public String content;

    public JsonRequestBody(@NonNull String content) {
        this.content = content;
    }

    @Override
    public @Nullable
    MediaType contentType() {
        return MEDIA_TYPE;
    }

    @Override
    public void writeTo(@NonNull BufferedSink sink) throws IOException {
        byte[] bytes = content.getBytes(CHARSET);
        if (bytes == null) throw new NullPointerException("content == null");
        Util.checkOffsetAndCount(bytes.length, 0, bytes.length);
        sink.write(bytes, 0, bytes.length);
    }
}
