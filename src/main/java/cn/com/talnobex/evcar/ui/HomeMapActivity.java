/*
 * Runs the home map screen: it shows vehicle stations as count-labelled pins on a map, picks a
 * station to book, lets the user switch city, choose a special line or open red packets, and
 * handles double-back exit. The presenter feeds data back through the StationView callbacks
 * (showStations, showOrgAreas, showSpecialLines, showChargeResult, showRedPackets and so on), and
 * these fill the station, area and line lists that the click handlers later read by index. Camera
 * and touch callbacks keep the pins matched to the visible region and the current zoom tier.
 * onCreate must bind views and build the map before any camera move or data callback, because both
 * use aMap and the bound views.
 */
package cn.com.talnobex.evcar.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import cn.com.talnobex.evcar.event.HomeStationEvent;
import cn.com.talnobex.evcar.event.SelStationEvent;
import cn.com.talnobex.evcar.entity.BltOptLog;
import cn.com.talnobex.evcar.presenter.MainPresenter;
import cn.com.talnobex.evcar.view.StationView;
import cn.com.talnobex.evcar.network.EventBusManager;
import cn.com.talnobex.evcar.network.response.VersionInfoResp;
import cn.com.talnobex.evcar.network.response.entity.OrgAreaInfo;
import cn.com.talnobex.evcar.network.response.entity.RedPacketInfo;
import cn.com.talnobex.evcar.network.response.entity.ServiceOrder;
import cn.com.talnobex.evcar.network.response.entity.SpecialLineList;
import cn.com.talnobex.evcar.network.response.entity.Station;
import cn.com.talnobex.evcar.ui.view.dialog.MsgTipPopupWindow;
import cn.com.talnobex.evcar.ui.view.dialog.RedPacketDialog;
import cn.com.talnobex.evcar.ui.view.dialog.SpecialLinePopupWindow;
import cn.com.talnobex.evcar.ui.view.dialog.StationPopupWindow;
import cn.com.talnobex.evcar.ui.view.dialog.StringPopupWindow;
import cn.com.talnobex.evcharge.StationDistanceSorter;
import cn.com.talnobex.evcharge.util.AppConstants;
import cn.com.talnobex.evcharge.util.DoubleClickExitHelper;
import cn.com.talnobex.evcharge.util.PermissionCallback;
import cn.com.talnobex.evcharge.util.PermissionHelper;
import cn.com.talnobex.evcharge.util.ToastUtil;
import cn.com.talnobex.evcharge.util.UpdateHelper;
import cn.com.talnobex.evcharge.util.CommonUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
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
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

