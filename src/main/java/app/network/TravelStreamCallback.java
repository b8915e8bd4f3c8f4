/*
 * Reads a streamed reply line by line, turns each line into a TravelAiAnswer and passes its text
 * with its content type to the listener's onContent. The loop stops at the end of the stream or
 * when AiChatStream.stopRequested is set, then sends a single onChunk("", true) as the finish. A
 * read error sends onError instead of the finish, and a missing body ends with no callback at all.
 */
package app.network;

import android.text.TextUtils;
import android.util.Log;

import com.zenlano.tour.zyyy.bean.TravelAiAnswer;

import java.io.BufferedReader;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import util.json.JsonUtil;

public final class TravelStreamCallback implements Callback {

    public final AiChatStream.ChatCallback listener;

    public TravelStreamCallback(AiChatStream.ChatCallback listener) {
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
            String line = reader.readLine();
            int index = 0;
            while (line != null) {
                // Logs every raw line at error level.
                Log.e("aaa", line);
                parseChunk(line, index++);

                line = reader.readLine();
                // Checked after the next line has been read, so the line read just before the flag
                // is seen is dropped unparsed.
                if (AiChatStream.stopRequested) {
                    // The one "" finish below follows.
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

    // 解析一行数据并把内容交给 listener
    private void parseChunk(String chunk, int index) {
        // Unlike AiChatStream.parseChunk, this records no conversation id and delivers the text
        // itself instead of returning it; parse errors are printed and the line is skipped.
        if (TextUtils.equals("data: [DONE]", chunk)) {
            return;
        }
        String temp = chunk.replaceFirst("data: ", "");
        try {
            TravelAiAnswer answer = JsonUtil.fromJson(temp, TravelAiAnswer.class);
            if (answer != null) {
                StringBuffer stringBuffer = new StringBuffer().append(answer.getContent());
                String content = stringBuffer.toString();
                //去除第一个换行符
                if (index == 0 && TextUtils.equals("\n\n", content)) {
                    content = "";
                }
                if (!TextUtils.isEmpty(content) && listener != null) {
                    listener.onContent(content, answer.getContent_type(), false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
