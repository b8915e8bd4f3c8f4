/*
 * Wraps a single ResponseEntity that holds an audio duration, a result string, a request id and a
 * word size.
 */
package com.zenlano.tour.zyyy.bean;

public class RecongnizerBean {

    public ResponseEntity Response;

    public ResponseEntity getResponse() {
        return Response;
    }

    public void setResponse(ResponseEntity Response) {
        this.Response = Response;
    }

    /**
     * ResponseEntity is a non-static inner class, so every instance is bound to an enclosing
     * RecongnizerBean and can only be created through one.
     */
    public class ResponseEntity {

        /**
         * AudioDuration is a long and WordSize an int, both default to 0, and this class states no
         * unit for either.
         */
        public long AudioDuration;
        public String Result;
        public String RequestId;
        public int WordSize;

        public long getAudioDuration() {
            return AudioDuration;
        }

        public void setAudioDuration(long AudioDuration) {
            this.AudioDuration = AudioDuration;
        }

        public String getResult() {
            return Result;
        }

        public void setResult(String Result) {
            this.Result = Result;
        }

        public String getRequestId() {
            return RequestId;
        }

        public void setRequestId(String RequestId) {
            this.RequestId = RequestId;
        }

        public int getWordSize() {
            return WordSize;
        }

        public void setWordSize(int WordSize) {
            this.WordSize = WordSize;
        }
    }

}
