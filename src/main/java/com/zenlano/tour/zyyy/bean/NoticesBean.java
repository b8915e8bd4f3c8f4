package com.zenlano.tour.zyyy.bean;

import java.util.List;

/**
 * The lines of the VIP page's member ticker.
 */
public class NoticesBean {
    public List<String> nicknames;

    public List<String> getNicknames() {
        return nicknames;
    }
}
