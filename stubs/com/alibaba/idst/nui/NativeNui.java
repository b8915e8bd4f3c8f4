// Stand-in for the Alibaba NUI speech SDK's NativeNui: local file transcription and stream-input TTS (a quiet tone).
package com.alibaba.idst.nui;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Callbacks come on one background thread, in call order. File transcription answers the text set
 * with {@link #setTranscript(String)} (a test's or a try's stand-in for what was said), else
 * "no valid speech". TTS gives 16-bit mono PCM at the requested rate, 200 ms of tone per character.
 */
public class NativeNui {
    public static final int SUCCESS = 0;
    public static final int ERROR = 240999;
    private static final int NO_SPEECH = 40270002;
    private static final int MS_PER_CHAR = 200;
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "nui-callback");
        t.setDaemon(true);
        return t;
    });
    private static volatile String transcript;

    private INativeFileTransCallback fileTransCallback;
    private String asrToken;
    private INativeStreamInputTtsCallback ttsCallback;
    private String ttsTaskId;
    private String ttsSessionId;
    private int sampleRate = 16000;

    public NativeNui(Constants.ModeType mode) {
    }

    /** What the recogniser hears in the next recordings; null = nothing heard. */
    public static void setTranscript(String text) {
        transcript = text;
    }

    public synchronized int initialize(INativeFileTransCallback callback, String params, Constants.LogLevel level) {
        try {
            asrToken = new JSONObject(params).optString("token");
        } catch (JSONException e) {
            return ERROR;
        }
        fileTransCallback = callback;
        return SUCCESS;
    }

    public synchronized int startFileTranscriber(String params, byte[] taskId) {
        INativeFileTransCallback callback = fileTransCallback;
        if (callback == null) {
            return ERROR;
        }
        String id = newId();
        if (taskId != null) {
            byte[] b = id.getBytes();
            System.arraycopy(b, 0, taskId, 0, Math.min(b.length, taskId.length));
        }
        String token = asrToken;
        String text = transcript;
        WORKER.execute(() -> {
            try {
                JSONObject answer = new JSONObject().put("task_id", id);
                if (token == null || token.isEmpty()) {
                    answer.put("status", 40000001).put("message", "Gateway:ACCESS_DENIED:token missing");
                } else if (text == null || text.isEmpty()) {
                    answer.put("status", NO_SPEECH).put("message", "no valid speech");
                } else {
                    int ms = text.length() * MS_PER_CHAR;
                    JSONObject sentence = new JSONObject().put("text", text).put("begin_time", 0)
                            .put("end_time", ms).put("channel_id", 0);
                    answer.put("status", 20000000).put("message", "SUCCESS").put("flash_result", new JSONObject()
                            .put("duration", ms).put("latency", 0).put("completed", true)
                            .put("sentences", new JSONArray().put(sentence)));
                    callback.onFileTransEventCallback(Constants.NuiEvent.EVENT_FILE_TRANS_RESULT, SUCCESS, 0,
                            new AsrResult(answer.toString()), id);
                    return;
                }
                callback.onFileTransEventCallback(Constants.NuiEvent.EVENT_ASR_ERROR, answer.getInt("status"), 0,
                        new AsrResult(answer.toString()), id);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        });
        return SUCCESS;
    }

    public synchronized int startStreamInputTts(INativeStreamInputTtsCallback callback, String ticket, String params,
                                                String sessionId, int logLevel, boolean saveLog) {
        String token = "";
        try {
            token = new JSONObject(ticket).optString("token");
            sampleRate = new JSONObject(params).optInt("sample_rate", 16000);
        } catch (JSONException ignored) {
        }
        String taskId = newId();
        String session = sessionId == null || sessionId.isEmpty() ? newId() : sessionId;
        if (token.isEmpty()) {
            event(callback, INativeStreamInputTtsCallback.StreamInputTtsEvent.STREAM_INPUT_TTS_EVENT_TASK_FAILED,
                    taskId, session, ERROR, "token missing", "");
            return ERROR;
        }
        ttsCallback = callback;
        ttsTaskId = taskId;
        ttsSessionId = session;
        event(callback, INativeStreamInputTtsCallback.StreamInputTtsEvent.STREAM_INPUT_TTS_EVENT_SYNTHESIS_STARTED,
                taskId, session, SUCCESS, "", "");
        return SUCCESS;
    }

    public synchronized int sendStreamInputTts(String text) {
        INativeStreamInputTtsCallback callback = ttsCallback;
        if (callback == null) {
            return ERROR;
        }
        if (text == null || text.trim().isEmpty()) {
            return SUCCESS;
        }
        String taskId = ttsTaskId, session = ttsSessionId;
        int rate = sampleRate;
        event(callback, INativeStreamInputTtsCallback.StreamInputTtsEvent.STREAM_INPUT_TTS_EVENT_SENTENCE_BEGIN,
                taskId, session, SUCCESS, "", text);
        WORKER.execute(() -> {
            int samples = text.trim().length() * MS_PER_CHAR * rate / 1000;
            int chunk = rate / 5;
            for (int start = 0; start < samples; start += chunk) {
                callback.onStreamInputTtsDataCallback(tone(start, Math.min(chunk, samples - start), rate));
            }
        });
        event(callback, INativeStreamInputTtsCallback.StreamInputTtsEvent.STREAM_INPUT_TTS_EVENT_SENTENCE_SYNTHESIS,
                taskId, session, SUCCESS, "", text);
        event(callback, INativeStreamInputTtsCallback.StreamInputTtsEvent.STREAM_INPUT_TTS_EVENT_SENTENCE_END,
                taskId, session, SUCCESS, "", text);
        return SUCCESS;
    }

    /** Ends the input; returns once the text sent so far is synthesised (as the SDK's blocking stop). */
    public int stopStreamInputTts() {
        Future<?> done;
        synchronized (this) {
            INativeStreamInputTtsCallback callback = ttsCallback;
            if (callback == null) {
                return ERROR;
            }
            ttsCallback = null;
            done = event(callback, INativeStreamInputTtsCallback.StreamInputTtsEvent.STREAM_INPUT_TTS_EVENT_SYNTHESIS_COMPLETE,
                    ttsTaskId, ttsSessionId, SUCCESS, "", "");
        }
        try {
            done.get(10, TimeUnit.SECONDS);
        } catch (Exception ignored) {
        }
        return SUCCESS;
    }

    public synchronized int release() {
        fileTransCallback = null;
        asrToken = null;
        return SUCCESS;
    }

    public synchronized int tts_release() {
        ttsCallback = null;
        return SUCCESS;
    }

    private static Future<?> event(INativeStreamInputTtsCallback callback, INativeStreamInputTtsCallback.StreamInputTtsEvent event,
                                   String taskId, String session, int code, String errMsg, String text) {
        return WORKER.submit(() -> callback.onStreamInputTtsEventCallback(event, taskId, session, code, errMsg, text, text));
    }

    /** A 440 Hz tone at about 3% of full scale, little-endian 16-bit. */
    private static byte[] tone(int from, int count, int rate) {
        byte[] pcm = new byte[count * 2];
        for (int i = 0; i < count; i++) {
            short s = (short) (1000 * Math.sin(2 * Math.PI * 440 * (from + i) / rate));
            pcm[2 * i] = (byte) s;
            pcm[2 * i + 1] = (byte) (s >> 8);
        }
        return pcm;
    }

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
