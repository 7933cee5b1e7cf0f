/*
 * Shows a map on which the user picks a station or address for a service order, using the city
 * list, order form and resource type passed in the launching intent. The presenter loads stations
 * for the order's leave and arrive times and calls back showStations, which draws markers for the
 * stations inside the visible region. Each finished camera move rebuilds those markers, bounces
 * the fixed centre pin and reverse-geocodes the pin's position into its info window. Tapping a
 * station marker at the closest zoom band posts a SelStationEvent at once. The select button
 * instead picks the station nearest the pin, and the event is posted only when the reverse-geocode
 * result arrives.
 */
package cn.com.talnobex.evcar.ui.station;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.component.AppComponent;
import cn.com.talnobex.evcar.component.DaggerUiComponent;
import cn.com.talnobex.evcar.event.SelStationEvent;
import cn.com.talnobex.evcar.network.EventBusManager;
import cn.com.talnobex.evcar.network.request.ServiceOrderForm;
import cn.com.talnobex.evcar.network.response.entity.OrgAreaInfo;
import cn.com.talnobex.evcar.network.response.entity.Station;
import cn.com.talnobex.evcar.presenter.StationListPresenter2;
import cn.com.talnobex.evcar.ui.BaseIIActivity;
import cn.com.talnobex.evcar.ui.Navigator;
import cn.com.talnobex.evcar.ui.view.dialog.StringPopupWindow;
import cn.com.talnobex.evcar.view.MapView;
import cn.com.talnobex.evcharge.StationDistanceSorter;
import cn.com.talnobex.evcharge.util.AppConstants;
import cn.com.talnobex.evcharge.util.CommonUtils;
import cn.com.talnobex.evcharge.util.LogUtil;
import cn.com.talnobex.evcharge.util.ToastUtil;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

