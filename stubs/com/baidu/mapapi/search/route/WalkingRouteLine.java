// Stand-in for the Baidu search SDK's WalkingRouteLine: a walking route made of steps, with length (m) and duration (s).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class WalkingRouteLine {
    private final List<WalkingStep> steps;
    private final int distance, duration;

    WalkingRouteLine(List<WalkingStep> steps) {
        this.steps = steps;
        int d = 0, t = 0;
        for (WalkingStep s : steps) {
            d += s.distance;
            t += s.duration;
        }
        distance = d;
        duration = t;
    }

    public List<WalkingStep> getAllStep() {
        return steps;
    }

    public int getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }

    public static class WalkingStep {
        private final List<LatLng> wayPoints;
        private final int distance, duration;

        WalkingStep(List<LatLng> wayPoints, int distance, int duration) {
            this.wayPoints = wayPoints;
            this.distance = distance;
            this.duration = duration;
        }

        public List<LatLng> getWayPoints() {
            return wayPoints;
        }

        public int getDistance() {
            return distance;
        }

        public int getDuration() {
            return duration;
        }
    }
}
