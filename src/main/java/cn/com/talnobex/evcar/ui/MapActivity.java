/*
 * Shows a map of charging stations on which the user picks a pickup station, a return station and
 * times, then asks the presenter for availability (ATP) data, price quotes and order submission.
 * Each finished camera move runs refreshStationMarkers, which keeps markers only for stations
 * inside the visible bounds and then calls refreshAvailability to request ATP for marked stations
 * missing from the cache. Results come back through MainView callbacks such as showAtpInfo,
 * showPriceOd and showOrders. The activity shares state across these paths: selectionMode picks
 * which side (pickup or return) is being edited, orderForm holds the chosen station ids and time
 * strings, and the two ATP caches decide each marker's icon. mapLevel, derived from the zoom on
 * each touch-up, decides whether markers get detailed icons or are all rebuilt.
 */
package cn.com.talnobex.evcar.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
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
import cn.com.talnobex.evcar.api.TTApiClient;
import cn.com.talnobex.evcar.component.AppComponent;
import cn.com.talnobex.evcar.component.DaggerUiComponent;
import cn.com.talnobex.evcar.event.ExitAppEvent;
import cn.com.talnobex.evcar.event.NumberHolder;
import cn.com.talnobex.evcar.event.SelStationEvent;
import cn.com.talnobex.evcar.entity.BltOptLog;
import cn.com.talnobex.evcar.presenter.ChargePresenter;
import cn.com.talnobex.evcar.view.MainView;
import cn.com.talnobex.evcharge.StationDistanceSorter;
import cn.com.talnobex.evcharge.util.AppConstants;
import cn.com.talnobex.evcharge.util.AtpUtils;
import cn.com.talnobex.evcharge.util.CommonUtils;
import cn.com.talnobex.evcharge.util.DoubleClickExitHelper;
import cn.com.talnobex.evcharge.util.JsonUtil;
import cn.com.talnobex.evcharge.util.LogUtil;
import cn.com.talnobex.evcharge.util.PermissionCallback;
import cn.com.talnobex.evcharge.util.PermissionHelper;
import cn.com.talnobex.evcharge.util.PrefsUtil;
import cn.com.talnobex.evcharge.util.ToastUtil;
import cn.com.talnobex.evcharge.util.UpdateHelper;
import cn.com.talnobex.evcar.network.EventBusManager;
import cn.com.talnobex.evcar.network.request.ServiceOrderForm;
import cn.com.talnobex.evcar.network.response.VersionInfoResp;
import cn.com.talnobex.evcar.network.response.entity.AtpInfo;
import cn.com.talnobex.evcar.network.response.entity.PriceODInfo;
import cn.com.talnobex.evcar.network.response.entity.RedPacketInfo;
import cn.com.talnobex.evcar.network.response.entity.ServiceOrder;
import cn.com.talnobex.evcar.network.response.entity.Station;
import cn.com.talnobex.evcar.network.response.entity.UserAuthType;
import cn.com.talnobex.evcar.network.response.entity.UserInfo;
import cn.com.talnobex.evcar.network.response.entity.VehicleTypeInfo;
import cn.com.talnobex.evcar.ui.view.dialog.RedPacketDialog;
import cn.com.talnobex.evcar.ui.view.dialog.TimePopupWindow;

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
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.qhutch.bottomsheetlayout.BottomSheetLayout;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The presenter reports results through the MainView callbacks below. The AMap listener interfaces
 * route taps, camera moves and geocode results back into the same marker and selection state.
 */
