// Stand-in for the Alibaba NUI speech SDK's stream-input TTS callback.
package com.alibaba.idst.nui;

public interface INativeStreamInputTtsCallback {
    enum StreamInputTtsEvent {
        STREAM_INPUT_TTS_EVENT_SYNTHESIS_STARTED,
        STREAM_INPUT_TTS_EVENT_SENTENCE_BEGIN,
        STREAM_INPUT_TTS_EVENT_SENTENCE_SYNTHESIS,
        STREAM_INPUT_TTS_EVENT_SENTENCE_END,
        STREAM_INPUT_TTS_EVENT_SYNTHESIS_COMPLETE,
        STREAM_INPUT_TTS_EVENT_TASK_FAILED
    }

    void onStreamInputTtsDataCallback(byte[] data);

    void onStreamInputTtsEventCallback(StreamInputTtsEvent event, String taskId, String sessionId, int code,
                                       String errMsg, String speechText, String ssmlText);
}
