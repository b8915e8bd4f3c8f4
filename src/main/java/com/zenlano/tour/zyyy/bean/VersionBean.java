/*
 * Describes an app version: a channel name, an integer version code, a download url, release text
 * and a force_update flag, each in a public field with accessors.
 */
package com.zenlano.tour.zyyy.bean;

public class VersionBean {
    public String channel_name;
    /**
     * force_update defaults to false and current_code to 0 when never set; no comparison with any
     * running version happens here.
     */
    public boolean force_update;
    public String content;
    public String url;
    public int current_code;
    public int getCurrent_code() {
        return current_code;
    }

    public void setCurrent_code(int current_code) {
        this.current_code = current_code;
    }


    public String getChannel_name() {
        return channel_name;
    }

    public void setChannel_name(String channel_name) {
        this.channel_name = channel_name;
    }

    public boolean isForce_update() {
        return force_update;
    }

    public void setForce_update(boolean force_update) {
        this.force_update = force_update;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
