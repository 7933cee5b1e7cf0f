/*
 * Draws a route's start and end pins on an AMap map, keeps the markers and polylines it adds so
 * they can be removed together, and moves the camera to frame the route. Subclasses set map,
 * startPoint and endPoint, then call addMarkers and addPolyline to draw. They may override
 * computeBounds, getLineWidth and getLineColor, and because zoomToFit reads its frame through
 * computeBounds, an override changes what the camera shows. clear removes every map object held
 * here and then releases the cached bitmaps.
 */
package cn.com.talnobex.evcar.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;

import cn.com.talnobex.evcar.R;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class BaseRouteOverlay {
	protected Marker startMarker;
	protected Marker endMarker;
	protected LatLng startPoint;
	protected LatLng endPoint;
	/**
	 * Extra markers that clear removes from the map and setMarkersVisible shows or hides.
	 */
	protected List<Marker> markers = new ArrayList<Marker>();
	/**
	 * Filled only by addPolyline, which skips null options and null results.
	 */
	protected List<Polyline> polylines = new ArrayList<Polyline>();
	/**
	 * Holds the last value passed to setMarkersVisible, which applies it to the markers list only
	 * and not to the start and end markers.
	 */
	protected boolean visible = true;
	/**
	 * When null, getStartIcon and getEndIcon fall back to the orange and blue pushpin drawables.
	 */
	protected BitmapDescriptor startIcon = null;
	protected BitmapDescriptor endIcon = null;

	protected AMap map;
	private Context context;
	private Bitmap cachedBitmap1;
	private Bitmap cachedBitmap2;
	private Bitmap cachedBitmap3;
	private Bitmap cachedBitmap4;
	private Bitmap cachedBitmap5;

	public BaseRouteOverlay(Context c) {
		this.context = c;
	}

	/**
	 * 去掉图层上所有的Marker和线段。
	 */
	public void clear() {
		if (startMarker != null) {
			startMarker.remove();
		}
		if (endMarker != null) {
			endMarker.remove();
		}
		for (Marker marker : markers) {
			marker.remove();
		}
		for (Polyline line : polylines) {
			line.remove();
		}
		recycleBitmaps();
	}

	/**
	 * Recycles each cached bitmap and nulls its field, so a second call finds nothing left to
	 * recycle.
	 */
	public void recycleBitmaps() {
		if (cachedBitmap1 != null) {
			cachedBitmap1.recycle();
			cachedBitmap1 = null;
		}
		if (cachedBitmap2 != null) {
			cachedBitmap2.recycle();
			cachedBitmap2 = null;
		}
		if (cachedBitmap3 != null) {
			cachedBitmap3.recycle();
			cachedBitmap3 = null;
		}
		if (cachedBitmap4 != null) {
			cachedBitmap4.recycle();
			cachedBitmap4 = null;
		}
		if (cachedBitmap5 != null) {
			cachedBitmap5.recycle();
			cachedBitmap5 = null;
		}
	}

	protected BitmapDescriptor getStartIcon() {
		return startIcon == null ? BitmapDescriptorFactory
				.fromResource(R.drawable.ic_pushpin_map_orange) : startIcon;
	}

	/**
	 * 自定义起点图标。
	 */
	protected void setStartIcon(BitmapDescriptor startIcon) {
		this.startIcon = startIcon;
	}

	protected BitmapDescriptor getEndIcon() {
		return endIcon == null ? BitmapDescriptorFactory
				.fromResource(R.drawable.ic_pushpin_map_blue) : endIcon;
	}

	/**
	 * 自定义终点图标。
	 */
	protected void setEndIcon(BitmapDescriptor endIcon) {
		this.endIcon = endIcon;
	}

	protected void addMarkers() {
		// map, startPoint and endPoint must be set first. The new markers replace the references
		// held here without removing earlier ones, which is why DriveRouteOverlay removes them
		// before calling this.
		startMarker = map.addMarker((new MarkerOptions()).position(startPoint).icon(getStartIcon()).title("起点"));

		endMarker = map.addMarker((new MarkerOptions()).position(endPoint).icon(getEndIcon()).title("终点"));
	}

	/**
	 * 移动镜头到当前的视角。
	 * */
	public void zoomToFit() {
		// Without a start point or a map there is nothing to frame. Any exception from computing
		// the bounds or animating is printed and swallowed, so the camera just stays where it is.
		if (startPoint == null || map == null) {
			return;
		}
		try {
			LatLngBounds bounds = computeBounds();
			// The 50 is the padding, in screen pixels, kept between the bounds and the map edges.
			map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50));
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Frames only the start and end points, so both must be non-null.
	 */
	protected LatLngBounds computeBounds() {
		LatLngBounds.Builder b = LatLngBounds.builder();
		b.include(new LatLng(startPoint.latitude, startPoint.longitude));
		b.include(new LatLng(endPoint.latitude, endPoint.longitude));
		return b.build();
	}

	/**
	 * 设置Marker是否可见
	 */
	public void setMarkersVisible(boolean visible){
		try {
			this.visible = visible;
			if (markers != null && markers.size() > 0) {
				for (int i = 0; i < markers.size(); i++) {
					markers.get(i).setVisible(visible);
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	protected void addPolyline(PolylineOptions options) {
		if (options == null) {
			return;
		}
		Polyline polyline = map.addPolyline(options);
		if (polyline != null) {
			polylines.add(polyline);
		}
	}

	protected float getLineWidth() {
		// Default width; DriveRouteOverlay overrides it with its own settable value.
		return 18f;
	}
	
	protected int getLineColor() {
		return ContextCompat.getColor(context, R.color.textColorBlue1);
	}
}
