// Stand-in for the AMap SDK's CameraUpdate: a camera change (centre, zoom or bounds to fit) applied by AMap.moveCamera.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public class CameraUpdate {
    private final LatLng target;
    private final float zoom;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    CameraPosition apply(CameraPosition current, Projection projection) {
        LatLng newTarget = target != null ? target : current.target;
        float newZoom = Float.isNaN(zoom) ? current.zoom : zoom;
        if (bounds != null) {
            newTarget = new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                    (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
            double dx = (Projection.x(bounds.northeast.longitude) - Projection.x(bounds.southwest.longitude)) * 256;
            double dy = (Projection.y(bounds.southwest.latitude) - Projection.y(bounds.northeast.latitude)) * 256;
            double zx = dx > 0 ? Math.log(Math.max(1, projection.width() - 2 * padding) / dx) / Math.log(2) : Double.MAX_VALUE;
            double zy = dy > 0 ? Math.log(Math.max(1, projection.height() - 2 * padding) / dy) / Math.log(2) : Double.MAX_VALUE;
            newZoom = (float) Math.min(zx, zy);
        }
        return new CameraPosition(newTarget, Math.max(3f, Math.min(19f, newZoom)));
    }
}
