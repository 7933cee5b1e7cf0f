// Stand-in for the AMap navigation SDK's AMapNavi (a device): keeps its listeners, the route ends and the navigation mode it is given, and reports init, route and start as done.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.navi.model.NaviLatLng;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AMapNavi {
    public static final int GPSNaviMode = 1;
    public static final int EmulatorNaviMode = 2;

    private static AMapNavi instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new CopyOnWriteArrayList<AMapNaviListener>();
    private List<NaviLatLng> from;
    private List<NaviLatLng> to;
    private List<NaviLatLng> wayPoints;
    private int strategy;
    private boolean walk;
    private int emulatorSpeed;
    private int naviMode;

    private AMapNavi() {
    }

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) {
            instance = new AMapNavi();
        }
        return instance;
    }

    public void addAMapNaviListener(final AMapNaviListener listener) {
        if (listener == null) {
            return;
        }
        listeners.add(listener);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listeners.contains(listener)) {
                    listener.onInitNaviSuccess();
                }
            }
        });
    }

    public int strategyConvert(boolean avoidCongestion, boolean avoidHighway, boolean avoidCost,
                               boolean prioritiseHighway, boolean multipleRoute) {
        return (avoidCongestion ? 1 : 0) | (avoidHighway ? 2 : 0) | (avoidCost ? 4 : 0)
                | (prioritiseHighway ? 8 : 0) | (multipleRoute ? 16 : 0);
    }

    public boolean calculateWalkRoute(NaviLatLng start, NaviLatLng end) {
        walk = true;
        return routeCalculated(Collections.singletonList(start), Collections.singletonList(end), null);
    }

    public boolean calculateDriveRoute(List<NaviLatLng> start, List<NaviLatLng> end, List<NaviLatLng> wayPoints,
                                       int strategy) {
        walk = false;
        this.strategy = strategy;
        return routeCalculated(start, end, wayPoints);
    }

    /**
     * Always succeeds: every listener gets onCalculateRouteSuccess with route id 0 on the next
     * main-loop turn and nothing is planned from the points, whereas the SDK computes a route and
     * may report onCalculateRouteFailure.
     */
    private boolean routeCalculated(List<NaviLatLng> start, List<NaviLatLng> end, List<NaviLatLng> wayPoints) {
        this.from = start;
        this.to = end;
        this.wayPoints = wayPoints;
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (AMapNaviListener l : listeners) {
                    l.onCalculateRouteSuccess(new int[]{0});
                }
            }
        });
        return true;
    }

    public void setEmulatorNaviSpeed(int speed) {
        emulatorSpeed = speed;
    }

    /**
     * Listeners hear onStartNavi at once, but no location, guidance or arrival callbacks ever
     * follow, unlike the SDK's navigation.
     */
    public boolean startNavi(final int mode) {
        naviMode = mode;
        for (AMapNaviListener l : listeners) {
            l.onStartNavi(mode);
        }
        return true;
    }

    public void stopNavi() {
        naviMode = 0;
    }

    public void destroy() {
        listeners.clear();
        handler.removeCallbacksAndMessages(null);
        synchronized (AMapNavi.class) {
            instance = null;
        }
    }
}
