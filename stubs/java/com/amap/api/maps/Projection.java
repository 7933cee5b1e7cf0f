// Stand-in for the AMap SDK's Projection: Web-Mercator conversion between map points and view pixels for the current camera.
package com.amap.api.maps;

import android.graphics.Point;
import android.util.DisplayMetrics;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.VisibleRegion;

public class Projection {
    private final int width;
    private final int height;
    private final double scale;
    private final double centerX;
    private final double centerY;

    Projection(AMap map, CameraPosition camera) {
        // Before layout the view has no size yet; the screen size stands in for it.
        DisplayMetrics dm = map.view.getResources().getDisplayMetrics();
        width = map.view.getWidth() > 0 ? map.view.getWidth() : dm.widthPixels;
        height = map.view.getHeight() > 0 ? map.view.getHeight() : dm.heightPixels;
        scale = 256 * Math.pow(2, camera.zoom);
        centerX = x(camera.target.longitude) * scale;
        centerY = y(camera.target.latitude) * scale;
    }

    static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    static double y(double latitude) {
        double s = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(latitude))));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    int width() {
        return width;
    }

    int height() {
        return height;
    }

    public Point toScreenLocation(LatLng latLng) {
        return new Point((int) Math.round(x(latLng.longitude) * scale - centerX + width / 2.0),
                (int) Math.round(y(latLng.latitude) * scale - centerY + height / 2.0));
    }

    public LatLng fromScreenLocation(Point point) {
        double wx = (point.x - width / 2.0 + centerX) / scale;
        double wy = (point.y - height / 2.0 + centerY) / scale;
        double lat = 90 - 360 * Math.atan(Math.exp(-(0.5 - wy) * 2 * Math.PI)) / Math.PI;
        return new LatLng(lat, wx * 360 - 180);
    }

    public VisibleRegion getVisibleRegion() {
        LatLng northWest = fromScreenLocation(new Point(0, 0));
        LatLng southEast = fromScreenLocation(new Point(width, height));
        return new VisibleRegion(new LatLngBounds(new LatLng(southEast.latitude, northWest.longitude),
                new LatLng(northWest.latitude, southEast.longitude)));
    }
}
