/*
 * Shows a list of re-order candidates passed in the launching intent, draws the selected
 * candidate's origin and destination stations on an AMap map and plans a driving route between
 * them, then lets the user submit the selection as a service order. Startup reads the list,
 * selects the first entry and calls drawMarkers, which places two markers and starts an
 * asynchronous drive search. onDriveRouteSearched clears the map and draws the first returned path
 * with the same icons. Picking another list item repeats that cycle, while showError and
 * showReOrders handle the outcome of a submit.
 */
package cn.com.talnobex.evcar.ui.station;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.adapter.ReOrderAdapter;
import cn.com.talnobex.evcar.component.AppComponent;
import cn.com.talnobex.evcar.component.DaggerUiComponent;
import cn.com.talnobex.evcar.event.TitleHolder;
import cn.com.talnobex.evcar.network.EventBusManager;
import cn.com.talnobex.evcar.network.request.ServiceOrderForm;
import cn.com.talnobex.evcar.network.response.entity.ReOrderInfo;
import cn.com.talnobex.evcar.presenter.ReOrderPresenter;
import cn.com.talnobex.evcar.ui.BaseIIActivity;
import cn.com.talnobex.evcar.ui.Navigator;
import cn.com.talnobex.evcar.ui.view.DriveRouteOverlay;
import cn.com.talnobex.evcar.ui.view.dialog.MsgTipPopupWindow;
import cn.com.talnobex.evcar.ui.view.dialog.TipPopupWindow;
import cn.com.talnobex.evcar.view.ReOrderView;
import cn.com.talnobex.evcharge.util.CommonUtils;
import cn.com.talnobex.evcharge.util.ToastUtil;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class DriveRouteActivity extends BaseIIActivity<ReOrderPresenter> implements ReOrderView,
        AMap.InfoWindowAdapter, AMap.OnInfoWindowClickListener,
        AMap.OnMapClickListener, AMap.OnMarkerClickListener,
        RouteSearch.OnRouteSearchListener {
    private static final String TAG50 = DriveRouteActivity.class.getSimpleName();
    private AMap aMap;
    @BindView(R.id.route_map)
    TextureMapView mapView;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.more2_rl)
    RelativeLayout more2Rl;
    @BindView(R.id.create_btn)
    Button createBtn;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.content_rl)
    RelativeLayout contentRl;

    @BindView(R.id.root_view)
    RelativeLayout rootView;
    private Context context;


    private LatLonPoint originPoint;
    private LatLonPoint destPoint;
    private RouteSearch routeSearch;
    private DriveRouteResult driveRouteResult;
    /**
     * Route type handed to searchRoute; only the value 2 (driving) builds a query there.
     */
    private final int routeType = 2;
    /**
     * Unit suffixes appended by formatDistance.
     */
    public static final String KILOMETER = "公里";
    public static final String METER = "米";
    private ProgressDialog progressDialog = null;
    /**
     * Backing list shared with orderAdapter; showReOrders refills it in place so the adapter sees
     * the new entries after notifyDataSetChanged.
     */
    private ArrayList<ReOrderInfo> orderList;
    private ReOrderAdapter orderAdapter;
    /**
     * Candidate currently drawn and submitted; it stays null when the intent list is empty, and
     * then no markers or route are drawn.
     */
    private ReOrderInfo selectedOrder;
    private TipPopupWindow tipPopup;
    /**
     * Optional contract id from the intent; it is attached to the order form only when non-empty.
     */
    private String contractId;
    private MsgTipPopupWindow msgTipPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route);
        // Views must be bound before click listeners are attached and before mapView is used
        // below.
        ButterKnife.bind(this);
        if (presenter != null) {
            presenter.setView(this);
            presenter.setContext(this);
        }
        CommonUtils.setClickListener(cancelTv, this);
        CommonUtils.setClickListener(createBtn, this);

        // The application context is kept for inflating marker layouts and for building the route
        // overlay.
        context = this.getApplicationContext();
        // The map view needs onCreate before initMapAndList calls getMap on it.
        mapView.onCreate(savedInstanceState);
        initMapAndList();
        // initMapAndList sets selectedOrder from the intent list, so this check must come after
        // it.
        if (selectedOrder != null) {
            drawMarkers();
        }
    }

    /**
     * Icons are kept in fields so onDriveRouteSearched can pass the same bitmaps to the route
     * overlay after it has cleared the map.
     */
    private BitmapDescriptor originIcon = null;
    private BitmapDescriptor destIcon = null;

    /**
     * Requires aMap and a selectedOrder with both stations set. It rebuilds the two station icons,
     * adds markers at the station coordinates and starts the route search; aMap.clear() removes
     * these markers again when the search result arrives.
     */
    private void drawMarkers() {
        aMap.removecache();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setScaleControlsEnabled(true);
        originPoint = new LatLonPoint(selectedOrder.getOriginalStation().getLat(), selectedOrder.getOriginalStation().getLon());
        destPoint = new LatLonPoint(selectedOrder.getDestinationStation().getLat(), selectedOrder.getDestinationStation().getLon());
        // When origin and destination are the same station, both markers share one icon; otherwise
        // the origin is orange and the destination blue.
        if (selectedOrder.getOriginalStation().getStationId().equals(selectedOrder.getDestinationStation().getStationId())){
            // Each icon is made by inflating the marker layout and converting the view to a
            // bitmap, so every call creates new bitmaps.
            View view = LayoutInflater.from(context).inflate(R.layout.marker_item, null);
            ImageView markericon = (ImageView) view.findViewById(R.id.marker_iv);
            markericon.setImageResource(R.drawable.ic_togeter_blue);
            originIcon = BitmapDescriptorFactory.fromBitmap(CommonUtils.viewToBitmap(view));

            View view2 = LayoutInflater.from(context).inflate(R.layout.marker_item, null);
            ImageView markericon2 = (ImageView) view2.findViewById(R.id.marker_iv);
            markericon2.setImageResource(R.drawable.ic_togeter_blue);
            destIcon = BitmapDescriptorFactory.fromBitmap(CommonUtils.viewToBitmap(view2));
        }else {
            View view = LayoutInflater.from(context).inflate(R.layout.marker_item, null);
            ImageView markericon = (ImageView) view.findViewById(R.id.marker_iv);
            markericon.setImageResource(R.drawable.ic_pushpin_map_orange);
            originIcon = BitmapDescriptorFactory.fromBitmap(CommonUtils.viewToBitmap(view));

            View view2 = LayoutInflater.from(context).inflate(R.layout.marker_item, null);
            ImageView markericon2 = (ImageView) view2.findViewById(R.id.marker_iv);
            markericon2.setImageResource(R.drawable.ic_pushpin_map_blue);
            destIcon = BitmapDescriptorFactory.fromBitmap(CommonUtils.viewToBitmap(view2));
        }

        aMap.addMarker((new MarkerOptions()).position(CommonUtils.toLatLng(originPoint)).anchor(0.5f, 0.5f).icon(originIcon));
        aMap.addMarker((new MarkerOptions()).position(CommonUtils.toLatLng(destPoint)).anchor(0.5f, 0.5f).icon(destIcon));
        // Drive search with mode index 0; the result comes back in onDriveRouteSearched.
        searchRoute(routeType, 0);
    }


    /**
     * 初始化AMap对象
     */
    private void initMapAndList() {
        // The map is fetched only once and reused on later calls.
        if (aMap == null) {
            aMap = mapView.getMap();
        }

        bindMapListeners();

        // This activity is the search listener, so results return to onDriveRouteSearched.
        routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);

        // The launching intent must carry extras: the list under reOrderInfoList and the optional
        // contract id under contractId.
        orderList = (ArrayList<ReOrderInfo>) getIntent().getExtras().getSerializable("reOrderInfoList");
        contractId = getIntent().getExtras().getString("contractId");

        if (orderList != null && orderList.size() > 0) {
            selectedOrder = orderList.get(0);    //默认第一个
            selectedOrder.setSelect(true);
        }

        // Selecting an item replaces selectedOrder by its index into orderList and redraws the
        // markers and the route.
        orderAdapter = new ReOrderAdapter(this, new ReOrderAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelected(int index) {
                selectedOrder = orderList.get(index);
                drawMarkers();
            }
        });

        orderAdapter.setItems(orderList);
        listView.setAdapter(orderAdapter);
        // Runs after the adapter is set, because the heights are measured from the adapter's item
        // views.
        adjustListViewHeight();
    }

    private void bindMapListeners() {
        aMap.setOnMapClickListener(this);// 对amap添加单击地图事件监听器
        aMap.setOnMarkerClickListener(this);// 对amap添加单击Marker事件监听器
        aMap.setOnInfoWindowClickListener(this);// 对amap添加单击infoWindow事件监听器
        aMap.setInfoWindowAdapter(this);// 设置自定义InfoWindow样式
    }


    /**
     * Returning null from both info window callbacks leaves the map to show its default info
     * window.
     */
    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
    }

    /**
     * Returning false keeps the map's default marker-click handling.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }


    /**
     * Only type 2 issues a query, with index passed as the drive mode. Without an origin it only
     * shows a toast; otherwise it shows the progress dialog that onDriveRouteSearched dismisses.
     */
    public void searchRoute(int type, int index) {
        if (originPoint == null) {
            ToastUtil.showToast("定位中，稍后再试...");
        } else {
            if (destPoint == null) {
                ToastUtil.showToast("终点未设置");
            }
            showProgress();
            final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                    originPoint, destPoint);
            if (type == 2) { // 驾车路径规划
                RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, index,
                        null, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
                routeSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
            }
        }
    }


    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int errorCode) {

    }

    /**
     * Dismisses the progress dialog and clears every overlay from the map, including the markers
     * from drawMarkers. Code 1000 is treated as success: only the first path is drawn and the
     * camera is fitted to it. Any other code is shown raw in a toast.
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        dismissProgress();
        aMap.clear();

        if (errorCode == 1000) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    driveRouteResult = result;
                    DrivePath drivePath = driveRouteResult.getPaths()
                            .get(0);
                    DriveRouteOverlay drivingRouteOverlay = new DriveRouteOverlay(
                            context, aMap, drivePath,
                            driveRouteResult.getStartPos(),
                            driveRouteResult.getTargetPos(), null, originIcon, destIcon);
                    drivingRouteOverlay.setMarkersVisible(false);
                    drivingRouteOverlay.setUseCustomTexture(true);
                    drivingRouteOverlay.clear();
                    drivingRouteOverlay.recycleBitmaps();
                    drivingRouteOverlay.zoomToFit();
                } else if (result != null && result.getPaths() == null) {
                    ToastUtil.showToast(R.string.no_result);
                }

            } else {
                ToastUtil.showToast(R.string.no_result);
            }
        } else {
            ToastUtil.showToast("errorCode::"+errorCode);
        }

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult result, int errorCode) {

    }

    /**
     * 将秒数转化为小时、分钟或秒
     */
    private String formatDuration(int duration) {
        String dd = "";
        if (duration > 3600) {
            dd = duration / 3600 + "小时" + duration % 3600 / 60 + "分钟";
        } else if (duration >= 60) {
            dd = duration / 60 + "分钟";
        } else {
            dd = duration + "秒";
        }
        return dd;
    }

    /**
     * 将长度为int转化公里或米
     */
    public static String formatDistance(int distance) {
        String dd = "";
        if (distance > 10000) {
            distance = distance / 1000;
            dd = distance + KILOMETER;
        } else if (distance > 1000) {
            DecimalFormat df = new DecimalFormat("##0.0");
            dd = df.format(distance / 1000f) + KILOMETER;
        } else if (distance > 100) {
            distance = (distance / 50) * 50;
            dd = distance + METER;
        } else {
            distance = (distance / 10) * 10;
            dd = distance == 0 ? 10 + METER : distance + METER;
        }
        return dd;
    }

    /**
     * One dialog is reused across searches; it is cancelable so the user can dismiss it before the
     * result arrives.
     */
    private void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(true);
        progressDialog.setMessage("正在搜索");
        progressDialog.show();
    }

    /**
     * Does nothing if no dialog was ever created.
     */
    private void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Each lifecycle callback is forwarded to the map view, which the AMap SDK needs in order to
     * manage its rendering and resources.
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


    /**
     * Handles the two views registered in onCreate: cancel closes the screen, and create submits
     * the selected candidate.
     */
    @Override
    public void onClickEffective(View v) {
        switch (v.getId()) {
            case R.id.cancel_tv:
                finish();
                break;
            case R.id.create_btn:
                submitOrder();
                break;
        }
    }

    /**
     * Stops if the user is not logged in. Otherwise it copies the service type, both station ids
     * and the formatted start and end times of selectedOrder into the form and hands it to the
     * presenter.
     */
    private void submitOrder() {
        if (!Navigator.checkLoggedIn(this)) {
            return;
        }
        ServiceOrderForm serviceOrderForm = new ServiceOrderForm();
        serviceOrderForm.setUserId(TTApplication.getInstance().getLoginUserId());
        serviceOrderForm.setServiceType(selectedOrder.getServiceType());
        serviceOrderForm.setOriginalStationId(selectedOrder.getOriginalStation().getStationId());
        serviceOrderForm.setDestinationStationId(selectedOrder.getDestinationStation().getStationId());
        serviceOrderForm.setLeaveTime(CommonUtils.formatTime(selectedOrder.getStartTime()));
        serviceOrderForm.setArriveTime(CommonUtils.formatTime(selectedOrder.getEndTime()));
        if (contractId != null && !contractId.equals("")) {
            serviceOrderForm.setContractId(contractId);
        }
        presenter.submitOrder(serviceOrderForm);
    }

    /**
     * Builds the UI component on top of the app component and injects this activity.
     */
    @Override
    protected void initInjector(AppComponent appComponent) {
        DaggerUiComponent.builder().initialize(appComponent).build().inject(this);
    }


    /**
     * Shows the tip with the order-success text. The popup is created once, so its dismiss
     * listener keeps the orderId of the first call. With a null id it shows the no-order message;
     * otherwise it posts a TitleHolder with the id on the event bus and closes the screen.
     */
    @Override
    public void showError(final String orderId) {
        if (tipPopup == null) {
            tipPopup = new TipPopupWindow(this, new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (orderId == null){
                        showNoOrderTip();
                    }else{
                        EventBusManager.getInstance().post(new TitleHolder(orderId));
                        finish();
                    }
                }
            });
        }
        tipPopup.showTip(rootView, R.string.order_success_text);
    }

    /**
     * A null list shows the no-order message. Otherwise the shared list is refilled, its first
     * entry selected and drawn, and a toast shown; an empty non-null list leaves the adapter empty
     * and draws nothing.
     */
    @Override
    public void showReOrders(ArrayList<ReOrderInfo> orders) {
        if (orders == null){
            showNoOrderTip();
        }else {
            orderList.clear();
            orderList.addAll(orders);
            if (orderList.size() > 0) {
                selectedOrder = orderList.get(0);
                selectedOrder.setSelect(true);
                drawMarkers();
            }
            orderAdapter.notifyDataSetChanged();
            ToastUtil.showToast(R.string.again_sp_text);
        }
    }

    /**
     * Lets the global layout listener resize the content area only once.
     */
    private boolean firstLayout = true;

    /**
     * 根据列表项高度调整列表及内容区域的高度
     */
    public void adjustListViewHeight() {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter != null) {
            int totalHeight = 0;
            int smailHeight = 0;
            for (int i = 0; i < listAdapter.getCount(); i++) {
                View item = listAdapter.getView(i, null, listView);
                item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                totalHeight += item.getMeasuredHeight();
                smailHeight = item.getMeasuredHeight();
            }
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            params.height = totalHeight + smailHeight + (listView.getDividerHeight() * (listAdapter.getCount()));
            listView.setLayoutParams(params);
            listView.requestLayout();
            // The listener is never removed; firstLayout stops it from resizing again on later
            // layouts.
            listView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (firstLayout){
                        ListAdapter listAdapter = listView.getAdapter();
                        if (listAdapter != null) {
                            int count = listAdapter.getCount();
                            int totalHeight = 0;
                            for (int i = 0; i < count; i++) {
                                // Only children that are currently laid out are counted; missing
                                // children are skipped.
                                View listItem = listView.getChildAt(i);
                                if (listItem != null) {
                                    listItem.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                                    totalHeight += listItem.getHeight();
                                    if (i < (count - 1)) {
                                        totalHeight += listView.getDividerHeight();
                                    }
                                }
                            }
                            totalHeight += getResources().getDimensionPixelOffset(R.dimen.y80) * 2;
                            ViewGroup.LayoutParams params = contentRl.getLayoutParams();
                            params.height = totalHeight > screenHeight ? screenHeight : totalHeight;
                            contentRl.setLayoutParams(params);
                            firstLayout = false;
                        }
                    }

                }
            });
        }
    }


    /**
     * The popup is created once; its button dismisses it and closes the screen.
     */
    private void showNoOrderTip() {
        if (msgTipPopup == null) {
            msgTipPopup = new MsgTipPopupWindow(this, new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    msgTipPopup.dismiss();
                    finish();
                }
            });
            msgTipPopup.getActionBtn().setText(R.string.sign_fail_btn_text);
        }
        msgTipPopup.toggleWithMessage(rootView, getString(R.string.no_sp2_text));
    }

}
