// Stand-in for the AMap search SDK's TMC (a traffic-status stretch of a drive step); the straight-line stand-in route has none.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class TMC {
    private final List<LatLonPoint> polyline;

    TMC(List<LatLonPoint> polyline) {
        this.polyline = polyline;
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }
}
