package com.ss.android.socialbase.downloader.l;

/** Stand-in for the ad SDK's download task info: l() id, yk() status (-2 paused), y() file path. */
public class qp {
    private final int id;
    private final int status;
    private final String path;

    public qp(int id, int status, String path) {
        this.id = id;
        this.status = status;
        this.path = path;
    }

    public int l() {
        return id;
    }

    public int yk() {
        return status;
    }

    public String y() {
        return path;
    }
}
