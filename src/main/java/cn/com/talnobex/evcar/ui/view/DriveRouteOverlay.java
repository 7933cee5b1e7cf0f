/*
 * Draws a driving route from an AMap DrivePath. addToMap gathers every step's polyline points
 * between the start and end points, swaps in fresh start and end markers, then adds either a
 * textured line built from the steps' traffic (TMC) segments or a plain coloured line. The
 * constructor supplies the map, path, endpoints, optional icons and waypoints. setUseCustomTexture
 * and setLineWidth are read inside addToMap, so they take effect only when called before it.
 * computeBounds widens the camera frame to the waypoints, and clear also removes markers2.
 */
package cn.com.talnobex.evcar.ui.view;

import android.content.Context;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcharge.util.CommonUtils;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.TMC;

import java.util.ArrayList;
import java.util.List;

public class DriveRouteOverlay extends BaseRouteOverlay {
	private Context context;
	private DrivePath drivePath;
	private List<LatLonPoint> waypoints;

	private List<LatLng> routePoints;
	private List<TMC> tmcs;
	private PolylineOptions routeOptions;
	private PolylineOptions texturedOptions;
	private List<Marker> markers2 = new ArrayList<Marker>();

	/**
	 * When true, addToMap takes the TMC texture path, but only if there is any TMC data.
	 */
	private boolean useCustomTexture = true;
	/**
	 * A width of 0 makes addToMap return before drawing anything.
	 */
	private float lineWidth = 25;

	public DriveRouteOverlay(Context context, AMap amap, DrivePath buslinePath,
							 LatLonPoint start, LatLonPoint end, List<LatLonPoint> waypoints,
							 BitmapDescriptor startIcon, BitmapDescriptor endIcon) {
		super(context);
		this.context = context;
		this.map = amap;
		this.drivePath = buslinePath;

		startPoint = CommonUtils.toLatLng(start);
		endPoint = CommonUtils.toLatLng(end);
		this.waypoints = waypoints;
		this.startIcon = startIcon;
		this.endIcon = endIcon;
	}

	public void setUseCustomTexture(boolean use) {
		useCustomTexture = use;
	}

	@Override
	public float getLineWidth() {
		return lineWidth;
	}

	public void setLineWidth(float width) {
		this.lineWidth = width;
	}

	public void addToMap() {
		// The options are rebuilt first, so each call starts from an empty point list with the
		// current colour and width. The guard below then returns if the map or path is missing or
		// the width is 0.
		createRouteOptions();
		try {
			if (map == null || lineWidth == 0 || drivePath == null) {
				return;
			}
			routePoints = new ArrayList<LatLng>();
			tmcs = new ArrayList<TMC>();
			List<DriveStep> drivePaths = drivePath.getSteps();
			routeOptions.add(startPoint);
			for (DriveStep step : drivePaths) {
				List<LatLonPoint> points = step.getPolyline();
				List<TMC> tmc = step.getTMCs();
				// TMC lists from all steps are joined in step order, so buildTexturedRoute can
				// walk them as one sequence.
				tmcs.addAll(tmc);
				for (LatLonPoint latlonpoint : points) {
					routeOptions.add(CommonUtils.toLatLng(latlonpoint));
					routePoints.add(CommonUtils.toLatLng(latlonpoint));
				}
			}
			routeOptions.add(endPoint);

			// The earlier markers are removed first, so calling addToMap again does not leave
			// duplicate pins.
			if (startMarker != null) {
				startMarker.remove();
				startMarker = null;
			}

			if (endMarker != null) {
				endMarker.remove();
				endMarker = null;
			}
			addMarkers();

			// buildTexturedRoute reads the first point of the first TMC, so it is reached only
			// when there is at least one TMC; otherwise the solid line is drawn.
			if (useCustomTexture && tmcs.size() > 0) {
				buildTexturedRoute(tmcs);
				drawTexturedRoute();
			} else {
				drawSolidRoute();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	private void createRouteOptions() {
		routeOptions = null;
		routeOptions = new PolylineOptions();
		routeOptions.color(getLineColor()).width(getLineWidth());
	}

	private void drawSolidRoute() {
		addPolyline(routeOptions);
	}

	private void drawTexturedRoute() {
		addPolyline(texturedOptions);
	}

	private void buildTexturedRoute(List<TMC> tmcs) {
		if (map == null) {
			return;
		}

		if (tmcs == null || tmcs.size() <= 0) {
			return;
		}

		texturedOptions = null;
		texturedOptions = new PolylineOptions();

		texturedOptions.width(getLineWidth());

		texturedOptions.add(startPoint);
		// The first TMC's first point is added here, and the loop below starts each segment at
		// index 1. Two segments [A,B,C] and [C,D] therefore give start, A, B, C, D, end, with C
		// added once.
		texturedOptions.add(CommonUtils.toLatLng(tmcs.get(0).getPolyline().get(0)));
		// No colour is set on this line; its look comes from the map_alr texture repeated along
		// it.
		texturedOptions.setCustomTexture(BitmapDescriptorFactory
				.fromResource(R.drawable.map_alr));

		for (int i = 0; i < tmcs.size(); i++) {

			List<LatLonPoint> lonPoints = tmcs.get(i).getPolyline();
			for (int j = 1; j < lonPoints.size(); j++) {
				texturedOptions.add(CommonUtils.toLatLng(lonPoints.get(j)));
			}
		}
		texturedOptions.add(endPoint);
	}

	@Override
	protected LatLngBounds computeBounds() {
		LatLngBounds.Builder builder = LatLngBounds.builder();
		builder.include(new LatLng(startPoint.latitude, startPoint.longitude));
		builder.include(new LatLng(endPoint.latitude, endPoint.longitude));

		// Each waypoint is included so the camera also frames detours that leave the start-to-end
		// rectangle.
		if (waypoints != null && waypoints.size() > 0) {
			for (int i = 0; i < waypoints.size(); i++) {
				builder.include(new LatLng(waypoints.get(i).getLatitude(),
						waypoints.get(i).getLongitude()));
			}
		}

		return builder.build();
	}

	@Override
	public void clear() {
		try {
			super.clear();
			// markers2 is emptied after its markers are removed, so a second clear finds nothing
			// more to remove here.
			if (markers2 != null && markers2.size() > 0) {
				for (int i = 0; i < markers2.size(); i++) {
					markers2.get(i).remove();
				}
				markers2.clear();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
}
