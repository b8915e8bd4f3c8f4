package app.network;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The line loop of AiChatStream.startStream's calls, usable with any call; parsing through
 * AiChatStream.parseChunk also updates the shared conversationId.
 */
public final class ChatStreamCallback implements Callback {

    public final AiChatStream.ChatCallback listener;

    public ChatStreamCallback(AiChatStream.ChatCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (listener != null) {
            listener.onError();
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        ResponseBody responseBody = response.body();
        if (responseBody == null) {
            return;
        }
        BufferedReader reader = new BufferedReader(responseBody.charStream());
        try {
            String chunk = null;
            String line = reader.readLine();
            int index = 0;
            while (line != null) {
                chunk = AiChatStream.parseChunk(line, index++);
                if (!TextUtils.isEmpty(chunk) && listener != null) {
                    listener.onChunk(chunk, false);
                }

                line = reader.readLine();
                // Reads the static stop flag, so one stop request ends every stream using it; the one
                // finish below follows.
                if (AiChatStream.stopRequested) {
                    break;
                }
            }
        } catch (IOException e) {
            // The stream broke off while reading: an error in place of the finish.
            if (listener != null) {
                listener.onError();
            }
            return;
        } finally {
            responseBody.close();
        }

        if (listener != null) {
            listener.onChunk("", true);
        }
    }

}