public class StationMapActivity extends BaseIIActivity<StationListPresenter2> implements MapView, AMap.InfoWindowAdapter,
        AMap.OnCameraChangeListener, AMap.OnInfoWindowClickListener, AMap.OnMapTouchListener,
        AMap.OnMarkerClickListener, LocationSource, GeocodeSearch.OnGeocodeSearchListener {

    /**
     * Timeout constant; nothing in this class reads it.
     */
    private static final int DEFAULT_TIMEOUT_MS = 5000;

    private static final String TAG = StationMapActivity.class.getSimpleName();
    private static final int ZOOM_LEVEL_1 = 1;
    private static final int ZOOM_LEVEL_2 = 2;
    private static final int ZOOM_LEVEL_3 = 3;
    private static final int ZOOM_LEVEL_4 = 4;
    private String targetCity = "";
    private boolean firstLocation = true;
    /**
     * Camera zoom handed to every moveCameraTo call; onTouch refreshes it from the camera each
     * time a touch ends, so later jumps keep the user's zoom.
     */
    private float zoomLevel = 15;
    /**
     * Marker detail band from onTouch; station markers are clickable only in ZOOM_LEVEL_4, and a
     * band change makes refreshMarkers redraw every marker.
     */
    private int currentZoomLevel = ZOOM_LEVEL_4;
    private int previousZoomLevel = ZOOM_LEVEL_4;
    /**
     * A CopyOnWriteArrayList, so the loops that remove markers while iterating walk a snapshot
     * instead of throwing ConcurrentModificationException.
     */
    private List<Marker> stationMarkers = new CopyOnWriteArrayList<Marker>();
    private ArrayList<Station> stations = new ArrayList<>();
    /**
     * Pin kept at the screen centre; null until the map has loaded, and every method that reads
     * its position checks for that first.
     */
    private Marker screenMarker = null;
    private AMap aMap;
    /**
     * 1 and 2 pick the hint, button text and the count shown on markers (vehicles or parking
     * lots); 0 makes marker clicks post without redrawing.
     */
    private int resourceType = 1;
    private Station selectedStation;
    /**
     * Reused for every reverse-geocode result: it holds the latest formatted address and pin
     * coordinates and is sent as the address part of the selection event.
     */
    private Station reverseGeocodedStation = new Station();
    private GeocodeSearch geocodeSearch;
    private Marker locationMarker;
    private ArrayList<OrgAreaInfo> orgAreaInfoList;
    private int selectedCityPosition = 0;
    private ServiceOrderForm serviceOrderForm;
    private StringPopupWindow cityPopupWindow;
    /**
     * Set by the select button and cleared once onRegeocodeSearched has posted the event, so only
     * the geocode reply that follows a button press confirms a selection.
     */
    private boolean selectPending = false;

    @BindView(R.id.city_arrow_iv)
    ImageView cityArrowIv;
    @BindView(R.id.city_ll)
    LinearLayout cityLl;
    @BindView(R.id.city_tv)
    TextView cityTv;
    @BindView(R.id.del_search_iv)
    ImageView delSearchIv;
    Unbinder unbinder;
    @BindView(R.id.left_iv)
    ImageView leftIv;
    @BindView(R.id.left_ll)
    LinearLayout leftLl;
    @BindView(R.id.location_iv)
    ImageButton locationIv;
    TextView mapAddressTv;
    @BindView(R.id.map_view)
    TextureMapView mapView;
    TextView mapNameTv;
    @BindView(R.id.root_view)
    LinearLayout rootView;
    @BindView(R.id.search_et)
    TextView searchEt;
    @BindView(R.id.search_iv)
    ImageView searchIv;
    @BindView(R.id.search_ll)
    LinearLayout searchLl;
    @BindView(R.id.search_rl)
    RelativeLayout searchRl;
    @BindView(R.id.search_tip_iv)
    ImageView searchTipIv;
    @BindView(R.id.sel_addr_btn)
    Button selAddrBtn;
    @BindView(R.id.title_tool_ll)
    RelativeLayout titleToolLl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Presenter wiring happens before initViews because initViews already starts the
        // presenter's overlay timer.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_station_map);
        ButterKnife.bind(this);
        if (presenter != null) {
            presenter.setView((MapView) this);
            presenter.setContext(this);
        }
        initViews(savedInstanceState);
        moveToLastKnownLocation();
        loadStationsIfEmpty();
        handleReopenApp();
    }

    private void initViews(Bundle savedInstanceState) {

        // All four extras are read from getExtras() with no null check, so the activity needs an
        // intent that carries a bundle.
        orgAreaInfoList = (ArrayList<OrgAreaInfo>) getIntent().getExtras().getSerializable("orgAreaInfoList"
        );
        serviceOrderForm = (ServiceOrderForm) getIntent().getExtras().getSerializable("serviceOrderForm"
        );
        resourceType = getIntent().getExtras().getInt("resourceType"
        );
        selectedCityPosition = getIntent().getExtras().getInt("selPos"
        );

        unbinder = ButterKnife.bind(this);

        CommonUtils.setOnClickEffective(locationIv, this);
        CommonUtils.setOnClickEffective(leftLl, this);
        CommonUtils.setOnClickEffective(searchLl, this);
        CommonUtils.setOnClickEffective(cityLl, this);
        CommonUtils.setOnClickEffective(selAddrBtn, this);

        // The map view must get onCreate with the saved state before getMap() is usable.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();

        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setScaleControlsEnabled(true);

        // Icon for the user's position, centred on its coordinate; showLocation moves it, and it
        // ignores clicks so onMarkerClick never sees it.
        locationMarker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromResource(R.drawable.location_marker)));
        locationMarker.setClickable(false);

        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
        // The bounds check keeps a stale or out-of-range "selPos" from throwing; the label then
        // keeps its layout text.
        if (orgAreaInfoList != null && selectedCityPosition < orgAreaInfoList.size()) {
            OrgAreaInfo orgAreaInfo = orgAreaInfoList.get(selectedCityPosition);
            cityTv.setText(orgAreaInfo.getAreaName());
        }
        aMap.setLocationSource(this);
        aMap.setMyLocationEnabled(false);
        aMap.setMyLocationType(1);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnMapTouchListener(this);
        aMap.setOnCameraChangeListener(this);
        aMap.setInfoWindowAdapter(this);
        aMap.setOnInfoWindowClickListener(this);

        // Until a location is known the camera starts on the app's default coordinates;
        // moveToLastKnownLocation may move it again right after initViews.
        LatLng latLng = new LatLng( AppConstants.DEFAULT_LATITUDE, AppConstants.DEFAULT_LONGITUDE);
        locationMarker.setPosition(latLng);
        moveCameraTo(latLng);

        // The centre pin needs a loaded projection to turn the camera target into screen pixels,
        // so it is only created in this callback.
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                addCenterMarker();
            }
        });

        showControlsDelayed();
        aMap.setInfoWindowAdapter(this);

        // After a one-second delay the pin usually exists, so its first address can fill the info
        // window without waiting for a camera move.
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                reverseGeocodeCenter();
            }
        },1000);

        if (resourceType == 1) {
            searchEt.setHint(R.string.search_hide5_text);
            selAddrBtn.setText(R.string.sel_addr3_text);
        } else if (resourceType == 2) {
            searchEt.setHint(R.string.search_hide4_text);
            selAddrBtn.setText(R.string.sel_addr2_text);
        }
    }

    private void showControlsDelayed() {
        // The task runs off the UI thread, so the views are changed through rootView.post; the
        // null checks cover a run after the views are gone. The 1000 ms delay keeps the controls
        // hidden until the camera has been still for a second.
        presenter.startOverTimerTask(new TimerTask() {
            @Override
            public void run() {
                if(rootView != null){
                    rootView.post(new Runnable() {
                        @Override
                        public void run() {
                            if(selAddrBtn != null){
                                selAddrBtn.setVisibility(View.VISIBLE);
                            }
                            if(locationIv != null){
                                locationIv.setVisibility(View.VISIBLE);
                            }
                            if(titleToolLl != null){
                                titleToolLl.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
            }
        }, 1000L);
    }

    private void moveToLastKnownLocation() {
        // Uses the location cached by the application object; with none, the camera stays where
        // initViews put it.
        if (TTApplication.getInstance().getLocation() != null) {
            moveCameraTo(new LatLng(TTApplication.getInstance().getLocation().getLatitude(), TTApplication.getInstance().getLocation().getLongitude()));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    private void handleReopenApp() {
        Intent intent = getIntent();
        if (intent != null) {
            // Like initViews, this expects the intent to carry extras, since getExtras() is
            // dereferenced directly.
            boolean reopenApp = intent.getExtras().getBoolean("reopen_app", false);
            if (reopenApp) {
                Navigator.startMessageActivity(this);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
        // Stopping the timer keeps the controls from being re-shown while the activity is in the
        // background.
        presenter.stopOverTimerTask();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null && outState != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroy() {
        if (mapView != null) {
            mapView.onDestroy();
        }
        if (presenter != null) {
            // Detaching the view and context means presenter callbacks that arrive after
            // destruction no longer reach this activity.
            presenter.setView((MapView) null);
            presenter.setContext(null);
        }
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    protected void initInjector(AppComponent appComponent) {
        DaggerUiComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Only the closest band reacts to taps; returning true in all cases consumes the tap, so
        // the map shows no info window and does not recentre.
        if (currentZoomLevel == ZOOM_LEVEL_4) {
            Station station = (Station) marker.getObject();
            // Removing and re-adding the marker rebuilds its icon from the current order form
            // before the selection is posted.
            if (resourceType != 0) {
                stationMarkers.remove(marker);
                marker.remove();
                addStationMarker(station);
            }
            EventBusManager.getInstance().post(new SelStationEvent(station, resourceType));
        }
        return true;
    }

    @Override
    public void onClickEffective(View v) {
        switch (v.getId()) {
            case R.id.location_iv:
                moveToMyLocation();
                break;
            case R.id.left_ll:
                finish();
                break;
            case R.id.city_ll:
                if (orgAreaInfoList != null && orgAreaInfoList.size() > 0) {
                    showCityPopup(v);
                }
                break;
            case R.id.sel_addr_btn:
                // The flag is raised before confirmSelection, whose reverse geocode result is what
                // posts the event.
                selectPending = true;
                confirmSelection();
                break;
            case R.id.search_ll:
                // Search takes the city list, current city index and the order times as timestamp
                // strings, so results can be filtered to the same period.
                Navigator.startSearchMapActivity(this, orgAreaInfoList, selectedCityPosition,
                        String.valueOf(CommonUtils.toTimestamp(serviceOrderForm.getLeaveTime())), String.valueOf(CommonUtils.toTimestamp(serviceOrderForm.getArriveTime())));
                break;
        }
    }

    @Override
    public void handleItemClick(AdapterView parent, View v, int position, long id) {
    }

    public void searchLocationByName(String pName, String footerEvent) {
        // The second argument is the query's city restriction; the answer arrives in
        // onGeocodeSearched.
        GeocodeQuery query = new GeocodeQuery(pName, footerEvent);
        geocodeSearch.getFromLocationNameAsyn(query);
    }

    private void confirmSelection() {
        if (screenMarker == null) {
            selectPending = false;
            return;
        }
        LatLng latLng = screenMarker.getPosition();
        // Sorting reorders the stations list itself by distance from the pin, so index 0 is the
        // nearest station; e.g. stations 2 km and 500 m away end up with the 500 m one first.
        StationDistanceSorter.sortByDistance(stations, latLng);
        if (stations.size() > 0) {
            selectedStation = stations.get(0);
            reverseGeocodeCenter();
        } else {
            // With no stations loaded nothing is selected and a toast is shown.
            selectedStation = null;
            ToastUtil.show(R.string.network_disconnect_text);
        }
    }

    private void reverseGeocodeCenter() {
        if (screenMarker != null) {
            LatLng latLng = screenMarker.getPosition();
            LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
            // Asks for the address within a radius of 200 around the pin, answered asynchronously
            // in onRegeocodeSearched.
            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, "autonavi");
            geocodeSearch.getFromLocationAsyn(query);
        }
    }

    // Keeps the station markers in sync with the stations inside the visible map region.
    private void refreshMarkers() {

        // A band change clears every marker so all of them are rebuilt.
        if (currentZoomLevel != previousZoomLevel) {
            clearStationMarkers();
        }

        LatLngBounds region = aMap.getProjection().getVisibleRegion().latLngBounds;
        ArrayList<Station> visibleStations = new ArrayList<Station>();
        for (int i=0;i<stations.size();i++) {
            // A station whose coordinates fail to parse is skipped instead of stopping the whole
            // refresh.
            try{
                if(region.contains(new LatLng(CommonUtils.parseCoordinate(stations.get(i).getLat()), CommonUtils.parseCoordinate(stations.get(i).getLon()))))
                    visibleStations.add(stations.get(i));
            }catch (Exception e) {

            }
        }

        // With no markers on the map, every visible station simply gets one.
        if (stationMarkers.size() == 0) {
            for (Station station : visibleStations) {
                addStationMarker(station);
            }
            return;
        }

        // Markers that have left the visible region are dropped from the map and the list.
        for (Marker marker : stationMarkers) {
            if (!region.contains(marker.getPosition())) {
                stationMarkers.remove(marker);
                marker.remove();
            }
        }

        for (Station station : visibleStations) {
            boolean found = false;
            for (Marker stationMarker : stationMarkers) {
                // A station counts as drawn only when a marker sits at exactly its parsed latitude
                // and longitude; e.g. a marker at 31.2, 121.5 matches only a station whose strings
                // parse to those same doubles.
                if (stationMarker.getPosition().latitude == CommonUtils.parseCoordinate(station.getLat()) && stationMarker.getPosition().longitude == CommonUtils.parseCoordinate(station.getLon())) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                addStationMarker(station);
            }
        }
    }

    private void clearStationMarkers() {
        // Removing inside the loop works because the copy-on-write iterator walks the list as it
        // was when the loop started.
        for (Marker marker : stationMarkers) {
            stationMarkers.remove(marker);
            marker.remove();
        }
    }

    private void addStationMarker(Station station) {
        MarkerOptions markerOptions = createStationMarkerOptions(station);
        if (markerOptions != null) {
            Marker marker = aMap.addMarker(markerOptions);
            // The station is attached so onMarkerClick can read it back from the marker.
            marker.setObject(station);
            stationMarkers.add(marker);
        }
    }

    private MarkerOptions createStationMarkerOptions(Station station) {
        View v = null;
        if (resourceType != 0) {
            ImageView markIv;
            // The order's pickup and return stations use the highlighted layout; every other
            // station gets a pin coloured by its availability count.
            if (station.getStationId().equals(serviceOrderForm.getOriginalStationId()) || station.getStationId().equals(serviceOrderForm.getDestinationStationId())) {
                v = LayoutInflater.from(activity).inflate(R.layout.marker_item_sel, null);
                markIv = (ImageView) v.findViewById(R.id.marker_iv);
            } else {
                v = LayoutInflater.from(activity).inflate(R.layout.marker_item, null);
                markIv = (ImageView) v.findViewById(R.id.marker_iv);
                int count;
                // Type 1 counts vehicles and other types count parking lots; any count above zero
                // gives the green pin, zero or less the gray one.
                if (resourceType == 1) {
                    count = station.getVehicleCount();
                } else {
                    count = station.getParkingLotCount();
                }
                if (count > 0) {
                    markIv.setImageResource(R.drawable.ic_pushpin_map_gree);
                } else {
                    markIv.setImageResource(R.drawable.ic_pushpin_map_gray);
                }
            }
            TextView countTv = (TextView) v.findViewById(R.id.count_tv);
            // The number label appears only for type 1; the order-station branches below hide it
            // again.
            if (resourceType == 1) {
                countTv.setText(String.valueOf(station.getVehicleCount()));
                countTv.setVisibility(View.VISIBLE);
            } else {
                countTv.setText("");
                countTv.setVisibility(View.GONE);
            }
            // A station that is both pickup and return gets one combined icon; the two else-ifs
            // cover a station that is only one of them.
            if (station.getStationId().equals(serviceOrderForm.getOriginalStationId()) && station.getStationId().equals(serviceOrderForm.getDestinationStationId())) {
                countTv.setVisibility(View.GONE);
                markIv.setImageResource(R.drawable.ic_togeter_blue);
            } else if (station.getStationId().equals(serviceOrderForm.getOriginalStationId())) {
                countTv.setVisibility(View.GONE);
                markIv.setImageResource(R.drawable.ic_takecar_orange);
            } else if (station.getStationId().equals(serviceOrderForm.getDestinationStationId())) {
                countTv.setVisibility(View.GONE);
                markIv.setImageResource(R.drawable.ic_returncar_blue);
            }
        }

        // The inflated view is drawn to a bitmap because markers take image icons, not live views.
        Bitmap markerBitmap = CommonUtils.viewToBitmap(v);
        LatLng latLng = new LatLng(CommonUtils.parseCoordinate(station.getLat()), CommonUtils.parseCoordinate(station.getLon()));
        return new MarkerOptions().position(latLng).anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromBitmap(markerBitmap));
    }

    public void moveCameraTo(LatLng latLng) {
        if (aMap != null) {
            // Always uses the stored zoomLevel, so a jump keeps the zoom the user last set.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel));
        }
    }

    private void moveToMyLocation() {
        AMapLocation lastKnownLocation = TTApplication.getInstance().getLocation();
        // Without a cached location a failure toast is shown and the camera stays put.
        if (lastKnownLocation == null) {
            ToastUtil.show(R.string.location_fail_text);
        } else if (lastKnownLocation != null) {
            try {
                moveCameraTo(new LatLng(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude()));
            } catch (Exception ex) {

            }
        }
    }

    // Maps the current zoom to one of four marker detail levels.
    @Override
    public void onTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Reads the zoom only when the finger lifts, when a pinch or drag is complete.
            zoomLevel = aMap.getCameraPosition().zoom;
            previousZoomLevel = currentZoomLevel;
            // Worked case: zoom 10.5 falls in (9, 12], giving ZOOM_LEVEL_3; zooms below 3 or above
            // 19 match no branch and keep the previous band.
            if (3 <= zoomLevel && zoomLevel <= 6) {
                currentZoomLevel = ZOOM_LEVEL_1;
            } else if (6 < zoomLevel && zoomLevel <= 9) {
                currentZoomLevel = ZOOM_LEVEL_2;
            } else if (9 < zoomLevel && zoomLevel <= 12) {
                currentZoomLevel = ZOOM_LEVEL_3;
            } else if (12 < zoomLevel && zoomLevel <= 19) {
                currentZoomLevel = ZOOM_LEVEL_4;
            }
        }
    }

    @Override
    public void showLocation(AMapLocation location) {
        // The location marker follows every fix, while the camera moves only on the first one.
        final LatLng myLocatiton = new LatLng(location.getLatitude(), location.getLongitude());
        locationMarker.setPosition(myLocatiton);
        if (firstLocation) {
            firstLocation = false;
            // The first fix recentres only when no target city is set or the fix is in that city,
            // so it does not drag the map away from a chosen city.
            if (targetCity.equals("") || targetCity.equals(location.getCity())) {
                moveCameraTo(myLocatiton);
            }
        }
    }

    @Override
    public void showStations(List<Station> stations) {
        // Both the data and the markers are reset; an empty result leaves the map without station
        // markers.
        this.stations.clear();
        clearStationMarkers();
        if (stations.size() > 0) {
            this.stations.addAll(stations);
            refreshMarkers();
        }
    }

    @Override
    public void showNoStations() {
        clearStationMarkers();
    }

    @Override
    public void onCameraChange(CameraPosition position) {
        // Controls hide as soon as the camera starts moving; onCameraChangeFinish schedules them
        // back.
        selAddrBtn.setVisibility(View.GONE);
        locationIv.setVisibility(View.GONE);
        titleToolLl.setVisibility(View.GONE);
    }

    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        // The controls come back one second after the move ends, the markers follow the new
        // region, the pin bounces and its new address is looked up.
        showControlsDelayed();
        refreshMarkers();
        animateMarkerUp();
        reverseGeocodeCenter();
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {

    }

    @Override
    public void deactivate() {

    }

    @Override
    public View getInfoWindow(final Marker marker) {
        // A fresh view is inflated each time, and the two text fields are re-pointed at it, so
        // onRegeocodeSearched always writes into the window currently shown.
        final View view = getLayoutInflater().inflate(R.layout.marker_sel_sc, null);
        mapAddressTv = (TextView) view.findViewById(R.id.map_address);
        mapNameTv = (TextView) view.findViewById(R.id.map_name);

        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Returning null leaves getInfoWindow's view as the only window content.
        return null;
    }

    @Override
    public void onInfoWindowClick(final Marker marker) {

    }

    private void queryStations() {
        // Loads stations for the logged-in user over the order's leave and arrive period, sent as
        // timestamp strings; the three nulls are passed as they stand.
        presenter.showRecordDetail(TTApplication.getInstance().getLoginUserId(), null, null, null, String.valueOf(CommonUtils.toTimestamp(serviceOrderForm.getLeaveTime())), String.valueOf(CommonUtils.toTimestamp(serviceOrderForm.getArriveTime())));
    }

    @Override
    public void showStation(Station station) {
        if(station != null){
            // A real station is posted as the selection and closes the map; any other result only
            // recentres on its position.
            if (station.isStation()) {
                EventBusManager.getInstance().post(new SelStationEvent(station, resourceType));
                finish();
            } else {
                moveCameraTo(new LatLng(station.getLat(), station.getLon()));
            }
        }
    }

    @Override
    public void loadStationsIfEmpty() {
        // Queries only when nothing is loaded, so an existing list is not fetched again.
        if (stations.size() == 0) {
            queryStations();
        }
    }

    @Override
    public void showRoute(SelStationEvent event) {
        finish();
    }

    private void addCenterMarker() {
        // The pin is placed at the camera target's screen pixel; being positioned by pixels, it
        // stays at that point while the map moves beneath it.
        LatLng latLng = aMap.getCameraPosition().target;
        Point screenPosition = aMap.getProjection().toScreenLocation(latLng);
        final View locationMarkerView = LayoutInflater.from(activity).inflate(R.layout.marker_item, null);
        final ImageView markIv = (ImageView) locationMarkerView.findViewById(R.id.marker_iv);
        markIv.setImageResource(R.drawable.ic_pushpin_point);
        Bitmap markerBitmap = CommonUtils.viewToBitmap(locationMarkerView);
        screenMarker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromBitmap(markerBitmap)));
        screenMarker.setClickable(false);
        screenMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
        // Opening the info window here inflates it through getInfoWindow, which sets the text
        // views the geocode callback writes to.
        screenMarker.showInfoWindow();
    }

    public void animateMarkerUp() {
        if (screenMarker != null) {
            LatLng mLatLng = screenMarker.getPosition();
            // The target is the point 50 dp above the pin in screen space, converted back to a map
            // coordinate.
            Point mPoint = aMap.getProjection().toScreenLocation(mLatLng);
            mPoint.y -= CommonUtils.dp2px(50f);
            LatLng endPoint = aMap.getProjection().fromScreenLocation(mPoint);
            Animation ta = new TranslateAnimation(endPoint);
            // Jump up and fall back down
            ta.setInterpolator(new Interpolator() {
                @Override
                public float getInterpolation(float input) {
                    // Worked values: inputs 0, 0.25, 0.5, 0.75 and 1 give 0, 0.375, 0.5, about
                    // 0.067 and 0, so the pin climbs halfway toward the target and drops back to
                    // where it started within the 600 ms.
                    if (input <= 0.5) {
                        return (float) (0.5 - 2 * (0.5 - input) * (0.5 - input));
                    } else {
                        return (float) (0.5 - Math.sqrt((input - 0.5f) * (1.5f - input)));
                    }
                }
            });
            ta.setDuration(600);
            screenMarker.setAnimation(ta);
            screenMarker.startAnimation();
        } else {
            Log.e("amap", "screenMarker is null");
        }
    }


    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // Any code other than 1000 is treated as a failed request.
        if (i != 1000) {
            ToastUtil.show(R.string.error_network);
        } else {
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                    && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {

                String addressName = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                reverseGeocodedStation.setAddress(addressName);

                List<PoiItem> poiItems = regeocodeResult.getRegeocodeAddress().getPois();
                if (poiItems != null && poiItems.size() > 0) {
                    // The title of the first nearby point of interest becomes the window's name,
                    // and the address line shows the formatted address.
                    mapAddressTv.setText(poiItems.get(0).getSnippet());
                    mapNameTv.setText(poiItems.get(0).getTitle());
                    mapAddressTv.setText(addressName);
                }
                // The address is stored with the pin's coordinates, so the selection event carries
                // both the place and its text.
                LatLng latLng = screenMarker.getPosition();
                reverseGeocodedStation.setLat(latLng.latitude);
                reverseGeocodedStation.setLon(latLng.longitude);
                LogUtil.debug(TAG, "" + regeocodeResult.toString());
                // Only a reply that follows the select button posts the selection, pairing the
                // nearest station from confirmSelection with this address.
                if (selectPending) {
                    EventBusManager.getInstance().post(new SelStationEvent(selectedStation, reverseGeocodedStation, resourceType));
                    selectPending = false;
                }
            } else {
                ToastUtil.show(R.string.no_result);
            }
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        // Same rule as the reverse geocode: any code other than 1000 shows a network error.
        if (rCode != 1000) {
            ToastUtil.showText(getString(R.string.error_network));
        } else {
            if (result != null && result.getGeocodeAddressList() != null
                    && result.getGeocodeAddressList().size() > 0) {
                // Only the first match is used, and the camera jumps there at the current zoom.
                GeocodeAddress address = result.getGeocodeAddressList().get(0);
                moveCameraTo(new LatLng(address.getLatLonPoint().getLatitude(), address.getLatLonPoint().getLongitude()));
            } else {
                ToastUtil.show(R.string.no_result);
            }
        }
    }

    private void showCityPopup(View v) {
        // The popup is built once, with city names taken from the list at that moment; later opens
        // reuse it.
        if (cityPopupWindow == null) {
            List<String> cities = new ArrayList<String>();
            for (OrgAreaInfo i : orgAreaInfoList) {
                cities.add(i.getAreaName());
            }
            cityPopupWindow = new StringPopupWindow(this,
                    screenWidth, screenHeight / 2, cities,
                    new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent,
                                                View view, int position, long id) {
                            // Choosing a city updates the stored index and label, then geocodes
                            // the city name, limited by its area id, to move the map there.
                            OrgAreaInfo info = orgAreaInfoList.get(position);
                            selectedCityPosition = position;
                            cityTv.setText(info.getAreaName());
                            searchLocationByName(info.getAreaName(), info.getAreaId());
                            cityPopupWindow.dismiss();
                        }
                    }
            );
            cityPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // The arrow goes back down whenever the popup closes, however it was closed.
                    cityArrowIv.setImageResource(R.drawable.nav_arrow_down);
                }
            });
        }
        cityArrowIv.setImageResource(R.drawable.nav_arrow_up);
        // Worked case: a 1080 px wide screen and a 200 px wide city box give 360 - 200 = 160 px of
        // horizontal offset.
        int xOffset = screenWidth / 3 - cityLl.getWidth();
        cityPopupWindow.toggleWithXOffset(v, xOffset);
    }

}
