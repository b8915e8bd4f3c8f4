// Stand-in for the Alibaba NUI speech SDK's Constants: the modes, log levels and events the app reads.
package com.alibaba.idst.nui;

public class Constants {
    public enum ModeType { MODE_STREAM_INPUT_TTS }

    public enum NuiEvent { EVENT_FILE_TRANS_RESULT, EVENT_ASR_ERROR }

    public enum LogLevel {
        LOG_LEVEL_VERBOSE;

        public static int toInt(LogLevel level) {
            return level.ordinal();
        }
    }
}
