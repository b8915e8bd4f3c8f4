/*
 * Holds a task id, a status code, a message, a raw result string and a nested result object whose
 * list carries text segments, each with begin and end times and a channel number. Data is reached
 * one level at a time: outer bean, then Flash_resultEntity, then SentencesEntity, each through its
 * parent's field, and any of these fields may be null. Neither the outer class nor its nested
 * classes implement Serializable.
 */
package com.zenlano.tour.zyyy.bean;

import java.util.List;

public class AliFileTransBean {
    public Flash_resultEntity flash_result;
    public String task_id;
    public String result;
    /**
     * status is a plain int with no checking here, and an unset status reads as 0.
     */
    public int status;
    public String message;

    public Flash_resultEntity getFlash_result() {
        return flash_result;
    }

    public String getTask_id() {
        return task_id;
    }

    public String getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public void setFlash_result(Flash_resultEntity flash_result) {
        this.flash_result = flash_result;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * This is a non-static inner class, so an instance needs an enclosing AliFileTransBean
     * (bean.new Flash_resultEntity()) and keeps a reference to it.
     */
    public class Flash_resultEntity {
        public int duration;
        public int latency;
        public boolean completed;
        /**
         * This list is null until set, so iterate it only after a null check.
         */
        public List<SentencesEntity> sentences;

        public int getDuration() {
            return duration;
        }

        public int getLatency() {
            return latency;
        }

        public boolean isCompleted() {
            return completed;
        }

        public List<SentencesEntity> getSentences() {
            return sentences;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setLatency(int latency) {
            this.latency = latency;
        }

        public void setCompleted(boolean completed) {
            this.completed = completed;
        }

        public void setSentences(List<SentencesEntity> sentences) {
            this.sentences = sentences;
        }

        /**
         * This class is also non-static, so each segment needs an enclosing Flash_resultEntity
         * instance and holds a reference to it.
         */
        public class SentencesEntity {
            /**
             * begin_time and end_time are stored as given; nothing checks that begin_time is at
             * most end_time or fixes their unit.
             */
            public int begin_time;
            public int end_time;
            public String text;
            public int channel_id;

            public int getBegin_time() {
                return begin_time;
            }

            public int getEnd_time() {
                return end_time;
            }

            public String getText() {
                return text;
            }

            public int getChannel_id() {
                return channel_id;
            }

            public void setBegin_time(int begin_time) {
                this.begin_time = begin_time;
            }

            public void setEnd_time(int end_time) {
                this.end_time = end_time;
            }

            public void setText(String text) {
                this.text = text;
            }

            public void setChannel_id(int channel_id) {
                this.channel_id = channel_id;
            }
        }
    }
}
