/*
 * Runs the in-trip vehicle control screen for one service order. It shows plate, model, charge,
 * range, order state and two timers, and turns button taps into door, horn, power, return-car and
 * navigation actions. Online, taps go to the VehicleControlPresenter, and its answers come back
 * through the BluetoothView callbacks below, which can chain further steps: user check, PIN entry,
 * power-on, then the door command. Offline, while the trip is in progress, the same commands go to
 * the car box through AtCommand over Bluetooth. BLE is tried first, and classic discovery takes
 * over after a timeout. pendingActionId, optForm, bluetoothInfo and the connection flags are
 * shared by every path.
 */
package cn.com.talnobex.evcar.ui.station;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.component.AppComponent;
import cn.com.talnobex.evcar.component.DaggerUiComponent;
import cn.com.talnobex.evcar.event.NumberHolder;
import cn.com.talnobex.evcar.event.PowerOnEvent;
import cn.com.talnobex.evcar.event.ReturnCarEvent;
import cn.com.talnobex.evcar.event.TravelFinishEvent;
import cn.com.talnobex.evcar.entity.BltOptLog;
import cn.com.talnobex.evcar.network.EventBusManager;
import cn.com.talnobex.evcar.network.request.OptVehicleForm;
import cn.com.talnobex.evcar.network.response.entity.BluetoothInfo;
import cn.com.talnobex.evcar.network.response.entity.RedPacketPicInfo;
import cn.com.talnobex.evcar.network.response.entity.ServiceOrder;
import cn.com.talnobex.evcar.network.response.entity.Station;
import cn.com.talnobex.evcar.network.response.entity.UserInfo;
import cn.com.talnobex.evcar.network.response.entity.Vehicle;
import cn.com.talnobex.evcar.presenter.VehicleControlPresenter;
import cn.com.talnobex.evcar.ui.BaseIIFragment;
import cn.com.talnobex.evcar.ui.Navigator;
import cn.com.talnobex.evcar.ui.view.bluetooth.AtCommand;
import cn.com.talnobex.evcar.ui.view.bluetooth.BleHelper;
import cn.com.talnobex.evcar.ui.view.bluetooth.BluetoothDiscovery;
import cn.com.talnobex.evcar.ui.view.bluetooth.SocketReader;
import cn.com.talnobex.evcar.ui.view.dialog.CarPopupWindow;
import cn.com.talnobex.evcar.ui.view.dialog.PinPopupWindow;
import cn.com.talnobex.evcar.ui.view.dialog.TopPopupWindow;
import cn.com.talnobex.evcar.view.BluetoothView;
import cn.com.talnobex.evcharge.util.CommonUtils;
import cn.com.talnobex.evcharge.util.EncryptUtils;
import cn.com.talnobex.evcharge.util.JsonUtil;
import cn.com.talnobex.evcharge.util.LoadingUtil;
import cn.com.talnobex.evcharge.util.LogUtil;
import cn.com.talnobex.evcharge.util.PermissionCallback;
import cn.com.talnobex.evcharge.util.PermissionHelper;
import cn.com.talnobex.evcharge.util.ServerConfig;
import cn.com.talnobex.evcharge.util.ToastUtil;

import com.amap.api.location.AMapLocation;
import com.clj.fastble.BleManager;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("ValidFragment")
public class CarOptFragment extends BaseIIFragment<VehicleControlPresenter> implements BluetoothView {
    private static final String TAG = CarOptFragment.class.getSimpleName();
    @BindView(R.id.root_view)
    LinearLayout rootView;
    @BindView(R.id.content_ll)
    LinearLayout contentLl;
    /**
     * Set in onCreateView and released at the very end of onDestroy, after super.onDestroy.
     */
    Unbinder unbinder;
    @BindView(R.id.lock_door_iv)
    ImageView lockDoorIv;
    @BindView(R.id.unlock_door_iv)
    ImageView unlockDoorIv;
    @BindView(R.id.on_power_iv)
    ImageView onPowerIv;
    @BindView(R.id.off_power_iv)
    ImageView offPowerIv;
    @BindView(R.id.nav_car_iv)
    ImageView navCarIv;
    @BindView(R.id.nav_iv)
    ImageView navIv;
    @BindView(R.id.whistle_iv)
    ImageView whistleIv;
    @BindView(R.id.car_iv)
    ImageView carIv;
    @BindView(R.id.soc_tv)
    TextView socTv;
    @BindView(R.id.life_s_tv)
    TextView lifeSTv;
    @BindView(R.id.time_reciprocal_tv)
    TextView timeReciprocalTv;
    @BindView(R.id.order_state_tv)
    TextView orderStateTv;
    @BindView(R.id.time_dis_tv)
    TextView timeDisTv;
    @BindView(R.id.car_no_tv)
    TextView carNoTv;
    @BindView(R.id.car_type_tv)
    TextView carTypeTv;
    @BindView(R.id.top_tool_ll)
    LinearLayout topToolLl;
    @BindView(R.id.unlock_door_ll)
    LinearLayout unlockDoorLl;
    @BindView(R.id.lock_door_ll)
    LinearLayout lockDoorLl;
    @BindView(R.id.whistle_ll)
    LinearLayout whistleLl;
    @BindView(R.id.on_power_ll)
    LinearLayout onPowerLl;
    @BindView(R.id.off_power_ll)
    LinearLayout offPowerLl;
    @BindView(R.id.nav_car_ll)
    LinearLayout navCarLl;
    @BindView(R.id.nav_ll)
    LinearLayout navLl;

