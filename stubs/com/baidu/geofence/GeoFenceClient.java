// Stand-in for the Baidu geofence SDK's GeoFenceClient: keeps circular fences and checks each position fix against
// them (distance to centre <= radius), broadcasting the status with the action given to createPendingIntent
// (extras "1" fence id, "2" custom id, "3" status, "5" the GeoFence). Fixes come from its own LocationClient (the
// location stand-in) when monitoring starts or resumes, or from checkLocation (callable from tests).
package com.baidu.geofence;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.baidu.geofence.model.DPoint;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GeoFenceClient {
    static final int GEOFENCE_IN = 1, GEOFENCE_OUT = 2, GEOFENCE_STAYED = 4;
    static final int ADDGEOFENCE_SUCCESS = 7;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<GeoFence> fences = new ArrayList<>();
    private GeoFenceListener listener;
    private LocationClient locationClient;
    private String action;
    private int activateAction = GEOFENCE_IN;
    private int inLimit, outLimit, stayLimit;
    private long stayMillis = 10 * 60 * 1000L;
    private boolean paused;
    private int nextId;

    public GeoFenceClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Which transitions are broadcast: a mask of GEOFENCE_IN, GEOFENCE_OUT, GEOFENCE_STAYED. */
    public void setActivateAction(int action) {
        activateAction = action;
    }

    /** How often each transition may be broadcast per fence (0 = no limit). */
    public void setTriggerCount(int in, int out, int stay) {
        inLimit = in;
        outLimit = out;
        stayLimit = stay;
    }

    public void setStayTime(int seconds) {
        stayMillis = seconds * 1000L;
    }

    public void setGeoFenceListener(GeoFenceListener listener) {
        this.listener = listener;
    }

    /** Adds a circle; the coordinate type is taken as the fix's own (no datum shift here). */
    public void addGeoFence(DPoint center, String coordType, float radius, String customId) {
        GeoFence fence = new GeoFence(String.valueOf(++nextId), customId, center, radius);
        fences.add(fence);
        GeoFenceListener l = listener;
        if (l != null) handler.post(() -> l.onGeoFenceCreateFinished(Collections.singletonList(fence), ADDGEOFENCE_SUCCESS, customId));
        if (action != null) requestFix();
    }

    /** Starts monitoring: status broadcasts go out with this action. */
    public void createPendingIntent(String action) {
        this.action = action;
        requestFix();
    }

    public List<GeoFence> getAllGeoFence() {
        return new ArrayList<>(fences);
    }

    public void removeGeoFence() {
        fences.clear();
        if (locationClient != null) locationClient.stop();
    }

    public void pauseGeoFence() {
        paused = true;
        if (locationClient != null) locationClient.stop();
    }

    public void resumeGeoFence() {
        paused = false;
        requestFix();
    }

    private void requestFix() {
        if (paused || action == null) return;
        if (locationClient == null) {
            try {
                locationClient = new LocationClient(context);
            } catch (Exception e) {
                return; // no privacy consent yet: no fixes
            }
            locationClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    checkLocation(new DPoint(location.getLatitude(), location.getLongitude()));
                }
            });
        }
        if (locationClient.isStarted()) locationClient.requestLocation();
        else locationClient.start();
    }

    /** Checks a position against every fence and broadcasts what changed. */
    public void checkLocation(DPoint p) {
        if (paused || action == null) return;
        long now = SystemClock.elapsedRealtime();
        for (GeoFence f : new ArrayList<>(fences)) {
            boolean inside = DistanceUtil.getDistance(new LatLng(p.getLatitude(), p.getLongitude()),
                    new LatLng(f.center.getLatitude(), f.center.getLongitude())) <= f.radius;
            int previous = f.status;
            if (previous == 0) {
                f.status = inside ? GeoFence.INIT_STATUS_IN : GeoFence.INIT_STATUS_OUT;
                if (inside) f.enteredAt = now;
                send(f);
            } else if (inside && !wasInside(previous)) {
                f.status = GeoFence.STATUS_IN;
                f.enteredAt = now;
                if ((activateAction & GEOFENCE_IN) != 0 && under(f.inCount++, inLimit)) send(f);
            } else if (!inside && wasInside(previous)) {
                f.status = GeoFence.STATUS_OUT;
                if ((activateAction & GEOFENCE_OUT) != 0 && under(f.outCount++, outLimit)) send(f);
            } else if (inside && previous != GeoFence.STATUS_STAYED && now - f.enteredAt >= stayMillis) {
                f.status = GeoFence.STATUS_STAYED;
                if ((activateAction & GEOFENCE_STAYED) != 0 && under(f.stayCount++, stayLimit)) send(f);
            }
        }
    }

    private static boolean wasInside(int status) {
        return status == GeoFence.STATUS_IN || status == GeoFence.INIT_STATUS_IN || status == GeoFence.STATUS_STAYED;
    }

    private static boolean under(int count, int limit) {
        return limit <= 0 || count < limit;
    }

    private void send(GeoFence f) {
        Bundle extras = new Bundle();
        extras.putString("1", f.fenceId);
        extras.putString("2", f.customId);
        extras.putInt("3", f.status);
        extras.putParcelable("5", f);
        context.sendBroadcast(new Intent(action).setPackage(context.getPackageName()).putExtras(extras));
    }
}