public class HomeMapActivity extends BaseIIActivity<MainPresenter> implements StationView,
    AMap.OnCameraChangeListener, AMap.OnMapTouchListener, AMap.OnMarkerClickListener,
    LocationSource, GeocodeSearch.OnGeocodeSearchListener {

    private static final String TAG = HomeMapActivity.class.getSimpleName();
    /**
     * Five seconds in milliseconds.
     */
    private static final int TIMEOUT_MS = 5 * 1000;

    /**
     * Built in initViews; the back-key logic in onKeyDown keeps its own timestamp instead.
     */
    private DoubleClickExitHelper doubleClickHelper;
    /**
     * Created in initViews before showEmpty runs, since showEmpty calls checkVersion on it.
     */
    private UpdateHelper updateHelper;

    @BindView(R.id.left_ll)
    LinearLayout leftLl;
    @BindView(R.id.location_iv)
    ImageButton locationIv;
    @BindView(R.id.map_view)
    TextureMapView mapView;
    @BindView(R.id.city_ll)
    LinearLayout cityLl;
    @BindView(R.id.city_tv)
    TextView cityTv;
    @BindView(R.id.city_arrow_iv)
    ImageView cityArrowIv;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.search_ll)
    LinearLayout searchLl;
    @BindView(R.id.sel_btn)
    Button selBtn;
    @BindView(R.id.sel_btn2)
    Button selBtn2;
    @BindView(R.id.title_tool_ll)
    RelativeLayout titleToolLl;
    @BindView(R.id.red_picket_iv)
    ImageView redPicketIv;

    Unbinder unbinder;
    @BindView(R.id.left_iv)
    ImageView leftIv;

    /**
     * Map controller taken from mapView in initViews; moveCameraTo ignores calls while it is still
     * null.
     */
    private AMap aMap;
    /**
     * Own marker for the user's position; the SDK's built-in location layer stays disabled, so
     * this marker is what shows where the user is.
     */
    private Marker locationMarker;
    private GeocodeSearch geocodeSearch;
    /**
     * Set by showRedPacketPrompt and cleared once the red packet dialog has been shown, so the
     * dialog opens at most once per prompt.
     */
    private boolean pendingRedPacket = false;
    /**
     * Filled by showOrgAreas; the city popup and findCurrentAreaIndex read it by position, so its
     * order must match the names shown.
     */
    private ArrayList<OrgAreaInfo> areaList = new ArrayList<>();
    /**
     * Request code passed with the location settings screen in onResume.
     */
    private int gpsSettingsRequestCode = 10000;
    private String cityName = "";
    private boolean firstLocate = true;
    /**
     * Camera zoom used by moveCameraTo; updated from the live camera on each touch release, so
     * later programmatic moves keep the user's zoom.
     */
    private float zoomLevelValue = 15.0f;
    /**
     * Zoom bucket 1 to 4 taken from zoomLevelValue in onTouch; 4 (above 12 up to 19) is the only
     * tier where marker taps select a station.
     */
    private int zoomTier = 4;
    /**
     * Tier before the last touch release; refreshVisibleStations clears every marker while it
     * differs from zoomTier.
     */
    private int preZoomTier = 4;
    /**
     * Copy-on-write, so the loops that remove markers while iterating walk a snapshot and do not
     * fail with a concurrent modification error.
     */
    private List<Marker> markers = new CopyOnWriteArrayList<>();
    /**
     * All stations from the last showStations call, re-sorted by distance when a nearest station
     * is picked.
     */
    private ArrayList<Station> stations = new ArrayList<>();
    private Station emptyStation = new Station();
    /**
     * Filled in step with destinationStations and lineInfos by showSpecialLines, so index i in all
     * three describes the same line.
     */
    private ArrayList<Station> originalStations = new ArrayList<>();
    private ArrayList<Station> destinationStations = new ArrayList<>();
    /**
     * True once the user has tapped a marker; sel_btn then books straight away instead of showing
     * the distance confirmation.
     */
    private boolean markerSelected = false;
    /**
     * Area picked in showOrgAreas or the city popup; findCurrentAreaIndex needs it set whenever
     * areaList is non-empty.
     */
    private OrgAreaInfo currentArea;

    private static final int LINE_STATUS_MISSING = 1;
    private static final int LINE_STATUS_NO_PACKAGE = 2;
    private static final int LINE_STATUS_THREE = 3;
    private static final int LINE_STATUS_FOUR = 4;
    private Station originalStation;
    private Station destinationStation;
    /**
     * Contract id kept for the confirm button of the "buy a package first" prompt.
     */
    private String lineContractId = null;
    /**
     * Last contract id from showChargeResult; the case 2 prompt reads it through the outer
     * instance when its button is pressed.
     */
    private String contractId = null;
    /**
     * Position of the special line last chosen in a popup; showChargeResult and bookSpecialLine
     * index the station lists with it.
     */
    private int selectedLineIndex;
    private SpecialLinePopupWindow specialLinePopup;
    private List<Map<String, Object>> lineInfos = new ArrayList<>();
    private ListView listView;
    private ArrayAdapter<String> lineAdapter;
    private ArrayList<String> lineNameList = new ArrayList<>();
    private List<String> lineNames;
    private MsgTipPopupWindow gpsTipPopup;
    private StringPopupWindow cityPopup;
    private StringPopupWindow linePopup;
    private StationPopupWindow stationPopup;
    private RedPacketDialog redPacketDialog;
    private List<RedPacketInfo> redPacketList;
    private PopupWindow popupWindow;
    /**
     * Shared by the showChargeResult prompts; each button resets it to null, and a new prompt is
     * built only while it is null.
     */
    private StationPopupWindow promptPopup;

    /**
     * Time of the last back press that showed the exit hint; 0 means the first press always shows
     * the hint.
     */
    private long lastBackPressTime = 0L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before initViews, which uses them; initViews must also come before
        // centerOnLastLocation and showEmpty, since they need aMap and updateHelper.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_map);
        unbinder = ButterKnife.bind(this);
        if (presenter != null) {
            presenter.setView(this);
            presenter.setContext(this);
        }
        initViews(savedInstanceState);
        centerOnLastLocation();
        showEmpty();
        handleReopenIntent();
        loadHomeData();
        // Runs fetchUserData once, one second later, on the Timer's own thread rather than the
        // main thread.
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                fetchUserData();
            }
        };
        new Timer().schedule(timerTask, 1000);
    }

    /**
     * Only a logged-in user triggers the presenter call, with that user's id.
     */
    private void fetchUserData() {
        if (TTApplication.getInstance().isLoggedIn()) {
            presenter.showMessage(TTApplication.getInstance().getLoginUserId());
        }
    }

    private void loadHomeData() {
        presenter.showText(TTApplication.getInstance().getLoginUserId());
    }

    @Override
    public void showSpecialLines(List<SpecialLineList> specialLineLists) {
        if (specialLineLists != null) {
            selBtn2.setEnabled(true);
            int num = specialLineLists.size();
            for (int i = 0; i < num; i++) {
                originalStation = new Station();
                destinationStation = new Station();
                SpecialLineList list = specialLineLists.get(i);
                Map<String, Object> map = new HashMap<>();
                map.put("originalStationName", list.getOriginalStationName());
                map.put("destinationStationName", list.getDestinationStationName());
                map.put("specialLineId", list.getSpecialLineId());
                lineInfos.add(map);

                // Only the origin station carries product id and time limit; the destination gets
                // id, name, address and coordinates only.
                originalStation.setStationId(list.getOriginalStationId());
                originalStation.setStationName(list.getOriginalStationName());
                originalStation.setAddress(list.getOriginalStationAddress());
                originalStation.setLat(list.getOriginalLat());
                originalStation.setLon(list.getOriginalLon());
                originalStation.setServiceProductId(list.getServiceProductId());
                originalStation.setTimeLimit(list.getTimeLimit());
                destinationStation.setStationId(list.getDestinationStationId());
                destinationStation.setStationName(list.getDestinationStationName());
                destinationStation.setAddress(list.getDestinationStationAddress());
                destinationStation.setLat(list.getDestinationLat());
                destinationStation.setLon(list.getDestinationLon());
                originalStations.add(originalStation);
                destinationStations.add(destinationStation);
            }
        }
    }

    @Override
    public void showChargeResult(String message, int category, String contractId) {
        this.contractId = contractId;
        switch (category) {
            case 0:
                originalStations.get(selectedLineIndex).setContractId(contractId);
                SelStationEvent event = new SelStationEvent(originalStations
                    .get(selectedLineIndex), destinationStations.get(selectedLineIndex), -1);
                Navigator.startHomeActivity(activity, false, event, "100");
                break;
            case 2105:
                lineContractId = contractId;
                // While a prompt is showing, promptPopup is non-null, so a second result is
                // ignored until a button resets it.
                if (promptPopup == null) {
                    promptPopup = new StationPopupWindow(this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bookSpecialLine(lineContractId);
                            promptPopup.dismiss();
                            promptPopup = null;
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            promptPopup.dismiss();
                            promptPopup = null;
                        }
                    });
                    promptPopup.setMessage("无可用专线套餐，请先购买!");
                    promptPopup.toggle(rootView);
                }
                break;
            case 1:
                ToastUtil.show("专线路线不存在!");
                break;
            case 2:
                if (promptPopup == null) {
                    promptPopup = new StationPopupWindow(this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Requires a selected map station as well; with none, the toast
                            // appears and the prompt stays open.
                            if (selectedStation == null) {
                                ToastUtil.show("暂无站点可用!");
                            } else {
                                // Reads the field through the outer instance so the newest
                                // contract id is used, not the one current when the listener was
                                // built.
                                originalStations.get(selectedLineIndex).setContractId(HomeMapActivity.this.contractId);
                                SelStationEvent event = new SelStationEvent(originalStations
                                    .get(selectedLineIndex), destinationStations.get(
                                    selectedLineIndex), -1);
                                Navigator.startHomeActivity(activity, false, event, "101");
                                promptPopup.dismiss();
                                promptPopup = null;
                            }
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            promptPopup.dismiss();
                            promptPopup = null;
                        }
                    });
                    promptPopup.setMessage("无对应专线套餐，是否直接用车");
                    promptPopup.toggle(rootView);
                }
                break;
        }
    }

    @Override
    public void showOrders(List<ServiceOrder> orders) {
        int len = 0;
        if (orders != null) {
            len = orders.size();
        }
        if (len != 0) {
            Navigator.startHomeActivity(activity, false, null, "101");
        }
    }

    /**
     * Sets up click routing, map UI and listeners. mapView.onCreate has to run before getMap. The
     * location marker and camera start at the app's default coordinates until a real fix arrives
     * through showLocation.
     */
    private void initViews(Bundle savedInstanceState) {
        leftIv.setImageResource(R.drawable.nav_user);
        // Both booking buttons stay disabled until a station or the special lines are known.
        selBtn.setEnabled(false);
        selBtn2.setEnabled(false);
        doubleClickHelper = new DoubleClickExitHelper(this);
        CommonUtils.setClickListener(redPicketIv, this);
        CommonUtils.setClickListener(leftLl, this);
        CommonUtils.setClickListener(cityLl, this);
        CommonUtils.setClickListener(selBtn, this);
        CommonUtils.setClickListener(selBtn2, this);
        CommonUtils.setClickListener(locationIv, this);
        CommonUtils.setClickListener(searchLl, this);
        updateHelper = new UpdateHelper();
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setScaleControlsEnabled(true);
        locationMarker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
            .icon(BitmapDescriptorFactory.fromResource(R.drawable.location_marker)));
        locationMarker.setClickable(false);
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
        aMap.setLocationSource(this);
        // The SDK location layer stays off; this class is set as the location source, but its
        // activate and deactivate are empty.
        aMap.setMyLocationEnabled(false);
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnMapTouchListener(this);
        aMap.setOnCameraChangeListener(this);
        LatLng latLng = new LatLng(AppConstants.DEFAULT_LATITUDE,
            AppConstants.DEFAULT_LONGITUDE);
        locationMarker.setPosition(latLng);
        moveCameraTo(latLng);
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                onMapReady();
            }
        });
        showControlsDelayed();
    }

    /**
     * Shows the booking buttons, locate button and title bar again about 500 ms later. The
     * presenter's timer fires off the main thread, so the view changes are posted to rootView.
     * onPause stops the timer task.
     */
    private void showControlsDelayed() {
        presenter.startOverTimerTask(new TimerTask() {
            @Override
            public void run() {
                rootView.post(new Runnable() {
                    @Override
                    public void run() {
                        selBtn.setVisibility(View.VISIBLE);
                        selBtn2.setVisibility(View.VISIBLE);
                        locationIv.setVisibility(View.VISIBLE);
                        titleToolLl.setVisibility(View.VISIBLE);
                    }
                });
            }
        }, 500);
    }

    @Override
    protected void initInjector(AppComponent appComponent) {
        DaggerUiComponent.builder().initialize(appComponent).build().inject(this);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        // Checks GPS two seconds after resume. The popup is kept after it is dismissed, so the
        // prompt appears at most once per activity instance.
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!PermissionHelper.isGpsEnabled(HomeMapActivity.this)
                    && gpsTipPopup == null) {
                    gpsTipPopup = new MsgTipPopupWindow(HomeMapActivity.this,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivityForResult(intent, gpsSettingsRequestCode);
                                gpsTipPopup.dismiss();
                            }
                        });
                    gpsTipPopup.toggleWithMessage(rootView, getString(R.string.gps_tip_text));
                }
            }
        }, 2 * 1000);
        // Asked on every resume; location updates start only when the permission callback reports
        // granted.
        PermissionHelper.requestLocationAndStoragePermission(this, new PermissionCallback() {
            @Override
            public void onResult(boolean granted) {
                if (granted) {
                    TTApplication.getInstance().startLocation();
                }
            }
        });
    }

    /**
     * Always false, so showRedPacketPrompt never takes the guide-screen branch.
     */
    private boolean needsLoginPrompt() {
        return false;
    }

    /**
     * An extra "reopen_app" set to true opens the message screen on top of the map right away; a
     * missing extra counts as false.
     */
    private void handleReopenIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            boolean fromNotification = bundle != null && bundle.getBoolean("reopen_app", false);
            if (fromNotification) {
                Navigator.startMessageActivity(this);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
        // Stops the delayed control reveal so it cannot run while the screen is paused.
        presenter.stopOverTimerTask();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map saves its state only when both the view and the bundle exist.
        if (mapView != null && outState != null) {
            mapView.onSaveInstanceState(outState);
        }
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        // The presenter is detached first so later callbacks do not reach a destroyed screen;
        // unbind comes last because the map view is a bound field.
        if (presenter != null) {
            presenter.setView(null);
            presenter.setContext(null);
        }
        UMShareAPI.get(this).release();
        mapView.onDestroy();
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onClickEffective(View view) {
        switch (view.getId()) {
            case R.id.red_picket_iv:
                Navigator.startServiceProductListActivity(activity);
                break;
            case R.id.sel_btn:
                // Nothing happens without a selected station. After a marker tap it books
                // directly; after the nearest-station pick it first shows the distance
                // confirmation.
                if (selectedStation != null) {
                    if (markerSelected) {
                        bookSelectedStation();
                    } else {
                        showStationPopup(rootView);
                    }
                }
                break;
            case R.id.sel_btn2:
                showSpecialLinePopup(view);
                break;
            case R.id.location_iv:
                locateMe();
                break;
            case R.id.left_ll:
                Navigator.startPersonalActivity(activity, areaList, findCurrentAreaIndex());
                break;
            case R.id.city_ll:
                // With no areas loaded yet it only calls setLoading(true) on the presenter; the
                // popup opens once areas exist.
                if (areaList.size() == 0) {
                    presenter.setLoading(true);
                } else if (areaList.size() > 0) {
                    showCityPopup(view);
                }
                break;
            case R.id.search_ll:
                Navigator.startSearchMapActivity(this, areaList, findCurrentAreaIndex(), null, null);
                break;
        }
    }

    /**
     * Builds the popup rows once from lineInfos, numbered from 1 ("线路1", "线路2", ...). Size uses
     * integer division: on a 1080 x 1920 screen the width is 1080/10*9 = 972 and the height
     * 1920/100*31 = 19*31 = 589. A tap selects the line only for a logged-in user, but the popup
     * closes either way.
     */
    private void showSpecialLinePopup(View v) {
        if (specialLinePopup == null) {
            List<Map<String, Object>> maps = new ArrayList<>();
            int num = 1;
            for (int i = 0; i < lineInfos.size(); i++) {
                Map<String, Object> map = new HashMap<>();
                map.put("line", "线路" + num);
                map.put("oName", lineInfos.get(i).get("originalStationName").toString());
                map.put("dName", lineInfos.get(i).get("destinationStationName").toString());
                maps.add(map);
                num++;
            }
            specialLinePopup = new SpecialLinePopupWindow(this, screenWidth / 10 * 9,
                screenHeight / 100 * 31, maps, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (Navigator.checkLoggedIn(activity)) {
                        selectSpecialLine(position);
                    }
                    specialLinePopup.dismiss();
                }
            });
        }
        // Anchored to the bottom right corner, offset by a 24th of the width and an eighth of the
        // height.
        this.specialLinePopup.showAtLocation(v, Gravity.BOTTOM | Gravity.RIGHT, screenWidth / 24,
            screenHeight / 8);
    }

    /**
     * Builds each row as "线路N origin → destination", N from 1, once per popup; the same row choice
     * then goes through selectSpecialLine.
     */
    private void showLinePopup(View view) {
        if (linePopup == null) {
            List<String> liStrings = new ArrayList<>();
            int num = 1;
            for (int i = 0; i < lineInfos.size(); i++) {
                String originalStationName = lineInfos.get(i).get("originalStationName").toString();
                String destinationStationName = lineInfos.get(i).get("destinationStationName")
                    .toString();
                String lineName = new String(
                    "线路" + num + " " + originalStationName + " → " + destinationStationName);
                liStrings.add(lineName);
                num++;
            }
            linePopup = new StringPopupWindow(this, screenWidth / 5 * 4, screenHeight / 3,
                liStrings, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (Navigator.checkLoggedIn(activity)) {
                        selectSpecialLine(position);
                    }
                    linePopup.dismiss();
                }
            });
        }
        this.linePopup.showAtLocation(view, Gravity.BOTTOM | Gravity.RIGHT,
            screenHeight / 15, screenHeight / 10);
    }

    /**
     * Lists area names in areaList order, so a tapped position maps straight to areaList. Choosing
     * an area updates currentArea and the label and starts a geocode search for its name, with the
     * area id as the city argument; onGeocodeSearched then moves the camera. The arrow points up
     * while open and goes back down on dismiss.
     */
    private void showCityPopup(View view) {
        if (cityPopup == null) {
            List<String> names = new ArrayList<>();
            for (OrgAreaInfo info : areaList) {
                names.add(info.getAreaName());
            }
            cityPopup = new StringPopupWindow(this, screenWidth, screenHeight / 2,
                names, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    currentArea = areaList.get(position);
                    cityTv.setText(currentArea.getAreaName());
                    searchAddress(currentArea.getAreaName(), currentArea.getAreaId());
                    cityPopup.dismiss();
                }
            });
            cityPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    cityArrowIv.setImageResource(R.drawable.nav_arrow_down);
                }
            });
        }
        cityArrowIv.setImageResource(R.drawable.nav_arrow_up);
        // Shifts the popup so it starts about a third of the screen in: with width 1080 and a 200
        // px city bar the offset is 360 - 200 = 160.
        int offsetX = screenWidth / 3 - cityLl.getWidth();
        cityPopup.toggleWithXOffset(view, offsetX);
    }

    @Override
    public void handleItemClick(AdapterView adapterView, View view, int i, long l) {

    }

    /**
     * Matches by org id; returns 0 when nothing matches or the list is empty. With an empty list
     * currentArea is never read.
     */
    private int findCurrentAreaIndex() {
        int size = areaList.size();
        for (int i = 0; i < size; i++) {
            if (areaList.get(i).getOrgId().equals(currentArea.getOrgId())) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                ToastUtil.show("再按一次退出程序");
                lastBackPressTime = System.currentTimeMillis();
            } else {
                EventBusManager.getInstance().post(new ExitAppEvent());
                TTApplication.getInstance().setBusy(false);
                TTApiClient.getInstance().release();
                finish();
                sendExitAppBroadcast();
            }
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    public void showVersion(VersionInfoResp versionInfoResp) {
        // Passes false to showUpdateDialog; the two buttons start or cancel the update through
        // updateHelper.
        updateHelper.showUpdateDialog(this, versionInfoResp, false, dialogWidth, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateHelper.startUpdate(HomeMapActivity.this);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateHelper.cancelUpdate(HomeMapActivity.this);
            }
        });
    }

    @Override
    public void showRedPacketPrompt() {
        pendingRedPacket = true;
        if (needsLoginPrompt()) {
            rootView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Navigator.startGuideActivity(activity);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
            }, 1 * 1000);
        } else {
            showPendingRedPackets();
        }
    }

    @Override
    public void showRedPackets(List<RedPacketInfo> redPacketList) {
        this.redPacketList = redPacketList;
        redPicketIv.setVisibility(View.GONE);
        showRedPacketDialog();
    }

    @Override
    public void showPendingRedPackets() {
        // Without a list yet it calls the presenter with the user id; with one, the dialog is
        // shown from the stored list.
        if (redPacketList == null) {
            presenter.showError(TTApplication.getInstance().getLoginUserId());
        } else {
            showRedPacketDialog();
        }
    }

    /**
     * Shows the dialog only while pendingRedPacket is set and the list has entries; an empty list
     * leaves the flag set. The dialog is built once and reused. On dismiss it stops the banner and
     * brings back the floating icon. Exceptions thrown here are caught and dropped.
     */
    public void showRedPacketDialog() {
        try {
            if (pendingRedPacket) {
                if (redPacketList != null && redPacketList.size() > 0) {
                    if (redPacketDialog == null) {
                        redPacketDialog = new RedPacketDialog(activity, redPacketList,
                            new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    redPacketDialog.stopBanner();
                                    loadRedPacketIcon();
                                }
                            });
                    }
                    redPacketDialog.show(rootView);
                    pendingRedPacket = false;
                }
            }
        } catch (Exception e) {
        }
    }

    private void loadRedPacketIcon() {
        redPicketIv.setVisibility(View.VISIBLE);
        // Both caches are bypassed, so the animated image is decoded fresh on each load.
        RequestOptions options = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(this).asGif().apply(options).load(R.drawable.red_picket).into(redPicketIv);
    }

    /**
     * Set once the first successful showEmpty run has happened, so the version check and order
     * load run at most once per instance.
     */
    private boolean dataLoaded = false;

    @Override
    public void showEmpty() {
        // The one-time setup waits for a network; without one, a later call can still do it.
        if (TTApplication.isNetworkAvailable() && !dataLoaded) {
            dataLoaded = true;
            updateHelper.checkVersion(this, false);
            presenter.dismissDialog();
            presenter.setLoading(false);
            if (stations.size() == 0) {
                loadServiceOrders();
            }
        }
        // Runs on every call, network or not.
        syncBltOptLogs();
    }

    @Override
    public void showRetry() {

    }

    @Override
    public void showComplete() {

    }

    /**
     * Reads every stored BltOptLog record and passes each to the presenter one by one; none is
     * removed here.
     */
    private void syncBltOptLogs() {
        List<BltOptLog> logs = BltOptLog.listAll(BltOptLog.class);
        if (logs != null && logs.size() > 0) {
            for (BltOptLog optLog : logs) {
                presenter.showOptLog(optLog);
            }
        }
    }

    @Override
    public void showOrgAreas(ArrayList<OrgAreaInfo> areaList, boolean showDlg) {
        this.areaList.clear();
        if (areaList != null && areaList.size() > 0) {
            this.areaList.addAll(areaList);
            String areaName = "";
            // No location yet means an empty name, which then falls through to the default city or
            // the first area.
            if (TTApplication.getInstance().getLocation() != null) {
                areaName = TTApplication.getInstance().getLocation().getCity();
            }
            boolean areaLoc = false;
            for (OrgAreaInfo areaInfo : this.areaList) {
                if (areaName.equals(areaInfo.getAreaName())) {
                    currentArea = areaInfo;
                    cityTv.setText(currentArea.getAreaName());
                    areaLoc = true;
                }
            }
            if (!areaLoc) {
                for (OrgAreaInfo areaInfo : this.areaList) {
                    if (areaInfo.getAreaName().equals(getString(R.string.def_city))) {
                        currentArea = areaInfo;
                        cityTv.setText(currentArea.getAreaName());
                        areaLoc = true;
                    }
                }
                if (!areaLoc) {
                    currentArea = areaList.get(0);
                    cityTv.setText(currentArea.getAreaName());
                }
            }
        }
        if (showDlg && this.areaList.size() > 0) {
            showCityPopup(cityLl);
        }
    }

    @Override
    public void showStations(List<Station> stations) {
        this.stations.clear();
        clearMarkers();
        int size = stations.size();
        if (size > 0) {
            this.stations.addAll(stations);
            if (TTApplication.getInstance().getLocation() != null) {
                showLocation(TTApplication.getInstance().getLocation());
            }
            refreshVisibleStations();
        }
    }

    /**
     * Sorts stations by distance from the location and selects the nearest one that has vehicles.
     * With counts [0, 0, 3] it picks index 2. If no station has vehicles, emptyNum stays 0, so the
     * nearest station is chosen and the booking button is disabled.
     */
    private void updateSelectedStation(LatLng location) {
        StationDistanceSorter.sortByDistance(stations, location);
        int stSize = stations.size();
        if (stSize > 0) {
            int emptyNum = 0;
            for (int i = 0; i < stSize; i++) {
                if (stations.get(i).getVehicleCount() > 0) {
                    emptyNum = i;
                    break;
                }
            }
            selectedStation = stations.get(emptyNum);
            if (selectedStation.getVehicleCount() > 0) {
                selBtn.setEnabled(true);
            } else {
                selBtn.setEnabled(false);
            }
        }
    }

    @Override
    public void onRefresh() {
        clearMarkers();
    }

    @Override
    public void showStationInfo(HomeStationEvent stationEvent) {
        // Wraps the event's station in a single-station SelStationEvent and starts the home
        // activity with tag "101".
        Navigator.startHomeActivity(this, false, new SelStationEvent(stationEvent.getStation()), "101");
    }

    @Override
    public void showStation(Station station) {
        // Null is ignored. A real station opens the home activity; any other search result only
        // moves the camera there.
        if (station != null) {
            if (station.isStation()) {
                Navigator.startHomeActivity(this, false, new SelStationEvent(station), "101");
            } else {
                moveCameraTo(new LatLng(station.getLat(), station.getLon()));
            }
        }
    }

    /**
     * Called after initViews so aMap exists; without a stored fix the camera stays at the default
     * coordinates.
     */
    private void centerOnLastLocation() {
        if (TTApplication.getInstance().getLocation() != null) {
            moveCameraTo(new LatLng(TTApplication.getInstance().getLocation().getLatitude(),
                TTApplication.getInstance().getLocation().getLongitude()));
        }
    }

    /**
     * 按地址名称发起地理编码查询
     */
    public void searchAddress(String searchAddress, String cityCode) {
        // The query runs asynchronously; the result arrives in onGeocodeSearched.
        GeocodeQuery query = new GeocodeQuery(searchAddress, cityCode);
        geocodeSearch.getFromLocationNameAsyn(query);
    }


    private void onOverviewShown() {

    }

    private void onDetailShown() {

    }

    /**
     * Station the booking button acts on; set by the nearest-station pick or a marker tap, and
     * drawn with the selected pin style.
     */
    private Station selectedStation;

    /**
     * Keeps one pin per visible station. It clears all pins after a zoom tier change, collects
     * stations inside the visible bounds, then either draws them all (no pins yet) or drops pins
     * now out of view and adds pins for new stations. A station whose coordinates fail to parse or
     * format is skipped.
     */
    private void refreshVisibleStations() {
        if (zoomTier != preZoomTier) {/*切换级别*/
            clearMarkers();
        }
        LatLngBounds area = aMap.getProjection().getVisibleRegion().latLngBounds;
        ArrayList<Station> visibleStations = new ArrayList<>();
        for (int i = 0; i < stations.size(); i++) {
            try {
                LatLng latLng = new LatLng(CommonUtils.formatCoordinate(stations.get(i).getLat()),
                    CommonUtils.formatCoordinate(stations.get(i).getLon()));
                if (area.contains(latLng)) {
                    visibleStations.add(stations.get(i));
                }
            } catch (Exception e) {
                continue;
            }
        }
        if (markers.size() == 0) {/*没有marker时，显示可视范围内的marker*/
            for (Station station : visibleStations) {
                addStationMarker(station);
            }
        } else {//否则清除不在可视范围的marker，并添加新的marker
            for (Marker marker : markers) {
                if (!area.contains(marker.getPosition())) {
                    markers.remove(marker);
                    marker.remove();
                }
            }
            for (Station station : visibleStations) {
                boolean exist = false;
                for (Marker marker : markers) {
                    // Duplicates are found by exact equality of the formatted coordinates pin
                    // positions were built from; two stations at the same point get only one pin.
                    if (marker.getPosition().latitude == CommonUtils.formatCoordinate(station.getLat()) && marker.getPosition().longitude ==
                        CommonUtils.formatCoordinate(station.getLon())) {
                        exist = true;
                        break;
                    }
                }
                if (!exist) {//不存在，添加marker
                    addStationMarker(station);
                }
            }
        }
    }

    /**
     * Removing while iterating works because the copy-on-write list iterates over a snapshot.
     */
    private void clearMarkers() {
        for (Marker marker : markers) {
            markers.remove(marker);
            marker.remove();
        }
    }

    /**
     * Pin of the selected station, replaced whenever that station's pin is added again.
     */
    Marker selectedMarker;

    /**
     * Adds the pin, attaches the station so taps can recover it, and records it as selectedMarker
     * when it belongs to the selected station.
     */
    private void addStationMarker(Station station) {
        MarkerOptions options = createStationMarkerOptions(station);
        if (options != null) {
            Marker tempMarker = aMap.addMarker(options);
            tempMarker.setObject(station);
            if (selectedStation!=null&&selectedStation.getStationId().equals(station.getStationId())){
                selectedMarker = tempMarker;
            }
            markers.add(tempMarker);
        }
    }

    /**
     * Draws the pin from a layout: the selected station uses marker_item_sel with orange
     * (vehicles) or grey icons, others use marker_item with green or grey. The vehicle count is
     * written on it and the view turned into a bitmap, centred on the formatted coordinates.
     */
    private MarkerOptions createStationMarkerOptions(Station station) {
        View markerView;
        if (selectedStation!=null&&selectedStation.getStationId().equals(station.getStationId())) {
            markerView = LayoutInflater.from(activity).inflate(R.layout.marker_item_sel, null);
            ImageView imageView = (ImageView) markerView.findViewById(R.id.marker_iv);
            if (station.getVehicleCount() > 0) {
                imageView.setImageResource(R.drawable.ic_pushpin_map_orange);
            } else {
                imageView.setImageResource(R.drawable.ic_pushpin_map_gary_b);
            }
        } else {
            markerView = LayoutInflater.from(activity).inflate(R.layout.marker_item, null);
            ImageView imageView = (ImageView) markerView.findViewById(R.id.marker_iv);
            if (station.getVehicleCount() > 0) {
                imageView.setImageResource(R.drawable.ic_pushpin_map_gree);
            } else {
                imageView.setImageResource(R.drawable.ic_pushpin_map_gray);
            }
        }

        TextView textView = (TextView) markerView.findViewById(R.id.count_tv);
        textView.setText(String.valueOf(station.getVehicleCount()));
        Bitmap stationIcon = CommonUtils.viewToBitmap(markerView);
        LatLng latLng = new LatLng(CommonUtils.formatCoordinate(station.getLat()),
            CommonUtils.formatCoordinate(station.getLon()));
        return new MarkerOptions().position(latLng).anchor(0.5f, 0.5f)
            .icon(BitmapDescriptorFactory.fromBitmap(stationIcon));
    }

    /**
     * Zooms to zoomLevelValue along with the move; does nothing before aMap exists.
     */
    public void moveCameraTo(LatLng location) {
        if (aMap != null) {
            aMap.moveCamera(CameraUpdateFactory
                .newLatLngZoom(location, zoomLevelValue));
        }
    }

    /**
     * Without a stored fix it shows the location failure toast; otherwise it centres the camera,
     * and any exception from that is caught.
     */
    private void locateMe() {
        AMapLocation location = TTApplication.getInstance().getLocation();
        if (location == null) {
            ToastUtil.showRes(R.string.location_fail_text);
        } else if (location != null) {
            try {
                moveCameraTo(new LatLng(location.getLatitude(), location.getLongitude()));
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void showLocation(AMapLocation location) {
        LatLng currLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        locationMarker.setPosition(currLatLng);
        if (firstLocate) {
            firstLocate = false;
            if (cityName.equals("") || cityName.equals(location.getCity())) {
                moveCameraTo(currLatLng);
            }
        }
        if (selectedStation == null) {
            updateSelectedStation(currLatLng);
        }
    }

    /**
     * Passes the user id with three null arguments; showEmpty calls this only while no stations
     * are loaded.
     */
    private void loadServiceOrders() {
        presenter.showFourFields(TTApplication.getInstance().getLoginUserId(), null, null, null);
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {

    }

    @Override
    public void deactivate() {

    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        selBtn.setVisibility(View.GONE);
        selBtn2.setVisibility(View.GONE);
        locationIv.setVisibility(View.GONE);
        titleToolLl.setVisibility(View.GONE);
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        showControlsDelayed();
        refreshVisibleStations();
        onMapIdle();
        onDetailShown();
    }

    @Override
    public void onTouch(MotionEvent motionEvent) {
        int eventType = motionEvent.getAction();
        switch (eventType) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
                zoomLevelValue = aMap.getCameraPosition().zoom;
                preZoomTier = zoomTier;
                if (3 <= zoomLevelValue && zoomLevelValue <= 6) {
                    zoomTier = 1;
                } else if (6 < zoomLevelValue && zoomLevelValue <= 9) {
                    zoomTier = 2;
                } else if (9 < zoomLevelValue && zoomLevelValue <= 12) {
                    zoomTier = 3;
                } else if (12 < zoomLevelValue && zoomLevelValue <= 19) {
                    zoomTier = 4;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                break;
        }
    }

    @Override
    public boolean onMarkerClick(final Marker marker) {
        if (zoomTier == 4) {
            markerSelected = true;
            if (selectedStation == null || (!selectedStation.getStationId().equals(((Station) marker.getObject()).getStationId()))) {
                selectedStation = (Station) marker.getObject();
                if (selectedStation.getVehicleCount() > 0) {
                    selBtn.setEnabled(true);
                } else {
                    selBtn.setEnabled(false);
                }
                if (selectedMarker != null) {
                    markers.remove(selectedMarker);
                    selectedMarker.remove();
                    addStationMarker((Station) selectedMarker.getObject());
                }
                markers.remove(marker);
                marker.remove();
                addStationMarker(selectedStation);
            }
        }

        return true;
    }

    public void onMapIdle() {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        if (rCode == 1000) {
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {

            } else {
                ToastUtil.showRes(R.string.no_result);
            }
        } else {
            ToastUtil.showRes(R.string.error_network);
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
        if (rCode == 1000) {
            if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null &&
                geocodeResult.getGeocodeAddressList().size() > 0) {
                GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
                moveCameraTo(new LatLng(address.getLatLonPoint().getLatitude(),
                    address.getLatLonPoint().getLongitude()));

            } else {
                ToastUtil.showRes(R.string.no_result);
            }
        } else {/*网络错误*/
            ToastUtil.show(getString(R.string.error_network));
        }
    }

    private void onMapReady() {

    }

    /**
     * Builds the confirmation popup once; confirm books the selected station. Before each show it
     * stores the straight-line distance from the current fix, or the default coordinates without
     * one, on the station and shows it in kilometres or metres with the name. The caller has
     * checked that selectedStation is not null.
     */
    private void showStationPopup(View v) {
        if (stationPopup == null) {
            stationPopup = new StationPopupWindow(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    stationPopup.dismiss();
                    bookSelectedStation();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    stationPopup.dismiss();
                }
            });
        }
        LatLng currentLatLng;
        if (TTApplication.getInstance().getLocation() != null) {
            currentLatLng = new LatLng(TTApplication.getInstance().getLocation().getLatitude(),
                TTApplication.getInstance().getLocation().getLongitude());
        } else {//默认经纬度
            currentLatLng = new LatLng(AppConstants.DEFAULT_LATITUDE,
                AppConstants.DEFAULT_LONGITUDE);
        }
        LatLng stationLatLng = new LatLng(selectedStation.getLat(), selectedStation.getLon());
        /*计算两点的距离*/
        selectedStation.setDistance(AMapUtils.calculateLineDistance(currentLatLng, stationLatLng));
        stationPopup.setNameMessage(StationDistanceSorter.formatDistance(activity,
            selectedStation, R.string.kilometre3_text, R.string.metre3_text),
            selectedStation.getStationName());
        stationPopup.toggle(v);
    }

    /**
     * Builds the event from the line at selectedLineIndex and opens the service product screen
     * with the given contract id and "0".
     */
    private void bookSpecialLine(String contractId) {
        SelStationEvent event = new SelStationEvent(originalStations.get(selectedLineIndex),
            destinationStations.get(selectedLineIndex), -1);
        Navigator.startServiceProductActivity(activity, contractId, "0", event);
    }
    private void bookSelectedStation() {
        // No destination is given; -1 is passed as in the other station events.
        SelStationEvent event = new SelStationEvent(selectedStation, null, -1);
        Navigator.startHomeActivity(activity, false, event, "101");
    }

    /**
     * Stores the row index first, since showChargeResult reads it. The presenter call needs a
     * login; without one, nothing more happens.
     */
    private void selectSpecialLine(int position) {
        selectedLineIndex = position;
        String specialLineId = lineInfos.get(position).get("specialLineId").toString();
        if (TTApplication.getInstance().isLoggedIn()){
            presenter.showTitledText(TTApplication.getInstance().getLoginUserId(), specialLineId);
        }
    }

    /**
     * Rebuilds lineNames from lineInfos in the same "线路N origin → destination" format as the line
     * popup, numbering from 1.
     */
    private void buildLineNames() {
        lineNames = new ArrayList<>();
        int num = 1;
        for (int i = 0; i < lineInfos.size(); i++) {
            String originalStationName = lineInfos.get(i).get("originalStationName").toString();
            String destinationStationName = lineInfos.get(i).get("destinationStationName")
                .toString();
            String lineName = new String(
                "线路" + num + " " + originalStationName + " → " + destinationStationName);
            lineNames.add(lineName);
            num++;
        }
    }
}