public class MapActivity extends BaseIIActivity<ChargePresenter> implements MainView, AMap.InfoWindowAdapter,
        AMap.OnCameraChangeListener, AMap.OnInfoWindowClickListener, AMap.OnMapTouchListener, AMap.OnMarkerClickListener,
        LocationSource, GeocodeSearch.OnGeocodeSearchListener {

    private static final String TAG = MapActivity.class.getSimpleName();
    /**
     * Created from mapView in initViews. moveCameraTo checks it for null so calls made before the
     * map exists do nothing.
     */
    private AMap aMap;
    private DoubleClickExitHelper exitHelper;// 双击退出helper
    private GeocodeSearch geocodeSearch;
    /**
     * Starts empty. While it stays empty, showLocation always centres on the device position and
     * never on geocodeLatLng.
     */
    private String city = "";// 当前地图中心点城市
    /**
     * One-shot flag: only the first position delivered to showLocation moves the camera and picks
     * default stations; later ones only move the location marker.
     */
    private boolean firstLocation = true;// 定位首次成功后移动位置到定位点
    /**
     * One-shot flag: refreshStationMarkers picks default stations the first time any station falls
     * inside the visible bounds, then clears this flag.
     */
    private boolean initialLoad = true;// 初始加载标志
    /**
     * Set by showRetry and cleared once the red packet dialog is actually shown, so the dialog
     * appears at most once per showRetry.
     */
    private boolean pendingRedPacket = false;// 是否激活了等待显示红包标志
    /**
     * Filled by onGeocodeSearched from the first geocode address. showLocation uses it instead of
     * the device position when city is non-empty and differs from the position's city.
     */
    private LatLng geocodeLatLng; // 地址位置转换后的点
    /**
     * Starts at 15 and is refreshed only on touch-up in onTouch. moveCameraTo reuses it, so
     * programmatic moves keep the zoom of the last gesture.
     */
    private float zoomLevel = 15;// 地图缩放级别值
    private Marker myLocationMarker;
    private Marker pinMarker;

    /**
     * Zoom bands computed in onTouch: zoom 3–6 gives LEVEL_1, above 6 up to 9 gives LEVEL_2, above
     * 9 up to 12 gives LEVEL_3, and above 12 up to 19 gives LEVEL_4. Only LEVEL_4 allows marker
     * taps and detailed marker icons.
     */
    private static final int LEVEL_1 = 1;
    private static final int LEVEL_2 = 2;
    private static final int LEVEL_3 = 3;
    private static final int LEVEL_4 = 4;
    /**
     * Both levels start at LEVEL_4. onTouch copies mapLevel into previousMapLevel before
     * recomputing it, and refreshStationMarkers clears every marker whenever the two differ.
     */
    private int mapLevel = LEVEL_4;// 地图级别
    private int previousMapLevel = LEVEL_4;// 之前的地图级别

    /**
     * Copy-on-write list, so the loops that remove markers while iterating walk a snapshot. They
     * do not throw ConcurrentModificationException, and markers re-added during a loop are not
     * visited again in that same loop.
     */
    private List<Marker> stationMarkers = new CopyOnWriteArrayList<>();// 创建一个线程安全的list集合
    /**
     * The full list from the last showStations call. Only stations inside the visible bounds get
     * markers.
     */
    private ArrayList<Station> stations = new ArrayList<>();// 地图中心附近站点列表
    /**
     * Two levels of keys: serviceType, then stationId, mapping to AtpInfo. Pickup-side data is
     * stored here and return-side data in endAtpCache. cacheAtpInfo adds an entry only when none
     * exists for that type and station.
     */
    private Map<Integer, Map<String, AtpInfo>> startAtpCache = new ConcurrentHashMap<>();// 创建一个线程安全的map集合
    private Map<Integer, Map<String, AtpInfo>> endAtpCache = new ConcurrentHashMap<>();// 创建一个线程安全的map集合
    private ArrayList<VehicleTypeInfo> vehicleTypes = new ArrayList<>();
    private ArrayList<VehicleTypeInfo> parkerTypes = new ArrayList<>();
    /**
     * Draft order shared by the pickers, price quotes and submitOrder. An empty or null station id
     * or time means that field is not chosen yet.
     */
    private ServiceOrderForm orderForm = new ServiceOrderForm();
    private ArrayList<ServiceOrder> serviceOrders = new ArrayList<>();
    private TimePopupWindow timePopup;// 订单时间选择弹出窗口
    /**
     * Service type of the chosen vehicle type. It is sent with quotes and orders and also selects
     * the inner ATP map, so changing it can make cached stations look uncached.
     */
    private int serviceType = 1;// 服务类型
    /**
     * Set to 1 by resetStartSelection and to 2 by resetEndSelection. It decides which text view,
     * time field, ATP cache and marker colouring the shared handlers use.
     */
    private int selectionMode = 1;// 选择模式:0未选中,1选中取车站,2选中还车站
    private Station startStation;
    private Station endStation;
    /**
     * Index into vehicleTypes, set by showStatus. getCarTypeIconRes also uses it modulo 5 to pick
     * an icon.
     */
    private int selectedCarIndex = 0;
    private UpdateHelper updateHelper;
    /**
     * Makes sure the order icon animation plays once per run of active orders rather than on every
     * order poll. showOrders, showEmpty and onStop3 reset it.
     */
    private boolean orderPromptShown = false;
    private List<UserAuthType> userAuthTypes;
    private RedPacketDialog redPacketDialog;
    private List<RedPacketInfo> redPackets;
    /**
     * Time of the last back press that showed the exit toast; onKeyDown compares it against a 2000
     * ms window.
     */
    private long lastBackPressTime = 0;
    /**
     * Counts ATP load completions since the last success or mode reset. showComplete only requests
     * again while the count is below 3.
     */
    private int retryCount = 0;

    @BindView(R.id.map_view)
    TextureMapView mapView;
    @BindView(R.id.personal_iv)
    ImageButton personalIv;
    @BindView(R.id.search_iv)
    ImageButton searchIv;
    @BindView(R.id.location_iv)
    ImageButton locationIv;
    @BindView(R.id.start_station_tv)
    TextView startStationTv;
    @BindView(R.id.start_station_time_tv)
    TextView startStationTimeTv;
    @BindView(R.id.start_station_iv)
    ImageView startStationIv;
    @BindView(R.id.start_station_time_ll)
    LinearLayout startStationTimeLl;
    @BindView(R.id.end_station_tv)
    TextView endStationTv;
    @BindView(R.id.end_station_time_tv)
    TextView endStationTimeTv;
    @BindView(R.id.end_station_iv)
    ImageView endStationIv;
    @BindView(R.id.end_station_time_ll)
    LinearLayout endStationTimeLl;
    @BindView(R.id.car_type_iv)
    ImageView carTypeIv;
    @BindView(R.id.car_type_tv)
    TextView carTypeTv;
    @BindView(R.id.arr_iv)
    ImageView arrIv;
    @BindView(R.id.car_type_ll)
    RelativeLayout carTypeLl;
    @BindView(R.id.price1_tv)
    TextView price1Tv;
    @BindView(R.id.price2_tv)
    TextView price2Tv;
    @BindView(R.id.price3_tv)
    TextView price3Tv;
    @BindView(R.id.price4_tv)
    TextView price4Tv;
    @BindView(R.id.sub_btn)
    LinearLayout subBtn;
    @BindView(R.id.sub_rl)
    RelativeLayout subRl;
    @BindView(R.id.total_amount_tv)
    TextView totalAmountTv;
    @BindView(R.id.time_bg_iv)
    ImageView timeBgIv;
    /**
     * Holds the binding made in initViews; onDestroy releases it.
     */
    Unbinder unbinder;
    @BindView(R.id.tool_rl)
    RelativeLayout toolRl;
    @BindView(R.id.start_dis_tv)
    TextView startDisTv;
    @BindView(R.id.end_dis_tv)
    TextView endDisTv;
    @BindView(R.id.order_info_ll)
    LinearLayout orderInfoLl;
    @BindView(R.id.bottomSheetLayout)
    BottomSheetLayout bottomSheetLayout;
    @BindView(R.id.order_iv)
    ImageView orderIv;
    @BindView(R.id.tip_start_ll)
    LinearLayout tipStartLl;
    @BindView(R.id.tip_end_ll)
    LinearLayout tipEndLl;
    @BindView(R.id.root_view)
    LinearLayout rootView;
    @BindView(R.id.red_picket_iv)
    ImageView redPicketIv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. initViews creates aMap, which moveToCachedLocation needs, and
        // creates updateHelper, which onStart3 uses. The presenter must already have this view
        // before onStart3 requests stations.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        ButterKnife.bind(this);

        if (presenter != null) {
            presenter.setView(this);
            presenter.setContext(this);
        }

        initViews(savedInstanceState);
        moveToCachedLocation();
        // Starts the station request and replays stored operation logs as soon as the activity is
        // created.
        onStart3();
        checkReopenApp();
    }

    private void initViews(Bundle savedInstanceState) {

        unbinder = ButterKnife.bind(this);

        // Default times: leave is now plus 5 minutes and arrive is leave plus 1 hour. For example,
        // opening at 10:00 gives 10:05 and 11:05. The same formatted strings go into the views and
        // into orderForm, so quotes and pickers read identical values.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MINUTE, 5);
        String leaveTime = CommonUtils.formatTime(cal.getTimeInMillis());
        startStationTimeTv.setText(leaveTime);
        cal.add(Calendar.HOUR_OF_DAY, 1);
        String arriveTime = CommonUtils.formatTime(cal.getTimeInMillis());
        endStationTimeTv.setText(arriveTime);
        orderForm.setLeaveTime(leaveTime);
        orderForm.setArriveTime(arriveTime);

        // Every price line shows a zero amount until showPriceOd delivers a quote.
        String priceText = CommonUtils.formatPrice(0);
        totalAmountTv.setText(String.format(getString(R.string.total_amount2_text), priceText));
        price1Tv.setText(String.format(getString(R.string.price2_text), priceText));
        price2Tv.setText(String.format(getString(R.string.price3_text), priceText));
        price3Tv.setText(String.format(getString(R.string.price4_text), priceText));
        price4Tv.setText(String.format(getString(R.string.price5_text), priceText));

        exitHelper = new DoubleClickExitHelper(this);

        // 初始化各按钮监听
        CommonUtils.bindClick(locationIv, this);
        CommonUtils.bindClick(personalIv, this);
        CommonUtils.bindClick(searchIv, this);
        CommonUtils.bindClick(carTypeLl, this);
        CommonUtils.bindClick(tipStartLl, this);
        CommonUtils.bindClick(tipEndLl, this);
        CommonUtils.bindClick(subBtn, this);
        CommonUtils.bindClick(startStationTv, this);
        CommonUtils.bindClick(endStationTv, this);
        CommonUtils.bindClick(orderIv, this);
        CommonUtils.bindClick(startStationTimeLl, this);
        CommonUtils.bindClick(endStationTimeLl, this);
        CommonUtils.bindClick(toolRl, this);
        CommonUtils.bindClick(redPicketIv, this);

        // Booking stays disabled until selectStation or selectDefaultStations sets a station.
        subBtn.setEnabled(false);
        subRl.setEnabled(false);
        // 初始化位置查询对象
        geocodeSearch = new GeocodeSearch(activity);
        geocodeSearch.setOnGeocodeSearchListener(this);

        // 地图初始化
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setScaleControlsEnabled(true);

        // 定位点标志
        myLocationMarker = aMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.location_marker)));
        myLocationMarker.setClickable(false);

        // 大头针标志
        pinMarker = aMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.ic_pushpin_point)));
        pinMarker.setClickable(false);

        // 定位事件注册
        aMap.setLocationSource(this);
        aMap.setMyLocationEnabled(false);
        aMap.setMyLocationType(AMap.LOCATION_TYPE_SHOW);
        // 地图事件注册
        aMap.setOnMarkerClickListener(this);
        aMap.setOnMapTouchListener(this);
        aMap.setOnCameraChangeListener(this);
        aMap.setInfoWindowAdapter(this);
        aMap.setOnInfoWindowClickListener(this);

        // 设置定位位置标志
        LatLng latLng = new LatLng(AppConstants.DEFAULT_LATITUDE, AppConstants.DEFAULT_LONGITUDE);
        myLocationMarker.setPosition(latLng);

        // 移动地图到当前位置
        moveCameraTo(latLng);

        // The sheet opens expanded. The arrow flips at half progress, so 0.5 or more shows the
        // down arrow and anything less shows the up arrow.
        bottomSheetLayout.expand();
        bottomSheetLayout.setOnProgressListener(new BottomSheetLayout.OnProgressListener() {
            @Override
            public void onProgress(float progress) {
                if (progress >= 0.5) {
                    arrIv.setImageResource(R.drawable.bg_index_order_arrowdown);
                } else {
                    arrIv.setImageResource(R.drawable.bg_index_order_arrowup);
                }
            }
        });

        // Must exist before onStart3 runs at the end of onCreate, which calls checkUpdate on it.
        updateHelper = new UpdateHelper();
    }

    /**
     * 是否需要第一次进入应用的引导页面
     *
     * @return true or false
     */
    private boolean needFirstGuide() {
        // Only the stored value "1" suppresses the guide, so a missing preference also returns
        // true.
        return !"1".equals(PrefsUtil.getString(this, "evcat_data", "first_guide"));
    }

    private void moveToCachedLocation() {
        // Does nothing when the application has no last position; initViews has already centred on
        // the default coordinates.
        if (TTApplication.getInstance().getLocation() != null) {
            // 使用应用中最近一次成功定位的位置加在地图
            moveCameraTo(new LatLng(TTApplication.getInstance().getLocation().getLatitude(), TTApplication.getInstance().getLocation().getLongitude()));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        // Asks for permissions on every resume and starts location only if they are granted. The
        // refresh timer starts regardless; onPause pauses location and stops the timer, so both
        // run only while the activity is in the foreground.
        PermissionHelper.requestLocationAndStoragePermission(this, new PermissionCallback() {
            @Override
            public void onResult(boolean granted) {
                if (granted) {
                    TTApplication.getInstance().startLocation();
                }
            }
        });
        startRefreshTimer();
    }

    private void checkReopenApp() {
        Intent intent = getIntent();
        // A launch intent with the "reopen_app" extra set sends the user straight on to the
        // message screen.
        if (intent != null && intent.getBooleanExtra("reopen_app", false)) {
            Navigator.startMessageActivity(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
        TTApplication.getInstance().pauseLocation();
        presenter.stopTimerTask();
    }

    /**
     * 开启定时刷新任务
     */
    private void startRefreshTimer() {
        // Passes a 15000 ms value to presenter.startTimerTask. Each run checks login first, so a
        // logged-out user triggers no presenter.showText call.
        presenter.startTimerTask(new TimerTask() {
            @Override
            public void run() {
                if (TTApplication.getInstance().isLoggedIn()) {
                    presenter.showText(TTApplication.getInstance().getLoginUserId());
                }
            }
        }, 15000);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view gets the state only when both it and the bundle exist; the share API always
        // receives it.
        if (mapView != null && outState != null) {
            mapView.onSaveInstanceState(outState);
        }
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        // The map is destroyed first, then the presenter's view and context are cleared before
        // location, the binding and the share API are released.
        if (mapView != null) {
            mapView.onDestroy();
        }

        if (presenter != null) {
            presenter.setView(null);
            presenter.setContext(null);
        }
        unbinder.unbind();

        TTApplication.getInstance().releaseLocationService();
        UMShareAPI.get(this).release();
        super.onDestroy();
    }

    @Override
    protected void initInjector(AppComponent appComponent) {
        DaggerUiComponent.builder()
                .initialize(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Marker 点击事件回调 <br>
     * 返回 true表示事件消费，将不会触发默认行为。<br>
     * 地图中心点显示为定位点
     *
     * @param marker 被点击的站点Marker对象
     * @return boolean Marker 被点击事件是否被消费
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Below LEVEL_4 the tap is still consumed (the method returns true) but changes nothing.
        // At LEVEL_4 the tapped station becomes the pickup or return station, depending on
        // selectionMode.
        if (mapLevel == LEVEL_4) {
            // 获取被点击的Marker对应的站点，然后选中需选择取还车站点选中指定站点
            Station station = (Station) marker.getObject();
            // Marker icons are fixed bitmaps, so the tapped marker is removed and recreated to
            // pick up its new selected icon.
            selectStation(station);
            // 判断当前站点Marker是否选中，如是，则将Marker重新创建绘制
            if (selectionMode != 0) {
                // 从站点Marker数组中移除选中的站点
                stationMarkers.remove(marker);
                // 从地图上移除该Marker(Marker对象不能再被复用)
                marker.remove();
                // 重新生成并加载Marker到地图上
                addStationMarker(station);
            }

            // If the time popup is open, reloads its ATP data for the newly chosen station.
            if (selectionMode == 1) {
                updateStartTimeInfo();
            } else if (selectionMode == 2) {
                updateEndTimeInfo();
            }
        }


        return true;
    }

    /**
     * 选中指定站点
     *
     * @param station 要选中的站点
     */
    private void selectStation(Station station) {
        // 设置取还车选中状态和站点
        if (selectionMode == 1) {
            startStationTv.setText(station.getStationName());
            orderForm.setOriginalStationId(station.getStationId());
            refreshStationMarker(startStation.getStationId());
            refreshStationMarker(endStation.getStationId());
            startStation = station;
        } else if (selectionMode == 2) {
            endStationTv.setText(station.getStationName());
            orderForm.setDestinationStationId(station.getStationId());
            refreshStationMarker(startStation.getStationId());
            refreshStationMarker(endStation.getStationId());
            endStation = station;
        }

        // 启用预订按钮
        subBtn.setEnabled(true);
        subRl.setEnabled(true);
        // 计价试算
        requestPriceQuote();

        // 刷新站点距离
        refreshDistances();
    }

    /**
     * 刷新站点距离
     */
    private void refreshDistances() {
        // Both labels are recomputed because either station may have changed.
        StationDistanceSorter.showDistance(activity, startStation, startDisTv);
        StationDistanceSorter.showDistance(activity, endStation, endDisTv);
    }


    /**
     * Click entry point for every view registered with bindClick in initViews.
     */
    @Override
    public void onClickEffective(View v) {
        switch (v.getId()) {
            case R.id.start_station_tv:// 选择取车站点
                chooseStartStation(true);
                break;
            case R.id.end_station_tv:// 选择还车站点
                chooseEndStation(true);
                break;
            case R.id.start_station_time_ll:// 选择取车时间
                showStartTimePicker();
                break;
            case R.id.end_station_time_ll:// 选择还车时间
                showEndTimePicker();
                break;
            case R.id.sub_btn:// 预订按钮点击
                // Logged-in users trigger presenter.showMessage. Actual submission happens in
                // submitOrder, which showUserInfo calls when the PIN status is 1.
                if (Navigator.checkLoggedIn(activity)) {
                    presenter.showMessage(TTApplication.getInstance().getLoginUserId());
                }
                break;
            case R.id.red_picket_iv:
                Navigator.startServiceProductListActivity(activity);
                break;
            case R.id.location_iv:// 定位按钮
                moveToMyLocation();
                break;
            case R.id.personal_iv:// 个人中心按钮
                Navigator.startPersonalActivity(activity, null, 0);
                break;
            case R.id.search_iv:// 查询按钮
                Navigator.startSearchMapActivity(this, null, 0, null, null);
                break;
            case R.id.car_type_ll:// 车辆类型选择按钮
                // Only the pickup side has a vehicle type choice. If the types are not loaded yet,
                // it calls presenter.setLoading(true) instead of opening the picker.
                if (selectionMode == 1) {
                    if (vehicleTypes.size() > 0) {
                        Navigator.startVehicleTypeActivity(this, vehicleTypes, selectedCarIndex);
                    } else {
                        presenter.setLoading(true);
                    }
                }
                break;
            case R.id.tip_start_ll:// 顶部取车提示点击
                // Passing false switches to the pickup side without clearing the chosen station
                // before the search screen opens.
                chooseStartStation(false);
                Navigator.startSearchActivity(this, selectionMode, null, null);
                break;
            case R.id.tip_end_ll:// 顶部还车提示点击
                chooseEndStation(false);
                Navigator.startSearchActivity(this, selectionMode, null, null);
                break;
            case R.id.order_iv:// 订单图标
                // The order list opens only while some order still has status 3; otherwise the
                // stale icon is hidden.
                if (hasActiveOrder()) {
                    Navigator.startOrderExeListActivity(this, serviceOrders, 0, null, 0);
                } else {
                    orderIv.setVisibility(View.GONE);
                }
                break;
            case R.id.tool_rl:
                if (bottomSheetLayout.isExpended()) {
                    bottomSheetLayout.collapse();
                } else {
                    bottomSheetLayout.expand();
                }
                break;

        }
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        // Checks run in a fixed order: pickup station, leave time, return station, arrive time.
        // The first field that is null or empty shows its toast and stops submission.
        if (!Navigator.checkLoggedIn(this)) {
            return;
        }

        // 提交普通订单
        orderForm.setUserId(TTApplication.getInstance().getLoginUserId());
        if (orderForm.getOriginalStationId() == null || orderForm.getOriginalStationId().equals("")) {
            ToastUtil.showToast(R.string.sel_start_station_text);
            return;
        }
        if (orderForm.getLeaveTime() == null || orderForm.getLeaveTime().equals("")) {
            ToastUtil.showToast(R.string.sel_start_time_text);
            return;
        }
        if (orderForm.getDestinationStationId() == null || orderForm.getDestinationStationId().equals("")) {
            ToastUtil.showToast(R.string.sel_end_station_text);
            return;
        }
        if (orderForm.getArriveTime() == null || orderForm.getArriveTime().equals("")) {
            ToastUtil.showToast(R.string.sel_end_time_text);
            return;
        }
        orderForm.setServiceType(serviceType);
        presenter.submitOrder(orderForm);
    }

    /**
     * 计算价格
     */
    private void requestPriceQuote() {
        // Runs the same four checks as submitOrder, but silently. A logged-out user or an
        // incomplete form just keeps the previous price text.
        if (TTApplication.getInstance().isLoggedIn()) {
            orderForm.setUserId(TTApplication.getInstance().getLoginUserId());
            if (orderForm.getOriginalStationId() == null || orderForm.getOriginalStationId().equals("")) {
                return;
            }
            if (orderForm.getLeaveTime() == null || orderForm.getLeaveTime().equals("")) {
                return;
            }
            if (orderForm.getDestinationStationId() == null || orderForm.getDestinationStationId().equals("")) {
                return;
            }
            if (orderForm.getArriveTime() == null || orderForm.getArriveTime().equals("")) {
                return;
            }
            orderForm.setServiceType(serviceType);
            presenter.submitSpOrder(orderForm);
        }
    }

    /**
     * 显示取车时间选择弹出窗口
     */
    private void showStartTimePicker() {
        // 选中取车
        resetStartSelection();
        // 重新加载ATP信息
        refreshAvailability();
        // 获取取车站点的ATP数据
        AtpInfo atpInfo = AtpUtils.getAtpInfo(startAtpCache, serviceType, orderForm.getOriginalStationId());
        LogUtil.debug(TAG, "clickStartTime=====" + JsonUtil.getInstance().toJson(atpInfo));
        showTimePicker(atpInfo, R.string.sel_take_time_text);
    }

    /**
     * 显示还车时间选择弹出窗口
     */
    private void showEndTimePicker() {
        // 选中还车
        resetEndSelection();
        // 重新加载ATP信息
        refreshAvailability();
        // Reads return-side ATP for the destination station from endAtpCache.
        AtpInfo atpInfo = AtpUtils.getAtpInfo(endAtpCache, serviceType, orderForm.getDestinationStationId());
        showTimePicker(atpInfo, R.string.sel_return_time_text);
    }

    /**
     * 重置取车相关显示
     */
    private void chooseStartStation(boolean resetAll) {
        // With resetAll, the pickup choice is cleared and booking is disabled. zoomLevel only
        // changes on touch-up, so the zoom-out check uses the last gesture's zoom; 12 or less
        // jumps to 15.
        if (resetAll) {
            // 若当前缩放大级别<=12则回到15
            if (zoomLevel <= 12) {
                aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
            }
            startStationTv.setText(R.string.sel_start_station_text);
            // 刷新选中的站点Marker
            refreshStationMarker(orderForm.getOriginalStationId());
            orderForm.setOriginalStationId("");
            subBtn.setEnabled(false);
            subRl.setEnabled(false);
        }

        // 选中取车
        resetStartSelection();
        // 重新加载ATP信息
        refreshAvailability();
    }

    /**
     * 重置取车相关显示
     */
    private void resetStartSelection() {
        // Highlights the pickup row in blue and greys the return row. Markers are always rebuilt,
        // because their green or gray colour comes from the pickup cache and leave time in this
        // mode.
        startStationIv.setImageResource(R.drawable.ic_order_takecar);
        startStationTimeTv.setTextColor(ContextCompat.getColor(activity, R.color.textColorBlue2));
        endStationIv.setImageResource(R.drawable.ic_order_returncar_gray);
        endStationTimeTv.setTextColor(ContextCompat.getColor(activity, R.color.textColorGreyC1));
        // The car type view is refreshed only on an actual change of side, because only the side
        // changes what it shows.
        if (selectionMode != 1) {
            selectionMode = 1;
            // 显示车型选择图标
            updateCarTypeView();
        }
        rebuildStationMarkers();
        // A new side starts a fresh ATP retry budget.
        retryCount = 0;
    }

    /**
     * 获取车型图标资源ID
     *
     * @return 车型图标资源ID
     */
    private int getCarTypeIconRes() {
        int res = R.drawable.ic_car_economic_gray2;
        // Cycles through five icons by index. For example, index 7 gives 7 % 5 = 2 and the luxury
        // icon; indexes 0 and 5 fall back to the economic icon.
        switch (selectedCarIndex % 5) {
            case 1:
                res = R.drawable.ic_car_soft_gray2;
                break;
            case 2:
                res = R.drawable.ic_car_lux_gray2;
                break;
            case 3:
                res = R.drawable.ic_car_buss_gray2;
                break;
            case 4:
                res = R.drawable.ic_car_sports_gray2;
                break;
            case 0:
            default:
                break;
        }
        return res;
    }

    /**
     * 重置还车相关显示
     */
    private void chooseEndStation(boolean resetAll) {
        // Mirror of chooseStartStation for the return side: clears the destination id and disables
        // booking when resetAll is true.
        if (resetAll) {
            // 若当前缩放大级别<=12则回到15
            if (zoomLevel <= 12) {
                aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
            }
            endStationTv.setText(R.string.sel_end_station_text);
            // 刷新选中的站点Marker
            refreshStationMarker(orderForm.getDestinationStationId());
            orderForm.setDestinationStationId("");
            subBtn.setEnabled(false);
            subRl.setEnabled(false);
        }

        // 选中还车
        resetEndSelection();
        // 重新加载ATP信息
        refreshAvailability();
    }

    /**
     * 重置还车相关显示
     */
    private void resetEndSelection() {
        // Mirror of resetStartSelection: the return row is highlighted and markers are recoloured
        // from endAtpCache and the arrive time.
        startStationIv.setImageResource(R.drawable.ic_order_takecar_gary);
        startStationTimeTv.setTextColor(ContextCompat.getColor(activity, R.color.textColorGreyC1));
        endStationIv.setImageResource(R.drawable.ic_order_returncar);
        endStationTimeTv.setTextColor(ContextCompat.getColor(activity, R.color.textColorBlue2));
        if (selectionMode != 2) {
            selectionMode = 2;
            // 显示车位图标
            updateCarTypeView();
        }
        rebuildStationMarkers();
        retryCount = 0;
    }

    @Override
    public void handleItemClick(AdapterView parent, View view, int position, long id) {
    }

    /**
     * 更新地图上的站点标记
     */
    private void refreshStationMarkers() {
        // A level change since the last touch-up clears all markers so they are rebuilt in the new
        // level's style. previousMapLevel only updates on touch-up, so every camera move in
        // between also clears them.
        if (mapLevel != previousMapLevel) {
            // 地图级别发生变化后所有Marker重新创建
            clearStationMarkers();
        }
        // 获取当前显示的地图左上角和右下角之间的坐标范围
        final LatLngBounds mapBounds = aMap.getProjection().getVisibleRegion().latLngBounds;
        ArrayList<Station> showStations = new ArrayList<>();
        for (int i = 0; i < stations.size(); i++) {
            // A station whose latitude or longitude cannot be converted throws; it is caught and
            // skipped so the other stations still load.
            try {
                LatLng stationLatLng = new LatLng(
                        CommonUtils.toDouble(stations.get(i).getLat()),
                        CommonUtils.toDouble(stations.get(i).getLon()));
                // 筛选当前显示的地图范围内的站点
                if (mapBounds.contains(stationLatLng)) {
                    showStations.add(stations.get(i));
                }
            } catch (Exception ignored) {
            }
        }

        // The first refresh that finds any visible station picks the nearest one as both pickup
        // and return.
        if (initialLoad && showStations.size() > 0) {
            initialLoad = false;
            selectDefaultStations(showStations);
        }

        if (stationMarkers.size() == 0) {// 之前没有Marker，则直接批量添加
            for (Station station : showStations) {
                addStationMarker(station);
            }
        } else {// 之前有Marker
            // 移除当前显示范围内不存在的marker
            for (Marker marker : stationMarkers) {
                LatLng markerPos = marker.getPosition();
                if (!mapBounds.contains(markerPos)) { // Marker点不在本次显示的地图范围内
                    stationMarkers.remove(marker);
                    marker.remove();
                }
            }

            // 添加当前显示范围内的站点
            for (Station station : showStations) {
                boolean hasThisStationMarker = false;
                for (Marker marker : stationMarkers) {
                    if (marker.getPosition().latitude
                            == CommonUtils.toDouble(station.getLat())
                            && marker.getPosition().longitude
                            == CommonUtils.toDouble(station.getLon())) {
                        hasThisStationMarker = true;
                        break;
                    }
                }
                if (!hasThisStationMarker) {// 不存在Marker点
                    addStationMarker(station);
                }
            }
        }

        // After the marker set changes, any newly visible stations without ATP data are requested.
        refreshAvailability();
    }

    /**
     * 清除站点Marker
     */
    private void clearStationMarkers() {
        // Every removal is allowed during iteration because the list iterator walks a snapshot.
        for (Marker marker : stationMarkers) {
            stationMarkers.remove(marker);
            marker.remove();
        }
    }

    /**
     * 添加单个站点Marker
     *
     * @param station 要添加的站点
     */
    private void addStationMarker(Station station) {
        // The Station stored with setObject is what onMarkerClick, refreshStationMarker,
        // rebuildStationMarkers and getMarkerStations read back.
        MarkerOptions markerOptions = buildMarkerOptions(station);
        if (markerOptions != null) {
            Marker marker = aMap.addMarker(markerOptions);
            marker.setObject(station);
            stationMarkers.add(marker);
        }
    }

    /**
     * 创建站点Marker生成参数
     *
     * @param station 要显示的站点
     * @return MarkerOptions 站点Marker生成参数
     */
    private MarkerOptions buildMarkerOptions(Station station) {
        // Renders the marker layout to a bitmap, so the icon cannot change later; changing it
        // means removing and re-adding the marker.
        View markerView = LayoutInflater.from(activity).inflate(R.layout.marker_item, null);
        ImageView markerIv = (ImageView) markerView.findViewById(R.id.marker_iv);
        // At LEVEL_4 on a chosen side, a station is green if the side's ATP cache reports it
        // active at the chosen time, otherwise gray. Selection icons then override that colour.
        if (mapLevel != LEVEL_4 || selectionMode == 0) {// 非最精确级别或未选择时,使用默认图标
            markerIv.setImageResource(R.drawable.ic_pushpin_map_blue);
        } else {// 最精确级别下
            boolean isActiveAtp = false;
            if (selectionMode == 1) {
                isActiveAtp = AtpUtils.isAtpActive(
                        CommonUtils.parseTime(orderForm.getLeaveTime()),
                        startAtpCache,
                        serviceType,
                        station.getStationId());
            } else if (selectionMode == 2) {
                isActiveAtp = AtpUtils.isAtpActive(
                        CommonUtils.parseTime(orderForm.getArriveTime()),
                        endAtpCache,
                        serviceType,
                        station.getStationId());
            }
            if (isActiveAtp) {
                markerIv.setImageResource(R.drawable.ic_pushpin_map_gree);
            } else {
                markerIv.setImageResource(R.drawable.ic_pushpin_map_gray);
            }
            // 选中的取车站或还车站使用对应图标
            if (station.getStationId().equals(orderForm.getOriginalStationId())
                    && station.getStationId().equals(orderForm.getDestinationStationId())) {
                markerIv.setImageResource(R.drawable.ic_togeter_blue);
            } else if (station.getStationId().equals(orderForm.getOriginalStationId())) {
                markerIv.setImageResource(R.drawable.ic_pushpin_map_orange);
            } else if (station.getStationId().equals(orderForm.getDestinationStationId())) {
                markerIv.setImageResource(R.drawable.ic_pushpin_map_blue);
            }
        }



        Bitmap markerImage = CommonUtils.viewToBitmap(markerView);
        LatLng pos = new LatLng(CommonUtils.toDouble(station.getLat()), CommonUtils.toDouble(station.getLon()));
        return new MarkerOptions()
                .position(pos)
                .icon(BitmapDescriptorFactory.fromBitmap(markerImage));
    }

    /**
     * 移动地图到指定经纬度位置
     *
     * @param loc 经纬度
     */
    public void moveCameraTo(LatLng loc) {
        // Keeps the stored zoomLevel rather than the live zoom, so a pinch not yet finished by
        // touch-up is reset.
        if (aMap != null) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(loc, zoomLevel));
        }
    }

    /**
     * 移动到当前定位点
     */
    private void moveToMyLocation() {
        // Shows a toast when there is no last position; otherwise it recentres, and any conversion
        // error is swallowed.
        AMapLocation location = TTApplication.getInstance().getLocation();
        if (location == null) {
            ToastUtil.showToast(R.string.location_fail_text);
        } else if (location != null) {
            try {
                moveCameraTo(new LatLng(location.getLatitude(), location.getLongitude()));
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    /**
     * 地图缩放显示发生变化
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // 刷新当前显示范围内的站点标记
        refreshStationMarkers();
    }

    /**
     * this方法只处理手指抬起弹起的情况，保存最后的地图级别
     */
    @Override
    public void onTouch(MotionEvent event) {
        // Level thresholds are inclusive at the top. Zoom 9.0 gives LEVEL_2 and 9.01 gives
        // LEVEL_3. A zoom below 3 or above 19 leaves mapLevel unchanged.
        if (event.getAction() == MotionEvent.ACTION_UP) {// 地图调整完后手指抬起
            zoomLevel = aMap.getCameraPosition().zoom;
            previousMapLevel = mapLevel;
            if (3 <= zoomLevel && zoomLevel <= 6) {
                mapLevel = LEVEL_1;
            } else if (6 < zoomLevel && zoomLevel <= 9) {
                mapLevel = LEVEL_2;
            } else if (9 < zoomLevel && zoomLevel <= 12) {
                mapLevel = LEVEL_3;
            } else if (12 < zoomLevel && zoomLevel <= 19) {
                mapLevel = LEVEL_4;
            }
        }
    }

    /**
     * 显示定位点,地图中心
     *
     * @param location 定位点
     */
    @Override
    public void showLocation(AMapLocation location) {
        // The position marker follows every update; the camera and default stations react only to
        // the first one.
        LatLng loc = new LatLng(location.getLatitude(), location.getLongitude());
        myLocationMarker.setPosition(loc);

        if (firstLocation) {
            firstLocation = false;
            // When a city is known and the position lies in another city, the camera goes to the
            // geocoded point, so geocodeLatLng must already be set in that case.
            if (!city.equals("") && !city.equals(location.getCity())) {// 并且不是当前城市，移动到上面地址转换的位置上
                loc = geocodeLatLng;
                // 移动地图到当前位置
                moveCameraTo(loc);
            } else {// 否则移动到定位位置
                // 移动地图到当前位置
                moveCameraTo(loc);
            }

            // 筛选当前显示的地图范围内的站点
            List<Station> markerStations = getMarkerStations();
            selectDefaultStations(markerStations);
        }
    }

    /**
     * 加载获取到的站点到地图上
     *
     * @param list 站点列表
     */
    @Override
    public void showStations(List<Station> list) {
        // Replaces the whole station list and drops all markers. An empty list leaves the map
        // without markers; the list itself must not be null.
        stations.clear();
        // 清除之前所有的站点Marker
        clearStationMarkers();
        if (list.size() > 0) {
            stations.addAll(list);
            // 显示指定站点
            refreshStationMarkers();
        }
    }

    @Override
    public void showNoStations() {
        clearStationMarkers();
    }

    @Override
    public void showOrders(List<ServiceOrder> orderList) {
        // The order list is replaced on every call; null or empty hides the icon and re-arms the
        // prompt.
        serviceOrders.clear();
        if (orderList != null && orderList.size() != 0) {

            serviceOrders.addAll(orderList);
            boolean hasActive = hasActiveOrder();
            if (hasActive) {// 存在待执行的订单
                if (hasActive && !orderPromptShown) {
                    // Both caches are disabled so each GIF is loaded again. The move animation
                    // plays first, and after 1000 ms it is replaced with the shaking animation.
                    final com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                            .skipMemoryCache(true)
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);
                    com.bumptech.glide.Glide.with(this)
                            .asGif()
                            .apply(options)
                            .load(Integer.valueOf(R.drawable.ic_order_move))
                            .into(orderIv);
                    orderIv.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            com.bumptech.glide.Glide.with(MapActivity.this)
                                    .asGif()
                                    .apply(options)
                                    .load(Integer.valueOf(R.drawable.ic_order_shaking))
                                    .into(orderIv);
                        }
                    }, 1000);
                    orderIv.setVisibility(View.VISIBLE);
                    orderPromptShown = true;
                }
            } else {// 不存在待执行的订单
                orderIv.setVisibility(View.GONE);
                orderPromptShown = false;
            }
        } else {
            orderPromptShown = false;
            orderIv.setVisibility(View.GONE);
        }
    }

    /**
     * 是否存在待执行的订单
     *
     * @return 存在则为true
     */
    private boolean hasActiveOrder() {
        // Returns true as soon as one order has status 3; the same test also decides the order
        // icon's click behaviour.
        for (ServiceOrder serviceOrder : serviceOrders) {
            if (serviceOrder.getOrderStatus() == 3) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void reloadOrderStatus() {
        // Waits 2000 ms, then makes the same logged-in presenter.showText call as the refresh
        // timer.
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (TTApplication.getInstance().isLoggedIn()) {
                    presenter.showText(TTApplication.getInstance().getLoginUserId());
                }
            }
        }, 2000);
    }

    @Override
    public void showAuthTypes(List<UserAuthType> authTypes) {
        userAuthTypes = authTypes;
        // Only entries with auth type 8 are acted on. Statuses 1, 2 and 4 show a toast and open an
        // auth screen, status 3 calls presenter.showError, and other statuses do nothing. Every
        // matching entry is processed.
        for (UserAuthType authType : authTypes) {
            if (authType != null && authType.getAuthType() == 8) {
                switch (authType.getStatus()) {
                    case 1:
                        ToastUtil.showToast(R.string.authed_use_text);
                        Navigator.startAuthActivity(activity, authType);
                        break;
                    case 2:
                        ToastUtil.showToast(R.string.authed_use_text);
                        Navigator.startAuthStatusActivity(activity, authType);
                        break;
                    case 3:
                        presenter.showError(TTApplication.getInstance().getLoginUserId());
                        break;
                    case 4:
                        ToastUtil.showToast(R.string.authed_use_text);
                        Navigator.startAuthStatusActivity(activity, authType);
                        break;
                }
            }
        }
    }

    @Override
    public void showUserInfo(UserInfo userInfo) {
        // PIN status 1 submits the order straight away. Otherwise the PIN screen opens, tagged
        // with this layout id, which showVehicle later matches.
        if (userInfo.getPinCodeStatus() == 1) {
            submitOrder();
        } else {
            Navigator.startPinCodeActivity(activity, R.layout.activity_map);
        }
    }

    @Override
    public void showVehicle(NumberHolder holder) {
        // Continues only when the holder carries this activity's layout id, i.e. the reply belongs
        // to the PIN request made in showUserInfo.
        if (holder != null && holder.getNumber() == R.layout.activity_map) {
            presenter.showError(TTApplication.getInstance().getLoginUserId());
        }
    }

    @Override
    public void showEmpty() {
        orderPromptShown = false;
    }

    private void refreshStationMarker(String stationId) {
        // Recreates every marker whose station id matches so it gets a fresh icon; stationId must
        // be non-null.
        for (Marker marker : stationMarkers) {
            Station station = (Station) marker.getObject();
            if (stationId.equals(station.getStationId())) {
                stationMarkers.remove(marker);
                marker.remove();
                addStationMarker(station);
            }
        }
    }

    private void rebuildStationMarkers() {
        // Recreates every marker to recompute icons after a side or time change. Because iteration
        // uses a snapshot, re-added markers are not visited again and the loop ends.
        for (Marker marker : stationMarkers) {
            Station station = (Station) marker.getObject();

            stationMarkers.remove(marker);
            marker.remove();
            addStationMarker(station);
        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {

    }

    @Override
    public void deactivate() {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        // On success with at least one address, this reads TTApplication's location, so a last
        // position must exist. When city differs from that position's city, the first address is
        // stored and centred on; otherwise the camera returns to the device position.
        if (i != 1000) {// 1000 表示查询成功
            ToastUtil.showToast(getString(R.string.error_network));
        } else if (geocodeResult != null
                && geocodeResult.getGeocodeAddressList() != null
                && geocodeResult.getGeocodeAddressList().size() > 0) {
            if (!city.equals(TTApplication.getInstance().getLocation().getCity())) {
                GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
                geocodeLatLng = new LatLng(address.getLatLonPoint().getLatitude(),
                        address.getLatLonPoint().getLongitude());
                // 移动地图到当前位置
                moveCameraTo(geocodeLatLng);
            } else {
                // 移动地图到当前位置
                moveCameraTo(new LatLng(TTApplication.getInstance().getLocation().getLatitude(),
                        TTApplication.getInstance().getLocation().getLongitude()));
            }
        }
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    @Override
    public void onStart3() {
        // Loading only happens while no stations are held. Update check and presenter resets need
        // the network, but the station request is sent either way. Stored operation logs are
        // replayed on every call.
        if (stations.size() == 0) {
            if (TTApplication.isNetworkAvailable()) {
                updateHelper.checkUpdate(this, false);
                presenter.clearAll();
                presenter.setLoading(false);
            }
            requestStations();
        }
        // 处理本地保存的操作日志记录
        loadBltOptLogs();
    }

    /**
     * Back online: loads what onStart3 would, while no stations are loaded yet.
     */
    @Override
    public void onNetworkReconnected() {
        onStart3();
    }

    @Override
    public void onExitApp() {
        finish();
    }

    /**
     * 请求获取站点
     */
    private void requestStations() {
        // Calls presenter.showFourFields with the login user id and three nulls.
        presenter.showFourFields(TTApplication.getInstance().getLoginUserId(), null, null, null);
    }

    @Override
    public void onStop3() {
        // Hides the order icon and re-arms the prompt so the animation plays again on the next
        // active order list.
        orderPromptShown = false;
        orderIv.setVisibility(View.GONE);
    }

    /**
     * 使用back按钮退出APP
     *
     * @param keyCode 按键代码
     * @param event   KeyEvent对象
     * @return boolean 是否处理事件，true表示处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 判断和上次按键时间差是否足够
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                // 弹出提示
                ToastUtil.showToast("再按一次退出程序");
                // 重置前次按键时间
                lastBackPressTime = System.currentTimeMillis();
            } else {// 间隔较短
                // 触发APP关闭逻辑
                EventBusManager.getInstance().post(new ExitAppEvent());
                TTApplication.getInstance().setBusy(false);
                TTApiClient.getInstance().release();
                sendExitAppBroadcast();
                finish();
            }
            handled = true;
        } else {// 其他按键则使用父类方法处理
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    private void showTimePicker(AtpInfo atpInfo, int titleResId) {
        try {
            // The popup opens at the leave time on the pickup side and at the arrive time on the
            // return side.
            long selectedTime = 0;
            if (selectionMode == 1) {
                selectedTime = CommonUtils.parseTime(orderForm.getLeaveTime());
            } else if (selectionMode == 2) {
                selectedTime = CommonUtils.parseTime(orderForm.getArriveTime());
            }
            if (timePopup == null) {// 第一次弹出窗口
                // Built once and reused. Its click listener reads selectionMode when the click
                // happens, so the one instance serves both sides.
                timePopup = new TimePopupWindow(this, timeBgIv.getHeight(), selectedTime, atpInfo, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Calendar newTime = timePopup.getCurrentTime();
                        long timeInMills = newTime.getTimeInMillis();
                        if (timeInMills > 0) {
                            if (selectionMode == 1) {
                                String timeStr = CommonUtils.formatTime(timeInMills);
                                startStationTimeTv.setText(timeStr);
                                orderForm.setLeaveTime(timeStr);
                                long arrivetime = CommonUtils.parseTime(orderForm.getArriveTime());
                                // Keeps return after pickup. For example, leave 14:00 with arrive
                                // 13:00 moves arrive to 15:00. An arrive time equal to the new
                                // leave time is left unchanged.
                                if (arrivetime < timeInMills) {
                                    Calendar c2 = Calendar.getInstance();
                                    c2.setTimeInMillis(timeInMills);
                                    c2.add(Calendar.HOUR_OF_DAY, 1);
                                    String returnTimeStr = CommonUtils.formatTime(c2.getTimeInMillis());
                                    endStationTimeTv.setText(returnTimeStr);
                                    orderForm.setArriveTime(returnTimeStr);
                                }
                                // Markers are rebuilt because availability colours depend on the
                                // chosen time, then a new quote is requested.
                                rebuildStationMarkers();
                                requestPriceQuote();// 计算价格
                            } else if (selectionMode == 2) {
                                String timeStr = CommonUtils.formatTime(timeInMills);
                                endStationTimeTv.setText(timeStr);
                                orderForm.setArriveTime(timeStr);
                                rebuildStationMarkers();
                                requestPriceQuote();// 计算价格
                            }
                        }
                        timePopup.dismiss();
                    }
                });
            } else {// 窗口已经弹出过
                // Reuse path: the open popup just receives the new ATP data and selected time.
                timePopup.setOrderInfo(atpInfo, selectedTime);
            }
            timePopup.showAtBottom(rootView, titleResId, selectionMode);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void showVersion(VersionInfoResp resp) {
        // Shows the update dialog; the two listeners hand confirm and cancel back to updateHelper.
        updateHelper.showUpdate(this, resp, false, dialogWidth, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateHelper.onPositiveClick(MapActivity.this);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateHelper.cancelUpdate(MapActivity.this);
            }
        });
    }

    /**
     * Arms the red packet flag. With the guide pending, the guide opens after 1000 ms and the flag
     * stays set for a later onRefresh; otherwise the dialog is tried now.
     */
    @Override
    public void showRetry() {
        // 激活等待显示红包标志
        pendingRedPacket = true;

        if (needFirstGuide()) {// 需要进入首次引导页面
            rootView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Navigator.startGuideActivity(activity);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
            }, 1000);
        } else {
            // 尝试显示红包
            onRefresh();
        }
    }

    @Override
    public void showPriceOd(PriceODInfo priceODInfo) {
        // Fills the total, both price components and the mileage and time lines from one quote; a
        // null quote keeps the old text.
        if (priceODInfo != null) {
            String priceText = CommonUtils.formatPrice(priceODInfo.getTotalAmount());
            totalAmountTv.setText(String.format(getString(R.string.total_amount2_text), priceText));
            priceText = CommonUtils.formatPrice(priceODInfo.getMileagePrice());
            price1Tv.setText(String.format(getString(R.string.price2_text), priceText));
            priceText = CommonUtils.formatPrice(priceODInfo.getTimePrice());
            price2Tv.setText(String.format(getString(R.string.price3_text), priceText));
            priceText = CommonUtils.formatPrice(priceODInfo.getMileage());
            price3Tv.setText(String.format(getString(R.string.price4_text), priceText));
            priceText = CommonUtils.formatPrice(priceODInfo.getTime());
            price4Tv.setText(String.format(getString(R.string.price5_text), priceText));
        }
    }

    @Override
    public void showVehicleTypes(List<VehicleTypeInfo> typeInfos, boolean neetStartTypeSel) {
        // Null or empty input keeps the old lists. Resource type 1 goes to vehicles, 2 to parking,
        // and any other value is dropped.
        if (typeInfos != null && typeInfos.size() > 0) {
            vehicleTypes.clear();
            parkerTypes.clear();
            // 分别填充车型数据和车位型号数据
            for (VehicleTypeInfo info : typeInfos) {
                if (info.getResourceType() == 1) {
                    vehicleTypes.add(info);
                } else if (info.getResourceType() == 2) {
                    parkerTypes.add(info);
                }
            }
            // On the pickup side the service type is reset to the first vehicle type, even though
            // selectedCarIndex keeps its value.
            if (selectionMode == 1 && vehicleTypes != null
                    && vehicleTypes.size() > 0) {
                serviceType = vehicleTypes.get(0).getServiceType();
            }
            // 设置选中车型的图标和名称
            updateCarTypeView();
            if (neetStartTypeSel && selectionMode == 1) {
                Navigator.startVehicleTypeActivity(this, vehicleTypes, selectedCarIndex);
            }
        }
    }

    private void refreshAvailability() {
        // 获取当前地图显示范围内的站点,依次尝试获取站点的ATP信息
        List<Station> locations = getMarkerStations();
        // Works only on stations that currently have markers. With none, or with selectionMode 0,
        // nothing is requested.
        if (locations == null || locations.size() == 0) {
            return;
        }
        List<String> noAtpIds = null;
        if (selectionMode == 1) {
            // 取车时间点选中
            noAtpIds = AtpUtils.findStationsWithoutAtp(startAtpCache, serviceType, locations);
        } else if (selectionMode == 2) {
            // 还车时间点选中
            noAtpIds = AtpUtils.findStationsWithoutAtp(endAtpCache, serviceType, locations);
        }
        // Sends one request with the first missing id and the full list of missing ids, tagged
        // with the side so the reply can be checked in showAtpInfo.
        if (noAtpIds != null && noAtpIds.size() > 0) {
            // 需要获取ATP信息
            ChargePresenter chargePresenter = (ChargePresenter) presenter;
            chargePresenter.loadOrdersPage(0, noAtpIds.get(0), selectionMode, serviceType, noAtpIds);
        }
    }

    @Override
    public void showAtpInfo(List<AtpInfo> atpInfos, int selMode) {
        // Any reply resets the retry count. Data is cached only if the user is still on the side
        // that asked, so a late reply cannot fill the other side's cache.
        retryCount = 0;
        if (atpInfos != null && atpInfos.size() != 0 && selectionMode == selMode) {
            if (selMode == 1) {// 选中时间点
                cacheAtpInfo(atpInfos, startAtpCache, serviceType);// 将ATP信息存入内存缓存
                updateStartTimeInfo();
            } else if (selMode == 2) {
                cacheAtpInfo(atpInfos, endAtpCache, serviceType);// 将ATP信息存入内存缓存
                updateEndTimeInfo();
            }
        }
    }

    private void updateStartTimeInfo() {
        // Updates only a visible popup with a chosen station; passing 0 as the time leaves the
        // time choice to the popup.
        if (timePopup != null && timePopup.isShowing()
                && !orderForm.getOriginalStationId().equals("")) {
            AtpInfo atpInfo = AtpUtils.getAtpInfo(startAtpCache, serviceType, orderForm.getOriginalStationId());
            timePopup.setOrderInfo(atpInfo, 0);
        }
    }

    private void updateEndTimeInfo() {
        if (timePopup != null && timePopup.isShowing()
                && !orderForm.getDestinationStationId().equals("")) {
            AtpInfo atpInfo = AtpUtils.getAtpInfo(endAtpCache, serviceType, orderForm.getDestinationStationId());
            timePopup.setOrderInfo(atpInfo, 0);
        }
    }

    @Override
    public void showComplete() {
        // After a reset the first two completions request again and the third stops, so one load
        // gets at most two retries.
        retryCount++;
        if (retryCount < 3) {
            // 重新加载ATP信息
            refreshAvailability();
        }
    }

    @Override
    public void showStatus(int status) {
        // The index is stored even when it is out of range. The service type, car type view and
        // ATP only change on the pickup side with a valid index.
        selectedCarIndex = status;
        if (selectionMode == 1
                && vehicleTypes.size() > 0
                && status < vehicleTypes.size()) {
            serviceType = vehicleTypes.get(status).getServiceType();
            // 更新显示选中的车型图标和名称
            updateCarTypeView();
            // 重新加载ATP信息
            refreshAvailability();
            // 刷新时间选择窗口
            if (selectionMode == 1) {
                updateStartTimeInfo();
            } else if (selectionMode == 2) {
                updateEndTimeInfo();
            }
        }
    }

    /**
     * 设置选中车型的图标和名称
     */
    private void updateCarTypeView() {
        VehicleTypeInfo info = null;
        // Pickup shows the type at selectedCarIndex, or placeholder text when the index is
        // invalid. Return always shows the parking icon and the first parking type's name, or its
        // fallback text.
        if (selectionMode == 1) {
            if (vehicleTypes != null && selectedCarIndex >= 0 && selectedCarIndex < vehicleTypes.size()) {
                info = vehicleTypes.get(selectedCarIndex);
            }
            carTypeIv.setImageResource(getCarTypeIconRes());
            if (info != null) {
                carTypeTv.setText(info.getResourceName());
            } else {
                carTypeTv.setText(R.string.sampleText);
            }
        } else if (selectionMode == 2) {
            if (parkerTypes != null && parkerTypes.size() > 0) {
                info = parkerTypes.get(0);
            }
            carTypeIv.setImageResource(R.drawable.ic_parker_free_black);
            if (info != null) {
                carTypeTv.setText(info.getResourceName());
            } else {
                carTypeTv.setText(R.string.pos_total2_text);
            }
        }
    }

    /**
     * 将ATP信息存入内存缓存
     *
     * @param atpInfos    ATP信息
     * @param currentAtps 当前ATP缓存
     * @param serviceType 服务类型
     */
    private void cacheAtpInfo(List<AtpInfo> atpInfos, Map<Integer, Map<String, AtpInfo>> currentAtps, int serviceType) {
        // First write wins: an existing entry for the type and station is kept. The inner map is
        // created on first use, and each new entry redraws that station's marker so its colour
        // reflects the data.
        for (AtpInfo atp : atpInfos) {
            if (!AtpUtils.hasAtpInfo(currentAtps, serviceType, atp.getStationId())) {
                Map<String, AtpInfo> serviceAtps = currentAtps.get(serviceType);
                if (serviceAtps == null) {
                    serviceAtps = new ConcurrentHashMap<>();
                    currentAtps.put(serviceType, serviceAtps);
                }
                serviceAtps.put(atp.getStationId(), atp);
                refreshStationMarker(atp.getStationId());
            }
        }
    }

    private List<Station> getMarkerStations() {
        // Derives the visible station list from the markers, so it matches what
        // refreshStationMarkers last drew.
        List<Station> markerStations = new ArrayList<>();
        for (Marker marker : stationMarkers) {
            Station station = (Station) marker.getObject();
            if (station != null) {
                markerStations.add(station);
            }
        }
        return markerStations;
    }

    /**
     * 选中默认站点
     *
     * @param markerStations 当前显示范围的站点
     */
    private void selectDefaultStations(List<Station> markerStations) {
        if (markerStations == null || markerStations.size() == 0) {// 没有显示的站点
            return;
        }
        // After sorting by distance, the first station becomes both pickup and return. The flow
        // then switches to the pickup side, requests a quote and updates both distance labels.
        StationDistanceSorter.sortByDistance(markerStations);
        Station defaultStation = markerStations.get(0);
        startStationTv.setText(CommonUtils.safeText(defaultStation.getStationName()));
        startStation = defaultStation;
        endStationTv.setText(CommonUtils.safeText(defaultStation.getStationName()));
        orderForm.setOriginalStationId(defaultStation.getStationId());
        orderForm.setDestinationStationId(defaultStation.getStationId());
        endStation = defaultStation;
        subBtn.setEnabled(true);
        subRl.setEnabled(true);
        resetStartSelection();
        requestPriceQuote();
        refreshDistances();
    }

    @Override
    public void showStation(Station station) {
        if (station != null) {
            // Marks the delivered station with the pin and centres on it at the stored zoom.
            LatLng loc = new LatLng(station.getLat(), station.getLon());
            pinMarker.setPosition(loc);
            moveCameraTo(loc);
        }
    }

    @Override
    public void showRoute(SelStationEvent selStation) {
        // Centres on the station and selects it for the current side, then recreates only its
        // first matching marker so the selection icon shows.
        if (selStation.getStation() != null) {
            moveCameraTo(new LatLng(selStation.getStation().getLat(), selStation.getStation().getLon()));
            selectStation(selStation.getStation());
            // 重新显示当前站点

            // 判断当前站点Marker是否选中，如是，则将Marker重新创建绘制
            if (selectionMode != 0) {
                for (Marker marker : stationMarkers) {
                    Station station = (Station) marker.getObject();
                    if (station.getStationId().equals(selStation.getStation().getStationId())) {
                        // 从站点Marker数组中移除选中的站点
                        stationMarkers.remove(marker);
                        // 从地图上移除该Marker(Marker对象不能再被复用)
                        marker.remove();
                        // 重新生成并加载Marker到地图上
                        addStationMarker(station);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void showRedPackets(List<RedPacketInfo> redPackets) {
        // Stores the list and hides the floating icon. The dialog then appears only if showRetry
        // has armed it.
        MapActivity.this.redPackets = redPackets;
        redPicketIv.setVisibility(View.GONE);
        showRedPacketDialog();
    }

    @Override
    public void onRefresh() {
        // The first call fetches red packets through presenter.showWarning; later calls reuse the
        // stored list.
        if (redPackets == null) {
            // 请求红包列表
            presenter.showWarning(TTApplication.getInstance().getLoginUserId());
        } else {
            showRedPacketDialog();
        }
    }

    /**
     * 弹出红包对话窗口
     */
    public void showRedPacketDialog() {
        try {
            // Needs the armed flag and a non-empty list. The dialog is built once with the list at
            // that time, and later lists are not passed into it.
            if (pendingRedPacket && redPackets != null && redPackets.size() > 0) {
                if (redPacketDialog == null) {
                    // Dismissing the dialog stops its banner and shows the animated floating icon,
                    // whose click opens the service product list.
                    redPacketDialog = new RedPacketDialog(activity, redPackets, new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            redPacketDialog.stopBanner();
                            showRedPacketIcon();
                        }
                    });
                }
                redPacketDialog.show(rootView);
                pendingRedPacket = false;
            }
        } catch (Exception ignored) {
        }
    }

    private void showRedPacketIcon() {
        redPicketIv.setVisibility(View.VISIBLE);
        // Caching is off for the red packet GIF, as for the order icon.
        final com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);
        com.bumptech.glide.Glide.with(this)
                .asGif()
                .apply(options)
                .load(Integer.valueOf(R.drawable.red_picket))
                .into(redPicketIv);
    }

    /**
     * 加载本地保存的操作日志记录
     */
    private void loadBltOptLogs() {
        // Every stored operation log is handed to presenter.showOptLogEntry one at a time; this
        // runs on each onStart3.
        List<BltOptLog> optLogs = BltOptLog.listAll(BltOptLog.class);
        if (optLogs != null && optLogs.size() > 0) {
            for (BltOptLog optLog : optLogs) {
                presenter.showOptLogEntry(optLog);
            }
        }
    }
}