    private TopPopupWindow topPopup;
    private CarPopupWindow carPopup;
    private PinPopupWindow pinPopup;

    /**
     * View id of the last tapped action row, or -1 before any tap. Every later callback reads it
     * to choose the command: PIN popup, vehicle state, status, retry, Bluetooth connect and the
     * success log. A new tap replaces whatever was still pending.
     */
    private int pendingActionId = -1;
    /**
     * One form reused for every command, so fields a branch does not set keep their previous
     * value. For example, the door-lock branch leaves the station id from an earlier command. The
     * encrypted PIN stays until showPairResult clears it.
     */
    private OptVehicleForm optForm = new OptVehicleForm();
    private boolean bluetoothConnected = false;//是否连接成功 控制蓝牙指令操作
    /**
     * Becomes true the first time initBle sets up BleManager. onDestroy tears BleManager down only
     * when this is true.
     */
    private boolean bleInitialized = false;
    private boolean bleMode = true; //true ble db蓝牙 false 经典socket蓝牙
    /**
     * 20 000 ms. Used as the delay before BLE falls back to classic Bluetooth, as the classic scan
     * timeout, and as BleManager's operate timeout.
     */
    private int timeoutMillis = 20 * 1000;
    /**
     * Single-shot timer for the classic scan timeout. scheduleDelayed and cancelDelayed keep at
     * most one alive.
     */
    protected Timer delayTimer;
    /**
     * Created in every onResume and cancelled in onStop. It refreshes the elapsed-minutes label.
     */
    private Timer resumeTimer;
    /**
     * Drives the one-second countdown started by updateTimeReciprocal. schedulePeriodic and
     * cancelPeriodic keep at most one alive.
     */
    private Timer periodTimer;
    /**
     * Milliseconds still shown by the countdown. Each tick lowers it by 1000, and it is clamped to
     * 0 when it runs out.
     */
    private long remainingMillis = 0;
    private com.bumptech.glide.request.RequestOptions carImageOptions;
    private ServiceOrder serviceOrder;

    /**
     * Box serial, key, name prefix and MAC used by every Bluetooth step. It has to arrive through
     * showBluetoothInfo before any offline command, because those paths read it without a null
     * check.
     */
    private BluetoothInfo bluetoothInfo;

    public CarOptFragment() {
    }

    /**
     * Keeps the order both in the field and in the arguments bundle under the key serviceOrder.
     */
    public CarOptFragment(ServiceOrder serviceOrder) {
        this.serviceOrder = serviceOrder;
        Bundle args = new Bundle();
        args.putSerializable("serviceOrder", serviceOrder);
        setArguments(args);
    }

