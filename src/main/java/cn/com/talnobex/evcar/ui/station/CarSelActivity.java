/*
 * Screen that shows the vehicle assigned to a service order and lets the user start the task with
 * it. onCreate binds the views, attaches the injected presenter and reads the order, the area list
 * and the area index from the intent extras. It then fills the header and asks the presenter for
 * the order in select state. The presenter answers through the VehicleListView callbacks, which
 * fill the vehicle pager, pick a vehicle, choose between the photo screen and a confirmation
 * popup, or forward to the next screen in confirm state. The popup's action button submits the
 * chosen vehicle together with the current GPS position.
 */
package cn.com.talnobex.evcar.ui.station;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.adapter.HorizontalPagerAdapter;
import cn.com.talnobex.evcar.component.AppComponent;
import cn.com.talnobex.evcar.component.DaggerUiComponent;
import cn.com.talnobex.evcar.network.response.entity.OrgAreaInfo;
import cn.com.talnobex.evcar.network.response.entity.ServiceOrder;
import cn.com.talnobex.evcar.network.response.entity.Vehicle;
import cn.com.talnobex.evcar.presenter.ServiceStartPresenter;
import cn.com.talnobex.evcar.ui.BaseIIActivity;
import cn.com.talnobex.evcar.ui.Navigator;
import cn.com.talnobex.evcar.ui.view.TTToolbar;
import cn.com.talnobex.evcar.ui.view.dialog.CarPopupWindow;
import cn.com.talnobex.evcar.view.VehicleListView;
import cn.com.talnobex.evcharge.util.CommonUtils;
import cn.com.talnobex.evcharge.util.ToastUtil;

import com.amap.api.location.AMapLocation;
import com.gigamole.infinitecycleviewpager.HorizontalInfiniteCycleViewPager;

import java.util.ArrayList;
import java.util.List;

public class CarSelActivity extends BaseIIActivity<ServiceStartPresenter> implements VehicleListView {

    //车辆调度状态
    private final int stateIdle = 0;
    /**
     * These state codes are passed to presenter.showCode and compared with the showState that
     * arrives in showOrderStatus.
     */
    private final int stateSelect = 1;
    private final int stateConfirm = 2;

    @BindView(R.id.top_bar)
    TTToolbar topBar;
    @BindView(R.id.s_station_tv)
    TextView sStationTv;
    @BindView(R.id.e_station_tv)
    TextView eStationTv;
    @BindView(R.id.start_time_tv)
    TextView startTimeTv;
    @BindView(R.id.time_dis_tv)
    TextView timeDisTv;
    @BindView(R.id.time_dis_ll)
    LinearLayout timeDisLl;
    @BindView(R.id.end_time_tv)
    TextView endTimeTv;
    @BindView(R.id.view_pager)
    HorizontalInfiniteCycleViewPager viewPager;
    @BindView(R.id.root_view)
    RelativeLayout rootView;

    HorizontalPagerAdapter pagerAdapter;

    Unbinder unbinder;

    private CarPopupWindow popupWindow;

    /**
     * Pages shown in the pager; showOrderStatus resets it in select state and showVehicles appends
     * to it.
     */
    private List<Vehicle> vehicles = new ArrayList<>();
    /**
     * Set only in showVehicle when a location is known, and read when the popup's action button is
     * clicked.
     */
    private Vehicle selectedVehicle;

    private ServiceOrder serviceOrder;

