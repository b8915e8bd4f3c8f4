/*
 * Streams a chat request for a scenic spot or a scenic area and hands the parsed reply text to a
 * ChatCallback. startStream builds a JSON body and posts it with one lazily created OkHttpClient,
 * and ChatStreamCallback reads the reply line by line through parseChunk. Three static fields are
 * shared by all calls: the client, the conversationId that parseChunk records from replies and the
 * next startStream sends back, and the stopRequested flag that the readers poll.
 */
package app.network;

import android.text.TextUtils;

import com.zenlano.tour.zyyy.network.DeviceUtils;
import com.zenlano.tour.zyyy.network.JsonRequestBody;
import com.zenlano.tour.zyyy.network.RetrofitClient;

import com.zenlano.tour.zyyy.bean.StreamAiAnswer;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import util.device.DeviceBrandUtils;
import util.json.JsonUtil;

//大模型对话
public class AiChatStream {
    public static OkHttpClient client;
    public static String conversationId;
    // 标志位，表示是否需要停止流传输
    public static boolean stopRequested = false;
    public static void startStream(String query, int scenicSpotId, String scenicSpotInfo, String preMsg,
                                   boolean isScenicSpot, String content,
                                   String latitude, String longitude, ChatCallback callback) {
        // Cleared first so that a stop requested for an earlier stream does not end this one at
        // once.
        stopRequested = false;
        // 创建 OkHttpClient 实例（建议复用）
        if (client == null) {
            client = buildClient();
        }

        // 准备请求参数
        HashMap<String, String> params = DeviceBrandUtils.newHashMap("ask", query);
        // The same flag picks both this parameter set and the endpoint path below; the content
        // string goes out under the spot key or the area key.
        if (isScenicSpot) {
            params.put("scenic_spot_id", String.valueOf(scenicSpotId));
            params.put("scenic_spot_info", scenicSpotInfo);
            params.put("scenic_spot_json", content);
        } else {
            params.put("scenic_area_json", content);
        }
        //判断有没有预置文字
        if (!TextUtils.isEmpty(preMsg)) {
            params.put("pre_messages", preMsg);
        }
        //设置经纬度
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        // Sends the id that parseChunk recorded from the previous reply, so follow-up questions
        // stay in one conversation; before any reply has arrived it is still null.
        params.put("conversation_id", conversationId);
        //装成json
        String json = new Gson().toJson(params);
        // 构建请求体
        JsonRequestBody body = new JsonRequestBody(json);

        //发起对话
        Request.Builder builder = new Request.Builder();
        HttpUrl.Builder urlBuilder = HttpUrl.get(RetrofitClient.baseUrl()).newBuilder();
        if (isScenicSpot) {
            urlBuilder.addEncodedPathSegments("api/v1/ali/stream_scenic_spot_chat");
        } else {
            urlBuilder.addEncodedPathSegments("api/v1/ali/stream_scenic_area_chat");
        }

        builder.url(urlBuilder.build());
        DeviceUtils.getInstance().addHeaders(builder);

        builder.post(body);
        try {
            // enqueue returns at once and the reply is read on an OkHttp worker thread, so the
            // ChatCallback methods run off the main thread.
            client.newCall(builder.build()).enqueue(new ChatStreamCallback(callback));

        } catch (Exception e) {
            e.printStackTrace();
            // Only exceptions thrown while creating or queueing the call land here; network
            // failures arrive later through ChatStreamCallback.onFailure.
            callback.onError();
        }
    }

    /**
     * Returns "" for the end marker, for an empty choice list or when parsing throws. Returns null
     * when an unfinished choice has no content. Otherwise returns the joined content of every
     * choice whose finish reason is not stop. For example, a line at index 0 whose content is
     * exactly two newlines gives "".
     */
    public static String parseChunk(String chunk, int index) {
        String result = "";
        if (TextUtils.equals("data: [DONE]", chunk)) {
            return result;
        }
        String temp = chunk.replaceFirst("data: ", "");
        try {
            StreamAiAnswer answer = JsonUtil.fromJson(temp, StreamAiAnswer.class);
            if (answer != null && !answer.choices.isEmpty()) {
                StringBuffer stringBuffer = new StringBuffer();
                for (StreamAiAnswer.Choices choices : answer.choices) {
                    if (TextUtils.equals("stop", choices.finish_reason)) {
                        continue;
                    }
                    //记录id
                    if (choices.delta.conversation_id != null) {
                        // Each chunk that carries an id overwrites the shared one, so the last id
                        // seen wins.
                        conversationId = choices.delta.conversation_id;
                    }
                    if (choices.delta.content != null) {
                        stringBuffer.append(choices.delta.content);
                    } else {
                        //异常不处理
                        return null;
                    }
                }
                String content = stringBuffer.toString();
                //去除第一个换行符
                if (index == 0 && TextUtils.equals("\n\n", content)) {
                    return "";
                }
                return content;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The long read timeout lets the stream sit idle between chunks for up to 500 seconds before
     * the call fails.
     */
    public static OkHttpClient buildClient() {
        return new OkHttpClient.Builder().readTimeout(500, TimeUnit.SECONDS)
                .writeTimeout(500, TimeUnit.SECONDS)
                .connectTimeout(120, TimeUnit.SECONDS)
                .build();
    }


    /**
     * ChatStreamCallback calls onChunk, with isFinish true once at the end; onContent carries
     * TravelStreamCallback's text together with its content type.
     */
    public interface ChatCallback {
        void onChunk(String text, boolean isFinish);

        void onError();

        void onContent(String text,String content_type, boolean isFinish);
    }
}