    /**
     * Also runs for a page that the framework re-creates through the empty constructor; the
     * arguments hold what the other constructor was given.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        serviceOrder = (ServiceOrder) getArguments().getSerializable("serviceOrder");
    }

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_car_opt, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attaches this fragment and its context before setupOrder runs, because setupOrder issues
        // presenter requests straight away.
        if (presenter != null) {
            presenter.setView(this);
            presenter.setContext(getContext());
        }
        setupOrder(serviceOrder);
    }

    /**
     * Binds the seven action rows to onViewClicked, asks the presenter to refresh the vehicle,
     * renders the order, then requests the vehicle default state with false. showUserInfo passes
     * true to the same call when a command is pending.
     */
    private void setupOrder(ServiceOrder serviceOrder) {
        CommonUtils.bindClick(offPowerLl, this);
        CommonUtils.bindClick(onPowerLl, this);
        CommonUtils.bindClick(unlockDoorLl, this);
        CommonUtils.bindClick(lockDoorLl, this);
        CommonUtils.bindClick(navCarLl, this);
        CommonUtils.bindClick(whistleLl, this);
        CommonUtils.bindClick(navLl, this);
        presenter.updateVehicle(serviceOrder.getVehicle().getVehicleId(), TTApplication.getInstance().getLoginUserId());
        refreshOrder(serviceOrder);
        presenter.setVehicleDefault(serviceOrder.getVehicle().getVehicleId(), false);


    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    @SuppressLint("NewApi")
    public void onViewClicked(View view) {
        try {
            // The offline Bluetooth route is taken only when there is no network and
            // isServiceInProgress holds. Otherwise the request goes through the presenter.
            switch (view.getId()) {
                case R.id.order_info_ll:
                    showTopPopup();
                    break;
                case R.id.unlock_door_ll:
                case R.id.lock_door_ll:
                    pendingActionId = view.getId();
                    // 无网络时通过蓝牙直接操作车辆
                    if (!TTApplication.isNetworkAvailable() && isServiceInProgress()) {
                        LoadingUtil.show(context);
                        if (!bluetoothConnected) {
                            requestPermissionsThenOpt();
                        } else {
                            AtCommand.dispatchCommand(pendingActionId, bluetoothInfo.getBoxSn(), bluetoothInfo.getBtKey(), bleMode);
                        }
                    } else {
                        this.presenter.loadVehicle(TTApplication.getInstance().getLoginUserId());
                    }
                    break;
                case R.id.whistle_ll:
                    pendingActionId = view.getId();
                    if (!TTApplication.isNetworkAvailable() && isServiceInProgress()) {
                        LoadingUtil.show(context);
                        if (!bluetoothConnected) {
                            requestPermissionsThenOpt();
                        } else {
                            AtCommand.dispatchCommand(pendingActionId, bluetoothInfo.getBoxSn(), bluetoothInfo.getBtKey(), bleMode);
                        }
                    } else {
                        // Online, the horn is sent straight away, without the user and PIN checks
                        // used for the doors and power.
                        sendCommand(pendingActionId, null);
                    }
                    break;
                case R.id.on_power_ll:
                    pendingActionId = view.getId();
                    if (!TTApplication.isNetworkAvailable() && isServiceInProgress()) {
                        LoadingUtil.show(context);
                        if (!bluetoothConnected) {
                            requestPermissionsThenOpt();
                        } else {
                            AtCommand.dispatchCommand(pendingActionId, bluetoothInfo.getBoxSn(), bluetoothInfo.getBtKey(), bleMode);
                        }
                        pinPopup.dismiss();
                    } else {
                        this.presenter.loadVehicle(TTApplication.getInstance().getLoginUserId());
                    }
                    break;
                case R.id.off_power_ll:
                    pendingActionId = view.getId();
                    // Returning the car never uses Bluetooth. showStatus also excludes this id
                    // from its Bluetooth fallback.
                    this.presenter.updateVehicleStatus(TTApplication.getInstance().getLoginUserId(), serviceOrder.getServiceOrderId(), 2);
                    break;
                case R.id.nav_car_ll:
                    if (!TTApplication.isNetworkAvailable()) {
                        ToastUtil.show(R.string.network_disconnect_text);
                        return;
                    }
                    // Find-car needs both a network and a cached location fix. It routes from the
                    // phone's position to the vehicle with the flag true, and does nothing when
                    // the order has no vehicle.
                    AMapLocation aMapLocation = TTApplication.getInstance().getLocation();
                    if (aMapLocation == null) {
                        ToastUtil.show(R.string.location_fail_text);
                        return;
                    }
                    Vehicle vehicle = serviceOrder.getVehicle();
                    if (vehicle != null) {
                        Navigator.startGPSNavActivity(context, true, aMapLocation.getLatitude(), aMapLocation.getLongitude(), vehicle.getLat(), vehicle.getLon());
                    }
                    break;
                case R.id.nav_ll:
                    if (!TTApplication.isNetworkAvailable()) {
                        ToastUtil.show(R.string.network_disconnect_text);
                        return;
                    }
                    // Routes from the origin station to the destination station with the flag
                    // false. Nothing happens when either station is missing.
                    if (serviceOrder.getOriginalStation() != null && serviceOrder.getDestinationStation() != null) {
                        Station originStation = serviceOrder.getOriginalStation();
                        Station desStation = serviceOrder.getDestinationStation();

                        Navigator.startGPSNavActivity(context, false, originStation.getLat(), originStation.getLon(), desStation.getLat(), desStation.getLon());
                    }
                    break;
            }
        } catch (Exception e) {

        }
    }

    /**
     * True only for order status 3 with work order status 2. Because of the short-circuit,
     * orderTravel is read only for status 3, and there it must be non-null.
     */
    private boolean isServiceInProgress() {
        return serviceOrder.getOrderStatus() == 3 && serviceOrder.getOrderTravel().getWorkOrderStatus() == 2;
    }

    @Override
    public void onItemClicked(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * The popup is built once with the order current at that moment, and only toggled afterwards.
     */
    private void showTopPopup() {
        if (topPopup == null) {
            topPopup = new TopPopupWindow(getContext(), serviceOrder);
        }
        topPopup.toggle(rootView);
    }

    /**
     * Fills the shared form with vehicle, user, service order and work order ids, sets command
     * type and cType by action, and submits. Power-on is the only branch whose cType comes from
     * the caller. For example, sendCommand(on_power_ll, "3") submits commandType 1 with cType 3,
     * which showResult then follows with commandType 3. An unknown id submits nothing.
     */
    private void sendCommand(int actionId, String cType) {
        optForm.setVehicleId(serviceOrder.getVehicle().getVehicleId());
        optForm.setUserId(TTApplication.getInstance().getLoginUserId());
        optForm.setServiceOrderId(serviceOrder.getServiceOrderId());
        optForm.setWorkOrderId(serviceOrder.getOrderTravel().getWorkOrderTravelId());

        switch (actionId) {
            case R.id.unlock_door_ll:
                optForm.setCommandType("3");
                optForm.setcType("3");
                optForm.setStationId(serviceOrder.getOriginalStation().getStationId());
                presenter.submitVehicle(optForm);
                break;
            case R.id.lock_door_ll:
                optForm.setCommandType("4");
                optForm.setcType("4");
                presenter.submitVehicle(optForm);
                break;
            case R.id.whistle_ll:
                optForm.setCommandType("5");
                optForm.setcType("5");
                optForm.setStationId(serviceOrder.getOriginalStation().getStationId());
                presenter.submitVehicle(optForm);
                break;
            case R.id.on_power_ll:
                optForm.setCommandType("1");
                optForm.setcType(cType);
                optForm.setStationId(serviceOrder.getOriginalStation().getStationId());
                presenter.submitVehicle(optForm);
                break;
            case R.id.off_power_ll:
                optForm.setCommandType("2");
                optForm.setcType("2");
                optForm.setStationId(serviceOrder.getDestinationStation().getStationId());
                presenter.submitVehicle(optForm);
                break;
        }
    }

    @Override
    protected void initInjector(AppComponent appComponent) {
        DaggerUiComponent.builder().initialize(appComponent).build().inject(this);
    }

    @Override
    public void onResume() {
        // Restarts the countdown that onStop cancelled. The timer below fires immediately and then
        // every 30 s.
        updateTimeReciprocal();
        resumeTimer = new Timer();
        resumeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The timer runs on its own thread, so the label is updated through post on the UI
                // thread. It is skipped when the view is not bound.
                if (timeDisTv != null) {
                    timeDisTv.post(new Runnable() {
                        @Override
                        public void run() {
                            // A missing or empty departure time shows 0 minutes.
                            if (serviceOrder == null || serviceOrder.getOrderTravel() == null || serviceOrder.getOrderTravel().getDepartureTime() == null || serviceOrder.getOrderTravel().getDepartureTime().equals("")) {
                                timeDisTv.setText("0");
                                return;
                            }
                            long startTime = CommonUtils.parseTimeMillis(serviceOrder.getOrderTravel().getDepartureTime());
                            long nowTime = Calendar.getInstance().getTimeInMillis();
                            // Whole minutes since departure, with remainders dropped. For example,
                            // 150 000 ms becomes 150 s, and 150 / 60 gives 2.
                            timeDisTv.setText(((int) (nowTime - startTime)) / 1000 / 60 + "");
                        }
                    });
                }
            }
        }, 0, 30 * 1000);
        super.onResume();
    }

    @Override
    public void onStop() {
        // Both timers are recreated in the next onResume. resumeTimer exists here because onResume
        // always runs before onStop.
        cancelPeriodic();
        resumeTimer.cancel();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Stops the classic scan timeout and clears the presenter's view and context. It then
        // releases whichever Bluetooth stack bleMode currently points to, and BLE only if it was
        // initialised.
        cancelDelayed();
        if (presenter != null) {
            presenter.setView(null);
            presenter.setContext(null);
        }
        if (bleMode) {
            if (bleInitialized) {
                BleManager.getInstance().disconnectAllDevice();
                BleManager.getInstance().destroy();
            }
        } else {
            SocketReader.stopReading();
            BluetoothDiscovery.getInstance().release(getContext());
        }
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void showResult(String status, String cType) {
        // Status 1 turns the icons red and posts PowerOnEvent. If cType is 3 or 4, the follow-up
        // door command is submitted with the same form. Status 2 opens the trip bill, posts the
        // return and finish events and closes the activity. Statuses 3 to 5 do nothing.
        switch (status) {
            case "1":
                resetControlIcons();
                EventBusManager.getInstance().post(new PowerOnEvent());
                // For status 1, cType must be non-null, since equals is called on it.
                if (cType.equals("3")) {
                    optForm.setCommandType("3");
                    optForm.setcType("3");
                    optForm.setStationId(serviceOrder.getOriginalStation().getStationId());
                    presenter.submitVehicle(optForm);
                } else if (cType.equals("4")) {
                    optForm.setCommandType("4");
                    optForm.setcType("4");
                    optForm.setcType("4");
                    presenter.submitVehicle(optForm);
                }
                break;
            case "2":
                Navigator.startTravelBillActivity(context, serviceOrder);
                EventBusManager.getInstance().post(new ReturnCarEvent());
                EventBusManager.getInstance().post(new TravelFinishEvent());
                getActivity().finish();
                break;
            case "3":
                break;
            case "4":
                break;
            case "5":
                break;
        }
    }

    @Override
    public void showPairResult(String status, String mac) {
        // Only status 1 acts. It empties the stored PIN, so the next paired showVehicleState finds
        // none and opens the PIN popup.
        switch (status) {
            case "1":
                optForm.setPinCode("");
                break;
            case "2":
                break;
            case "3":
                break;
            case "4":
                break;
            case "5":
                break;
        }
    }

    /**
     * Switches all seven control icons to their red variants.
     */
    private void resetControlIcons() {
        unlockDoorIv.setImageResource(R.drawable.usecar_unlock_red);
        lockDoorIv.setImageResource(R.drawable.usecar_lock_red);
        whistleIv.setImageResource(R.drawable.usecar_should_red);
        onPowerIv.setImageResource(R.drawable.usecar_start_red);
        offPowerIv.setImageResource(R.drawable.usecar_returncar_red);
        navCarIv.setImageResource(R.drawable.usecar_findcar_red);
        navIv.setImageResource(R.drawable.usecar_navagtion_red);
    }

    /**
     * Stores the order first, so the countdown and later taps use the new one.
     */
    public void refreshOrder(ServiceOrder serviceOrder) {
        this.serviceOrder = serviceOrder;
        // Without a vehicle, the previous plate, model, charge and range texts stay.
        if (serviceOrder.getVehicle() != null) {
            carNoTv.setText(CommonUtils.nullToEmpty(serviceOrder.getVehicle().getPlateNumber()));
            carTypeTv.setText(CommonUtils.nullToEmpty(serviceOrder.getVehicle().getVehicleType()));
            socTv.setText(String.valueOf(CommonUtils.roundValue(serviceOrder.getVehicle().getSoc())));
            lifeSTv.setText(String.valueOf(CommonUtils.roundValue(serviceOrder.getVehicle().getEnduranceMileage())));
        }

        timeReciprocalTv.setVisibility(View.GONE);
        // Time left until leaveTime, formatted. It is shown for statuses 1 and 2, and for status 3
        // when the work order status is neither 1 nor 2.
        long leaveLength = CommonUtils.parseTimeMillis(serviceOrder.getLeaveTime()) - Calendar.getInstance().getTimeInMillis();
        String timeText = CommonUtils.formatRemainTime(context, leaveLength);
        switch (serviceOrder.getOrderStatus()) {
            case 1:
            case 2:
                break;
            case 3:
                switch (serviceOrder.getOrderTravel().getWorkOrderStatus()) {
                    case 1:
                        timeText = context.getString(R.string.order_state_text);
                        orderStateTv.setBackgroundResource(R.drawable.bg_gold_tl);
                        break;
                    case 2:
                        timeText = context.getString(R.string.order_state2_text);
                        orderStateTv.setBackgroundResource(R.drawable.bg_blue_tl);
                        resetControlIcons();
                        break;
                }

                break;
            // Any status outside 1 to 3 shows a toast and finishes the activity. The rest of this
            // method still sets the label and the image.
            default:
                ToastUtil.show(R.string.order_finish_text);
                getActivity().finish();
                break;
        }
        orderStateTv.setText(timeText);


        // Only the first activity image is loaded, with its URL prefixed by
        // ServerConfig.imageBaseUrl. Without one, the default car drawable is used.
        if (serviceOrder.getVehicle() != null && serviceOrder.getVehicle().getActivityImg() != null && serviceOrder.getVehicle().getActivityImg().size() > 0 && ((RedPacketPicInfo) serviceOrder.getVehicle().getActivityImg().get(0)).getImgUrl() != null) {
            com.bumptech.glide.Glide.with(context).load(ServerConfig.imageBaseUrl + ((RedPacketPicInfo) serviceOrder.getVehicle().getActivityImg().get(0)).getImgUrl()).apply(buildImageOptions()).into(carIv);
        } else {
            carIv.setImageResource(R.drawable.loading_car_default);
        }

        updateTimeReciprocal();
    }

    /**
     * The countdown is visible only for order status 1 to 3 with work status 1 and a leave time
     * still ahead. Work status defaults to 1 when the order has no travel record. Every other case
     * hides it.
     */
    private void updateTimeReciprocal() {

        int workStatus = 1;
        if (serviceOrder.getOrderTravel() != null) {
            workStatus = serviceOrder.getOrderTravel().getWorkOrderStatus();
        }
        switch (serviceOrder.getOrderStatus()) {
            case 1:
            case 2:
            case 3:
                switch (workStatus) {
                    case 1:
                        // For example, a leave time 90 000 ms ahead starts the countdown at 90
                        // 000. A time already passed hides the label.
                        long fetchLength = CommonUtils.parseTimeMillis(serviceOrder.getLeaveTime()) - Calendar.getInstance().getTimeInMillis();
                        if (fetchLength > 0) {
                            remainingMillis = fetchLength;
                            timeReciprocalTv.setVisibility(View.VISIBLE);
                            // schedulePeriodic cancels any countdown still running, and the first
                            // tick fires immediately.
                            schedulePeriodic(new TimerTask() {
                                @Override
                                public void run() {
                                    timeReciprocalTv.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Each tick shows the current value, then lowers it by
                                            // 1000. Starting from 2500, it shows 2500, 1500 and
                                            // 500. The fourth tick formats -500, clamps the value
                                            // to 0 and stops the timer.
                                            timeReciprocalTv.setText(CommonUtils.formatCountdown(context, remainingMillis));
                                            if (remainingMillis <= 0) {
                                                remainingMillis = 0;
                                                cancelPeriodic();
                                            } else {
                                                long fetchLength = CommonUtils.parseTimeMillis(serviceOrder.getLeaveTime()) - Calendar.getInstance().getTimeInMillis();
                                                if (fetchLength <= 15 * 60 * 1000 && ((int) remainingMillis / 1000) % 5 == 0 && serviceOrder.getOrderStatus() == 2 && serviceOrder.getOrderTravel() != null && serviceOrder.getOrderTravel().getWorkOrderStatus() != 1) {
                                                }
                                                remainingMillis -= 1000;
                                            }
                                        }
                                    });
                                }
                            }, 1000);
                        } else {
                            timeReciprocalTv.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        timeReciprocalTv.setVisibility(View.GONE);
                        break;
                }
                break;
            default:
                timeReciprocalTv.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Built once. Its action button sends the pending command, and any handled click dismisses it.
     */
    private void showCarPopup(View parent) {
        if (carPopup == null) {
            carPopup = new CarPopupWindow(context, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.action_btn:
                            sendCommand(pendingActionId, null);
                            break;
                    }
                    carPopup.dismiss();
                }
            });
            carPopup.setTipTexts(R.string.complete_task2_text, R.string.tip_msg1_text, R.string.tip_msg2_text, R.string.tip_msg3_text, R.string.tip_msg4_text);
        }
        carPopup.toggle(parent);
    }

    /**
     * Marks the link as up. For BLE, it stops the presenter's 20 s fallback timer and enables
     * notifications. For classic, it cancels the scan timeout, starts the socket read loop on its
     * own thread and dispatches the pending command.
     */
    @Override
    @SuppressLint("NewApi")
    public void showDevice(BluetoothDevice device) {
        bluetoothConnected = true;
        if (bleMode) {
            presenter.stopOverTimerTask();
            BleHelper.enableNotify();
        } else {
            cancelDelayed();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    SocketReader.readLoop();
                }
            }).start();
            AtCommand.dispatchCommand(pendingActionId, bluetoothInfo.getBoxSn(), bluetoothInfo.getBtKey(), bleMode);
        }
    }

    /**
     * Clears the loading dialog. If the text contains 500, OK or 200, an entry is appended to the
     * locally saved BltOptLog for this user, vehicle, order and work order, created if missing,
     * and the success toast is shown. Any other text shows the failure toast.
     */
    @Override
    public void showError(String errorText) {
        LoadingUtil.dismiss();
        if (errorText.contains("500") || errorText.contains("OK") || errorText.contains("200")) {
            String record = "";
            BltOptLog bltOptLog = BltOptLog.getBltOptLog(TTApplication.getInstance().getLoginUserId(), serviceOrder.getVehicle().getVehicleId(), serviceOrder.getServiceOrderId(), serviceOrder.getOrderTravel().getWorkOrderTravelId());
            if (bltOptLog == null) {
                bltOptLog = new BltOptLog();
                bltOptLog.setServiceOrderId(serviceOrder.getServiceOrderId());
                bltOptLog.setUserId(TTApplication.getInstance().getLoginUserId());
                bltOptLog.setVehicleId(serviceOrder.getVehicle().getVehicleId());
                bltOptLog.setWorkOrderId(serviceOrder.getOrderTravel().getWorkOrderTravelId());
            } else {
                record = bltOptLog.getRecord() + "";
            }
            // Entries are "timestamp,code" joined by ";". For example, an existing "T1,3" becomes
            // "T1,3;T2,4" after a door lock.
            if (!record.equals("")) {
                record += ";";
            }
            record += CommonUtils.formatTimestamp(Calendar.getInstance().getTimeInMillis());
            record += ",";
            // Uses the same codes as the command types in sendCommand. Any other pending id leaves
            // the entry with an empty code after the comma.
            switch (pendingActionId) {
                case R.id.unlock_door_ll:
                    record += "3";
                    break;
                case R.id.lock_door_ll:
                    record += "4";
                    break;
                case R.id.whistle_ll:
                    record += "5";
                    break;
                case R.id.on_power_ll:
                    record += "1";
                    break;

            }
            bltOptLog.setRecord(record);
            bltOptLog.save();
            ToastUtil.show(R.string.opt_success_text);
        } else {
            ToastUtil.show(R.string.opt_fail_text);
        }
    }

    @Override
    public void showLoading() {
        // Clears the connection flag, so the next offline tap goes through the connect chain
        // again.
        bluetoothConnected = false;
        LoadingUtil.dismiss();
    }

    @Override
    public void showBluetoothInfo(BluetoothInfo bluetoothInfo) {
        this.bluetoothInfo = bluetoothInfo;
    }

    @Override
    public void hideLoading() {
        LoadingUtil.dismiss();
        ToastUtil.show(R.string.btl_con_text);
    }

    /**
     * Sends the pending action over the link type that bleMode currently selects.
     */
    @Override
    @SuppressLint("NewApi")
    public void showEmpty() {
        AtCommand.dispatchCommand(pendingActionId, bluetoothInfo.getBoxSn(), bluetoothInfo.getBtKey(), bleMode);
    }

    @Override
    @SuppressLint("NewApi")
    public void showStatus(int strId) {
        // A presenter status message becomes a Bluetooth attempt while the trip is in progress,
        // unless the pending action is returning the car. In every other case the message is shown
        // as a toast.
        if (isServiceInProgress() && pendingActionId != R.id.off_power_ll) {
            if (!bluetoothConnected) {
                requestPermissionsThenOpt();
            } else {
                AtCommand.dispatchCommand(pendingActionId, bluetoothInfo.getBoxSn(), bluetoothInfo.getBtKey(), bleMode);
            }
        } else {
            ToastUtil.show(strId);
        }
    }

    /**
     * Needs the location permission. On grant, while still unconnected, it starts BLE or classic
     * according to bleMode. A denial starts nothing.
     */
    private void requestPermissionsThenOpt() {
        PermissionHelper.requestLocationPermission(getActivity(), new PermissionCallback() {

            @Override
            public void onResult(boolean granted) {
                if (granted && !bluetoothConnected) {
                    if (bleMode) {
                        connectBluetooth();
                    } else {
                        scanBluetooth();
                    }
                }
            }
        });
    }

    /**
     * Classic path. The 20 s timeout, posted to the UI thread, stops reading, releases discovery,
     * shows the timeout toast and sets bleMode back to true, so the next attempt starts with BLE.
     * Discovery then starts, and enabling the adapter is requested with code 1002 if it is off.
     */
    private void scanBluetooth() {
        if (!bluetoothConnected) {
            scheduleDelayed(new TimerTask() {
                @Override
                public void run() {
                    rootView.post(new Runnable() {
                        @Override
                        public void run() {
                            SocketReader.stopReading();
                            BluetoothDiscovery.getInstance().release(getContext());
                            LoadingUtil.dismiss();
                            ToastUtil.show(R.string.over_time_text);
                            bleMode = true;
                        }
                    });
                }
            }, timeoutMillis);
        }
        BluetoothDiscovery.getInstance().init(getContext());
        BluetoothDiscovery.getInstance().startDiscovery(getContext());
        startDiscovery();
        if (!BluetoothDiscovery.getInstance().getAdapter().isEnabled()) {
            BluetoothDiscovery.getInstance().requestEnable(getContext(), 1002);
        }
    }

    /**
     * The presenter timer switches to classic after 20 s if still in BLE mode: it disconnects and
     * destroys BleManager, starts scanBluetooth and clears bleMode. showDevice stops this timer on
     * success. Enabling Bluetooth is requested with code 1, which onActivityResult picks up.
     */
    private void connectBluetooth() {
        if (!bluetoothConnected) {
            // BLE 超时后改用经典蓝牙
            presenter.startOverTimerTask(new TimerTask() {
                @Override
                public void run() {
                    if (bleMode) {
                        BleManager.getInstance().disconnectAllDevice();
                        BleManager.getInstance().destroy();
                        scanBluetooth();
                        bleMode = false;
                    }
                }
            }, timeoutMillis);
        }

        if (!BleHelper.isBluetoothLeSupported(context)) {
            ToastUtil.show(R.string.no_btl_text);
        } else if (!BleHelper.isBluetoothEnabled(context)) {
            BleHelper.requestEnable(getActivity(), 1);
        } else {
            initBle();
        }
    }

    /**
     * The listener is set only when discovery is not already running. It accepts classic devices
     * whose name equals btNamePre or whose address equals btMacAddress, and connects on a separate
     * thread.
     */
    private void startDiscovery() {
        if (!BluetoothDiscovery.getInstance().isDiscovering()) {
            BluetoothDiscovery.getInstance().setListener(getContext(), new BluetoothDiscovery.BluetoothDiscoveryListener() {
                @Override
                public
                @SuppressLint("NewApi")
                void onDeviceFound(final BluetoothDevice device) {
                    LogUtil.d(TAG, JsonUtil.getInstance().toJson(device) + "");
                    if (device.getName() != null && device.getType() == BluetoothDevice.DEVICE_TYPE_CLASSIC) {
                        if (device.getName().equals(bluetoothInfo.getBtNamePre()) || (device.getAddress() != null && device.getAddress().equals(bluetoothInfo.getBtMacAddress()))) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    BluetoothDiscovery.getInstance().connect(device);
                                }
                            }).start();
                        }
                    }
                }

                @Override
                public void onConnecting(BluetoothDevice device) {
                    LogUtil.e(TAG, "连接" + device.getName() + "中……");
                }

                @Override
                public void onConnected(BluetoothDevice device) {
                    LogUtil.e(TAG, "连接" + device.getName() + "完成");
                }

                @Override
                public void onCancelled(BluetoothDevice device) {
                    LoadingUtil.dismiss();
                    LogUtil.e(TAG, "取消了连接" + device.getName());
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1 comes from BleHelper.requestEnable in connectBluetooth. initBle runs whatever the
        // result code is.
        if (requestCode == 1) {
            initBle();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sets up BleManager once, with one connection at most and the 20 s operate timeout. It then
     * scans for the box described by bluetoothInfo unless already connected.
     */
    private void initBle() {

        PermissionHelper.requestLocationPermission(getActivity(), new PermissionCallback() {

            @SuppressLint("NewApi")
            @Override
            public void onResult(boolean granted) {
                if (granted) {
                    if (!bleInitialized) {
                        BleManager.getInstance().init(getActivity().getApplication());
                        BleManager.getInstance().enableLog(true).setMaxConnectCount(1).setOperateTimeout(timeoutMillis);
                        bleInitialized = true;
                    }
                    if (!bluetoothConnected) {
                        BleHelper.startScan(bluetoothInfo);
                    }
                }
            }
        });

    }

    /**
     * A new Timer is made each time, since a cancelled java.util.Timer cannot schedule again. A
     * null task only cancels the old one.
     */
    public void scheduleDelayed(TimerTask timerTask, long delay) {
        cancelDelayed();
        if (timerTask != null) {
            delayTimer = new Timer();
            delayTimer.schedule(timerTask, delay);
        }
    }

    public void cancelDelayed() {
        if (delayTimer != null) {
            delayTimer.cancel();
            delayTimer = null;
        }
    }

    /**
     * Built once and reused. The default car drawable serves as both placeholder and error image,
     * and every cache level is kept.
     */
    private com.bumptech.glide.request.RequestOptions buildImageOptions() {
        if (carImageOptions == null) {
            carImageOptions = new com.bumptech.glide.request.RequestOptions()
                    .placeholder(R.drawable.loading_car_default)
                    .error(R.drawable.loading_car_default)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        }
        return carImageOptions;
    }

    /**
     * java.util.Timer with a period runs at fixed delay. The first run is immediate because the
     * initial delay is 0.
     */
    public void schedulePeriodic(TimerTask timerTask, long period) {
        cancelPeriodic();
        if (timerTask != null) {
            periodTimer = new Timer();
            periodTimer.schedule(timerTask, 0, period);
        }
    }

    public void cancelPeriodic() {
        if (periodTimer != null) {
            periodTimer.cancel();
            periodTimer = null;
        }
    }

    /**
     * When isPair is true, the command goes out without a prompt only if powerStat is 1, the order
     * is not pending and a non-empty PIN is stored. Unlock and lock are sent as power-on with
     * cType 3 or 4, and power-on with cType 1. Every other combination opens the PIN popup. The
     * power icon is always updated.
     */
    @Override
    public void showVehicleState(Vehicle vehicle, boolean isPair) {
        if (isPair) {
            if (vehicle.getPowerStat() == 1) {
                if (!isOrderPending()) {
                    if (optForm.getPinCode() != null && !optForm.getPinCode().equals("")) {
                        switch (pendingActionId) {
                            case R.id.unlock_door_ll:
                                sendCommand(R.id.on_power_ll, "3");
                                break;
                            case R.id.lock_door_ll:
                                sendCommand(R.id.on_power_ll, "4");
                                break;
                            case R.id.on_power_ll:
                                sendCommand(pendingActionId, "1");
                                break;
                        }
                    } else {
                        showPinPopup(rootView);
                    }
                } else {
                    showPinPopup(rootView);
                }
            } else {
                showPinPopup(rootView);
            }
        }

        updateOnPowerIcon(vehicle);

    }

    /**
     * A count of exactly 1 opens the photo screen in mode 2. Any other count opens the
     * confirmation popup, whose button sends the pending command.
     */
    @Override
    public void showCount(int drivingCount) {
        if (drivingCount == 1) {
            Navigator.startPhotoActivity(context, 2, serviceOrder, null, 0);
        } else {
            showCarPopup(rootView);
        }
    }

    /**
     * Resends with a null cType, so a retried power-on carries no follow-up door command.
     */
    @Override
    public void showRetry() {
        sendCommand(pendingActionId, null);
    }

    /**
     * With PIN status 1, doors are sent directly unless the order is pending. A pending order and
     * power-on request the paired vehicle state instead. Any other PIN status opens the PIN-code
     * screen with this layout id as the token that showVehicle later matches.
     */
    @Override
    public void showUserInfo(UserInfo userInfo) {
        if (userInfo.getPinCodeStatus() == 1) {
            switch (pendingActionId) {
                case R.id.unlock_door_ll:
                case R.id.lock_door_ll:
                    if (!isOrderPending()) {
                        sendCommand(pendingActionId, null);
                    } else {
                        if (serviceOrder.getVehicle() != null) {
                            presenter.setVehicleDefault(serviceOrder.getVehicle().getVehicleId(), true);
                        }
                    }
                    break;
                case R.id.on_power_ll:
                    if (serviceOrder.getVehicle() != null) {
                        presenter.setVehicleDefault(serviceOrder.getVehicle().getVehicleId(), true);
                    }
                    break;
                default:
                    break;
            }

        } else {
            Navigator.startPinCodeActivity(context, R.layout.fragment_car_opt);
        }
    }

    /**
     * Reloads the user's data only for the holder carrying this layout id, which is the token
     * given to the PIN-code screen.
     */
    @Override
    public void showVehicle(NumberHolder numberHolder) {
        if (numberHolder != null && numberHolder.getNumber() == R.layout.fragment_car_opt) {
            this.presenter.loadVehicle(TTApplication.getInstance().getLoginUserId());
        }
    }

    /**
     * True only for order status 3 with work order status 1. As in isServiceInProgress,
     * orderTravel is read only for status 3.
     */
    private boolean isOrderPending() {
        return serviceOrder.getOrderStatus() == 3 && serviceOrder.getOrderTravel().getWorkOrderStatus() == 1;
    }

    /**
     * The plain start icon means power-on is unavailable: the order is pending or powerStat is not
     * 1. Otherwise the icon is red.
     */
    private void updateOnPowerIcon(Vehicle vehicle) {
        if (isOrderPending() || vehicle.getPowerStat() != 1) {
            onPowerIv.setImageResource(R.drawable.usecar_start);
        } else {
            onPowerIv.setImageResource(R.drawable.usecar_start_red);
        }
    }

    /**
     * A new popup is built on every call and cannot be dismissed by touching outside or by Back.
     * An empty PIN and a PIN under 4 characters each show their own toast and keep it open. A
     * valid PIN is encrypted into the form and sent with the same mapping as showVehicleState. The
     * keyboard opens 800 ms after showing.
     */
    private void showPinPopup(View parent) {
        pinPopup = new PinPopupWindow(context);
        pinPopup.setupView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.action_btn:
                        String pin = pinPopup.getPin();
                        if (pin != null && !pin.equals("")) {
                            if (pin.length() < 4) {
                                ToastUtil.show(R.string.pin_err2_text);
                                return;
                            }
                            optForm.setPinCode(EncryptUtils.encrypt(pin));
                            switch (pendingActionId) {
                                case R.id.unlock_door_ll:
                                    sendCommand(R.id.on_power_ll, "3");
                                    break;
                                case R.id.lock_door_ll:
                                    sendCommand(R.id.on_power_ll, "4");
                                    break;
                                case R.id.on_power_ll:
                                    sendCommand(pendingActionId, "1");
                                    break;
                            }
                            pinPopup.dismiss();
                        } else {
                            ToastUtil.show(R.string.pin_err_text);
                        }
                        break;
                    case R.id.del_iv:
                        pinPopup.dismiss();
                        break;
                }
            }
        });
        pinPopup.setCanceledOnTouchOutside(false);
        pinPopup.setCancelable(false);
        pinPopup.show();
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                pinPopup.showKeyboard();
            }
        }, 800);
    }

}