    private ArrayList<OrgAreaInfo> orgAreaInfos;
    /**
     * Index into orgAreaInfos, read from the "selOrgAreaInfo" extra (default 0) and passed on
     * unchanged to the next screens.
     */
    private int selectedOrgAreaIndex = 0;

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void initInjector(AppComponent appComponent) {
        // Builds the UI component on top of the application component and injects this activity's
        // dependencies.
        DaggerUiComponent.builder()
                .initialize(appComponent)
                .build().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_sel);
        unbinder = ButterKnife.bind(this);
        if (presenter != null) {
            presenter.setView(this);
            presenter.setContext(this);
        }
        initData();
    }

    private void initData() {
        // The launching intent must carry extras containing a "serviceOrder"; without them this
        // line throws.
        serviceOrder = (ServiceOrder) getIntent().getExtras().getSerializable("serviceOrder");
        orgAreaInfos = (ArrayList) getIntent().getExtras().getSerializable("orgAreaInfoList");
        selectedOrgAreaIndex = getIntent().getExtras().getInt("selOrgAreaInfo", 0);
        topBar.setTitle(R.string.sel_car_text);
        topBar.setLeftButton(R.drawable.ic_left, this);
        topBar.updateLayout();
        // The pager starts empty; showVehicles fills it later.
        pagerAdapter = new HorizontalPagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        bindOrderInfo(serviceOrder);
        // Requests the order in select state; the result comes back through showOrderStatus.
        presenter.showCode(serviceOrder.getServiceOrderId(), stateSelect);
    }

    @Override
    public void handleItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    protected void onDestroy() {
        // Detaches the presenter from this activity and clears the bound views before the base
        // teardown runs.
        if (presenter != null) {
            presenter.setView(null);
            presenter.setContext(null);
        }
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onClickEffective(View v) {
        // The only click handled is the toolbar's left button, which initData registers with this
        // activity as the listener.
        switch (v.getId()) {
            case R.id.left_ll:
                finish();
                break;
        }
    }

    @Override
    public void showOrderStatus(ServiceOrder serviceOrder, int showState) {
        // A null order or an order without a vehicle is ignored, and the previous order stays in
        // place.
        if (serviceOrder == null || serviceOrder.getVehicle() == null) {
            return;
        }
        this.serviceOrder = serviceOrder;
        // Marking the order's own vehicle as selected makes the popup later submit it with state
        // 0.
        serviceOrder.getVehicle().setSelect(true);
        bindOrderInfo(serviceOrder);
        // In select state, the list is reset to the order's vehicle and a hint is requested. In
        // confirm state, the screen forwards to CarOptActivity and closes. Any other state only
        // refreshes the header.
        if (showState == stateSelect) {
            vehicles.clear();
            vehicles.add(serviceOrder.getVehicle());
            presenter.showHint(serviceOrder.getServiceOrderId());
        } else if (showState == stateConfirm) {
            Navigator.startCarOptActivity(this, serviceOrder, orgAreaInfos, selectedOrgAreaIndex);
            this.finish();
        }
    }

    @Override
    public void requestConfirmState() {
        // A confirm request re-queries the order, and showOrderStatus then performs the
        // navigation.
        presenter.showCode(serviceOrder.getServiceOrderId(), stateConfirm);
    }

    @Override
    public void showVehicles(List<Vehicle> vehicles) {
        // A null or empty list leaves the existing pages in place, but the pager is refreshed
        // either way. For example, one order vehicle plus three received vehicles gives four
        // pages.
        if (vehicles != null && vehicles.size() > 0) {
            this.vehicles.addAll(vehicles);
        }
        pagerAdapter.setVehicles(this.vehicles);
        viewPager.notifyDataSetChanged();
    }

    @Override
    public void showVehicle(Vehicle vehicle) {
        // Without a known location, the selection stays unchanged and only the GPS toast is shown.
        if (TTApplication.getInstance().getLocation() != null) {
            selectedVehicle = vehicle;
            presenter.showCodedText(TTApplication.getInstance().getLoginUserId(), serviceOrder.getServiceOrderId(), 1);
        } else {
            ToastUtil.showToast(R.string.gps_tip2_text);
        }
    }

    @Override
    public void closeScreen() {
        this.finish();
    }

    @Override
    public void showEmpty() {
        // An empty result re-queries the order in idle state.
        presenter.showCode(serviceOrder.getServiceOrderId(), stateIdle);
    }

    @Override
    public void showStatus(int status) {
        // Status 1 opens the photo screen; any other value shows the start-task popup.
        if (status == 1) {
            Navigator.startPhotoActivity(this, 1, serviceOrder, orgAreaInfos, selectedOrgAreaIndex);
        } else {
            showCarPopup();
        }
    }

    // The popup is created once, so the listener reads the currently selected vehicle
    private void showCarPopup() {
        // Created lazily, so the listener and the tip texts are set up only on first use.
        if (popupWindow == null) {
            popupWindow = new CarPopupWindow(activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.action_btn:
                            Vehicle vehicle = selectedVehicle;
                            // For example, the order's vehicle (isSelect true) is sent with state
                            // 0, and a vehicle picked from the pager is sent with state 1.
                            int state = 1;
                            if (vehicle.isSelect()) {
                                state = 0;
                            }
                            // The location is read again at click time, and its coordinates are
                            // passed to the presenter as strings.
                            AMapLocation currentLocation = TTApplication.getInstance().getLocation();
                            if (currentLocation != null) {
                                String lat = String.valueOf(currentLocation.getLatitude());
                                String lng = String.valueOf(currentLocation.getLongitude());
                                presenter.submitPayment(vehicle.getVehicleId(), serviceOrder.getOrderTravel().getWorkOrderTravelId(), serviceOrder.getOriginalStation().getStationId(), lat, lng, state);
                            } else {
                                ToastUtil.showToast(R.string.gps_tip2_text);
                            }
                            break;
                    }
                    // The popup is dismissed after every click, including when no location was
                    // available.
                    popupWindow.dismiss();
                }
            });
            popupWindow.setTipTexts(R.string.start_task_text, R.string.tip_start_msg1_text, R.string.tip_start_msg2_text, R.string.tip_start_msg3_text, R.string.tip_start_msg4_text);
        }
        popupWindow.toggle(rootView);
    }

    private void bindOrderInfo(ServiceOrder serviceOrder) {
        // The placeholder text is shown when the leave time is null or empty; otherwise the time
        // is formatted.
        String startTime = getString(R.string.sampleText);
        if (serviceOrder.getLeaveTime() != null && !serviceOrder.getLeaveTime().equals("")) {
            startTime = CommonUtils.formatTime(serviceOrder.getLeaveTime());
        }
        startTimeTv.setText(startTime);

        // Station labels change only when a station is present; otherwise the previous text stays.
        if (serviceOrder.getOriginalStation() != null) {
            String start = (CommonUtils.toDisplayString(serviceOrder.getOriginalStation().getStationName()));
            sStationTv.setText(getString(R.string.get_text) + start);
        }

        String endTime = getString(R.string.sampleText);
        if (serviceOrder.getArriveTime() != null && !serviceOrder.getArriveTime().equals("")) {
            endTime = CommonUtils.formatTime(serviceOrder.getArriveTime());
        }
        endTimeTv.setText(endTime);
        if (serviceOrder.getDestinationStation() != null) {
            String end = (CommonUtils.toDisplayString(serviceOrder.getDestinationStation().getStationName()));
            eStationTv.setText(getString(R.string.return_text) + end);
        }

        String diff = CommonUtils.getTimeDistance(this, serviceOrder.getLeaveTime(), serviceOrder.getArriveTime());
        timeDisTv.setText(diff);

        // Statuses 1 to 3 keep the screen open. Any other value, for example 4, shows the
        // order-finished toast and closes the screen. This check runs on every call, including
        // those from showOrderStatus.
        switch (serviceOrder.getOrderStatus()) {
            case 1:
            case 2:
            case 3:
                break;
            default:
                ToastUtil.showToast(R.string.order_finish_text);
                finish();
                break;
        }
    }
}
