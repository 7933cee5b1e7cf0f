/*
 * Shows one vehicle's position on an AMap map. The vehicle and the isShowTitle flag come from the
 * launching intent; the plate number titles the toolbar, and the presenter is asked for the
 * vehicle's details by its id. showVehicle, given the loaded vehicle, converts its GPS position to
 * map coordinates, adds a marker titled with the plate and centres the camera on it. The custom
 * info window and the marker and map listeners are installed only when isShowTitle is true.
 */
package cn.com.talnobex.evcar.ui.station;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.component.AppComponent;
import cn.com.talnobex.evcar.component.DaggerUiComponent;
import cn.com.talnobex.evcar.network.response.entity.Vehicle;
import cn.com.talnobex.evcar.presenter.VehicleInfoPresenter;
import cn.com.talnobex.evcar.ui.BaseIIActivity;
import cn.com.talnobex.evcar.ui.view.TTToolbar;
import cn.com.talnobex.evcar.view.VehicleDetailView;
import cn.com.talnobex.evcharge.util.JsonUtil;
import cn.com.talnobex.evcharge.util.LogUtil;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

public class MapDisplayActivity extends BaseIIActivity<VehicleInfoPresenter> implements VehicleDetailView,
        AMap.InfoWindowAdapter, AMap.OnMapClickListener,
        AMap.OnMarkerClickListener {


    private AMap aMap;
    @BindView(R.id.map_view)
    TextureMapView mapView;
    @BindView(R.id.top_bar)
    TTToolbar topBar;
    private Marker stationMarker;
    private Vehicle vehicle;
    private boolean showTitle = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is wired before the layout is set; views are bound later in initViews.
        if (presenter != null) {
            presenter.setView(this);
            presenter.setContext(this);
        }
        setContentView(R.layout.activity_map_disp);
        initViews(savedInstanceState);
    }

    private void initViews(Bundle savedInstanceState) {
        ButterKnife.bind(this);

        vehicle = (Vehicle) getIntent().getExtras().getSerializable("vehicle");
        LogUtil.d("MapDisplayActivity", JsonUtil.getInstance().toJson(vehicle));
        // Decides whether the info window adapter and click listeners are installed below.
        showTitle = getIntent().getExtras().getBoolean("isShowTitle");
        if (vehicle != null){
            topBar.setTitle(vehicle.getPlateNumber());
        }
        topBar.setLeftIcon(R.drawable.ic_left, this);
        topBar.show();
        // The map view needs onCreate before getMap is called.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        if (showTitle) {
            aMap.setOnMarkerClickListener(this);
            aMap.setOnMapClickListener(this);
            aMap.setInfoWindowAdapter(this);
        }
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        aMap.getUiSettings().setZoomControlsEnabled(true);
        // Requests the vehicle's details; the intent must carry a vehicle for this to work.
        presenter.showInfo(vehicle.getVehicleId());
    }

    /**
     * Lifecycle calls are forwarded to the map view, as the AMap SDK requires.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }


    @Override
    public void onClickEffective(View v) {
        switch (v.getId()) {
            case R.id.left_ll:
                finish();
                break;
        }
    }

    @Override
    protected void initInjector(AppComponent appComponent) {
        DaggerUiComponent.builder().initialize(appComponent).build().inject(this);
    }


    /**
     * The position comes from showVehicle's argument, but the marker title uses the vehicle read
     * from the intent. The GPS fix is converted to AMap's coordinate system first, then the camera
     * jumps to it at zoom 15.
     */
    private void addVehicleMarker(double lat, double lon) {
        LatLng latLng = new LatLng(lat, lon);
        CoordinateConverter converter  = new CoordinateConverter(this);
        converter.from(CoordinateConverter.CoordType.GPS);
        converter.coord(latLng);
        latLng = converter.convert();
        LogUtil.d("setMarkers", JsonUtil.getInstance().toJson(latLng));
        MarkerOptions markerOption = new MarkerOptions();
        View mView = getLayoutInflater().inflate(R.layout.marker_icon, null);
        ImageView imageView = (ImageView) mView.findViewById(R.id.icon_iv);
        imageView.setImageResource(R.drawable.icon_gcoding);
        markerOption.title(vehicle.getPlateNumber())
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromView(mView));
        markerOption.position(latLng);
        stationMarker = aMap.addMarker(markerOption);
        moveCameraTo(latLng);
    }

    private void moveCameraTo(LatLng latLng) {
        if (aMap != null) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
        }
    }

    /**
     * Builds a window that shows the marker title and hides the map_sel_ll section; it is used
     * only when isShowTitle installed this adapter.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        View mView = getLayoutInflater().inflate(R.layout.marker_disp, null);

        TextView addressView = (TextView) mView.findViewById(R.id.map_address);
        String address = marker.getTitle();
        if (address != null){
            addressView.setText(address);
        }
        mView.findViewById(R.id.map_sel_ll).setVisibility(View.GONE);
        return mView;


    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }


    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }


    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public void showVehicle(Vehicle vehicle) {
        addVehicleMarker(vehicle.getLat(), vehicle.getLon());
    }
}
