// Stand-in for the Baidu geofence SDK's GeoFence: a circular fence (centre, radius in metres) with its ids and the
// last status seen; Parcelable because it travels in the fence broadcast.
package com.baidu.geofence;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.geofence.model.DPoint;

public class GeoFence implements Parcelable {
    // Statuses as broadcast under key "3" (the values the app's receivers switch on).
    static final int STATUS_IN = 15, STATUS_OUT = 16, STATUS_STAYED = 17, STATUS_LOCFAIL = 18,
            INIT_STATUS_IN = 24, INIT_STATUS_OUT = 25;

    final String fenceId;
    final String customId;
    final DPoint center;
    final float radius;
    int status;
    long enteredAt;
    int inCount, outCount, stayCount;

    GeoFence(String fenceId, String customId, DPoint center, float radius) {
        this.fenceId = fenceId;
        this.customId = customId;
        this.center = center;
        this.radius = radius;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(fenceId);
        out.writeString(customId);
        out.writeDouble(center.getLatitude());
        out.writeDouble(center.getLongitude());
        out.writeFloat(radius);
        out.writeInt(status);
    }

    public static final Creator<GeoFence> CREATOR = new Creator<GeoFence>() {
        @Override
        public GeoFence createFromParcel(Parcel in) {
            GeoFence f = new GeoFence(in.readString(), in.readString(), new DPoint(in.readDouble(), in.readDouble()), in.readFloat());
            f.status = in.readInt();
            return f;
        }

        @Override
        public GeoFence[] newArray(int size) {
            return new GeoFence[size];
        }
    };
}
