/*
 * Shows one service order that is in progress and lets the user act on it. On view creation it
 * asks the presenter for the order by id, and showOrder, which this view implements, fills the
 * date, station, price, product and car-image views. It also picks the status label and button
 * style from the order status and the work order status. refreshCountdown, called from showOrder
 * and onResume, starts a one-second Timer that counts down to the leave time on the UI thread, and
 * onStop cancels it. A button click routes by the same two statuses to another screen and closes
 * the host activity, while the cancel text opens a confirm popup.
 */
package cn.com.talnobex.evcar.ui.station;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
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
import cn.com.talnobex.evcar.network.response.entity.OrgAreaInfo;
import cn.com.talnobex.evcar.network.response.entity.ServiceOrder;
import cn.com.talnobex.evcar.presenter.ServiceOrderPresenter2;
import cn.com.talnobex.evcar.ui.BaseIIFragment;
import cn.com.talnobex.evcar.ui.Navigator;
import cn.com.talnobex.evcar.ui.view.dialog.TaskPopupWindow;
import cn.com.talnobex.evcar.ui.view.dialog.TipPopupWindow;
import cn.com.talnobex.evcar.view.ServiceOrderDetailView;
import cn.com.talnobex.evcharge.util.CommonUtils;
import cn.com.talnobex.evcharge.util.ServerConfig;
import cn.com.talnobex.evcharge.util.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Lint is silenced for the argument-taking constructor; the order, areas and travel type come in
 * through it and are kept in the arguments too.
 */
@SuppressLint("ValidFragment")
public class OrderExeFragment extends BaseIIFragment<ServiceOrderPresenter2> implements ServiceOrderDetailView {
    @BindView(R.id.order_state_tv)
    TextView orderStateTv;
    @BindView(R.id.time_reciprocal_tv)
    TextView timeReciprocalTv;
    @BindView(R.id.start_time1_tv)
    TextView startTime1Tv;
    @BindView(R.id.start_time2_tv)
    TextView startTime2Tv;
    @BindView(R.id.time_dis_tv)
    TextView timeDisTv;
    @BindView(R.id.time_dis_ll)
    LinearLayout timeDisLl;
    @BindView(R.id.end_time1_tv)
    TextView endTime1Tv;
    @BindView(R.id.end_time2_tv)
    TextView endTime2Tv;
    @BindView(R.id.start_station_iv)
    ImageView startStationIv;
    @BindView(R.id.start_station_tv)
    TextView startStationTv;
    @BindView(R.id.start_addr_tv)
    TextView startAddrTv;
    @BindView(R.id.start_station_ll)
    LinearLayout startStationLl;
    @BindView(R.id.end_station_iv)
    ImageView endStationIv;
    @BindView(R.id.end_station_tv)
    TextView endStationTv;
    @BindView(R.id.end_addr_tv)
    TextView endAddrTv;
    @BindView(R.id.end_station_ll)
    LinearLayout endStationLl;
    @BindView(R.id.order_no_tv)
    TextView orderNoTv;
    @BindView(R.id.service_product_tv)
    TextView serviceProductTv;
    @BindView(R.id.service_type_tv)
    TextView serviceTypeTv;
    @BindView(R.id.total_amount_tv)
    TextView totalAmountTv;
    @BindView(R.id.sel_car_btn)
    Button selCarBtn;
    @BindView(R.id.content_ll)
    LinearLayout contentLl;
    @BindView(R.id.car_iv)
    ImageView carIv;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    Unbinder unbinder;

    /**
     * Non-null only between startTimer and stopTimer; stopTimer checks for null, so calling it
     * twice is harmless.
     */
    private Timer timer;                    //订单计时器
    /**
     * Set from the leave time when a countdown starts and lowered by 1000 on each tick, on the UI
     * thread only; it is set to 0 once the countdown ends.
     */
    private long countdownMillis = 0;      //订单计时毫秒数
    /**
     * Built on first use by getCarImageOptions and reused for every car image load.
     */
    private com.bumptech.glide.request.RequestOptions imageOptions;

    /**
     * Passed unchanged to the car selection and order info screens.
     */
    private int travelType = 0;
    private ServiceOrder serviceOrder;
    private ArrayList<OrgAreaInfo> orgAreas;

    /**
     * The framework uses this constructor when it re-creates the fragment; the fields are then
     * restored from the arguments in onCreate.
     */
    public OrderExeFragment() {
    }

    public OrderExeFragment(ServiceOrder serviceOrder, ArrayList<OrgAreaInfo> orgAreas, int travelType) {
        this.serviceOrder = serviceOrder;
        this.orgAreas = orgAreas;
        this.travelType = travelType;
        // These keys must match the ones read in onCreate, since the arguments survive re-creation
        // while the fields set above do not.
        Bundle args = new Bundle();
        args.putSerializable("serviceOrder", serviceOrder);
        args.putSerializable("orgAreas", orgAreas);
        args.putInt("travelType", travelType);
        setArguments(args);
    }

    /**
     * Also runs for a page that the framework re-creates through the empty constructor; the
     * arguments hold what the other constructor was given.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments holding all three keys, as written by the three-argument constructor.
        serviceOrder = (ServiceOrder) getArguments().getSerializable("serviceOrder");
        orgAreas = (ArrayList<OrgAreaInfo>) getArguments().getSerializable("orgAreas");
        travelType = getArguments().getInt("travelType");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_order_exe, null);
        // Binds the @BindView fields; it must run before showLoading, because showOrder writes
        // into these views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // View and context are attached before the first request so the presenter can reach this
        // fragment.
        if (presenter != null) {
            presenter.setView(this);
            presenter.setContext(getContext());
        }

        CommonUtils.setClickListener(selCarBtn, this);
        CommonUtils.setClickListener(cancelTv, this);
        // Here showLoading sends the order request rather than showing a spinner.
        showLoading();
    }

    @Override
    public void showLoading() {
        // Asks for the order details by id, so serviceOrder must already be set from the
        // arguments.
        presenter.showSearch(serviceOrder.getServiceOrderId());
    }

    @Override
    public void hideLoading() {
        // Closes the host activity instead of hiding anything; it is used after moving to another
        // screen and when the order is finished.
        getActivity().finish();
    }

    @Override
    public void showEmpty() {
        // The popup is built once and reused, and dismissing it closes the activity, so showEmpty
        // ends the screen after the success tip.
        if (tipPopup == null) {
            tipPopup = new TipPopupWindow(context, new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    getActivity().finish();
                }
            });
        }
        tipPopup.showTip(rootView, R.string.action_success_text);
    }

    @Override
    public void onItemClicked(AdapterView<?> parent, final View view, int position, long id) {

    }


    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onViewClicked(View view) {
        // Both listeners are registered in onViewCreated; any other id is ignored.
        switch (view.getId()) {
            case R.id.cancel_tv:
                showCancelDialog(serviceOrder);
                break;
            case R.id.sel_car_btn:
                // Order status 1 and 2 do nothing on click. Status 3 goes to car selection (work
                // status 1) or order progress (work status 2), and other work statuses do nothing.
                // Any other order status shows the finished toast and closes.
                switch (serviceOrder.getOrderStatus()) {
                    case 1:
                    case 2:
                        break;
                    case 3:
                        switch (serviceOrder.getOrderTravel().getWorkOrderStatus()) {
                            case 1:
                                //跳至选车界面
                                Navigator.startCarSelActivity(context, serviceOrder, orgAreas, travelType);
                                hideLoading();
                                break;
                            case 2:
                                //跳至订单进度界面
                                Navigator.startOrderInfoActivity(getActivity(), serviceOrder, orgAreas, travelType);
                                hideLoading();
                                break;
                        }
                        break;
                    default:
                        ToastUtil.showToast(R.string.order_finish_text);
                        hideLoading();
                        break;
                }
                break;
        }
    }

    @Override
    protected void initInjector(AppComponent appComponent) {
        // Builds the Dagger component from the app component and injects this fragment's
        // dependencies.
        DaggerUiComponent.builder()
                .initialize(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void onDestroy() {
        // Detaches view and context so the presenter keeps no reference to this fragment after it
        // is destroyed.
        if (presenter != null) {
            presenter.setView(null);
            presenter.setContext(null);
        }
        // Sets every bound view field back to null.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Restarts the countdown that onStop cancelled, recomputing the remaining time from the
        // current clock.
        refreshCountdown();
        super.onResume();
    }

    @Override
    public void onStop() {
        stopTimer();
        super.onStop();
    }

    @Override
    public void showOrder(ServiceOrder serviceOrder) {
        // Replaces the order taken from the arguments, so later clicks and countdown refreshes use
        // the loaded statuses.
        this.serviceOrder = serviceOrder;
        String defaultStartTime = context.getString(R.string.sampleText);
        // A null or empty leave time shows the sampleText placeholder; otherwise the date part
        // goes here and the time part goes to startTime2Tv.
        String startTime1 = (serviceOrder.getLeaveTime() == null || serviceOrder.getLeaveTime().equals("")) ? defaultStartTime : CommonUtils.formatDate(serviceOrder.getLeaveTime());
        startTime1Tv.setText(startTime1);
        defaultStartTime = context.getString(R.string.sampleText);
        String startTime2 = (serviceOrder.getLeaveTime() == null || serviceOrder.getLeaveTime().equals("")) ? defaultStartTime : CommonUtils.formatTime(serviceOrder.getLeaveTime());
        startTime2Tv.setText(startTime2);
        if (serviceOrder.getOriginalStation() != null) {
            startStationTv.setText(CommonUtils.emptyIfNull(serviceOrder.getOriginalStation().getStationName()));
            startAddrTv.setText(CommonUtils.emptyIfNull(serviceOrder.getOriginalStation().getAddress()));
        }
        String defaultEndTime = context.getString(R.string.sampleText);
        String endTime1 = (serviceOrder.getArriveTime() == null || serviceOrder.getArriveTime().equals("")) ? defaultEndTime : CommonUtils.formatDate(serviceOrder.getArriveTime());
        endTime1Tv.setText(endTime1);
        defaultEndTime = context.getString(R.string.sampleText);
        String endTime2 = (serviceOrder.getArriveTime() == null || serviceOrder.getArriveTime().equals("")) ? defaultEndTime : CommonUtils.formatTime(serviceOrder.getArriveTime());
        endTime2Tv.setText(endTime2);
        if (serviceOrder.getDestinationStation() != null) {
            endStationTv.setText(CommonUtils.emptyIfNull(serviceOrder.getDestinationStation().getStationName()));
            endAddrTv.setText(CommonUtils.emptyIfNull(serviceOrder.getDestinationStation().getAddress()));
        }
        // Resets to defaults before the switch: button disabled, grey label, countdown and cancel
        // hidden. Only order status 3 enables the button.
        selCarBtn.setEnabled(false);
        selCarBtn.setText(R.string.sel_car2_text);
        orderStateTv.setBackgroundResource(R.drawable.bg_grey_tl);
        timeReciprocalTv.setVisibility(View.GONE);
        // Milliseconds left until the leave time; a leave time 90 minutes ahead gives 5,400,000.
        // Its formatted text stays on the label for status 1 and 2, and status 3 with work status
        // 1 or 2 replaces it.
        long countdown = CommonUtils.parseMillis(serviceOrder.getLeaveTime()) - Calendar.getInstance().getTimeInMillis();
        timeDisTv.setText(CommonUtils.formatDuration(context, serviceOrder.getLeaveTime(), serviceOrder.getArriveTime()));
        String statusText = CommonUtils.formatRemaining(context, countdown);
        cancelTv.setVisibility(View.GONE);
        switch (serviceOrder.getOrderStatus()) {
            case 1:
                cancelTv.setVisibility(View.VISIBLE);
                break;
            case 2:
                cancelTv.setVisibility(View.VISIBLE);
                break;
            case 3:
                selCarBtn.setEnabled(true);
                switch (serviceOrder.getOrderTravel().getWorkOrderStatus()) {
                    case 1:
                        statusText = context.getString(R.string.order_state_text);
                        orderStateTv.setBackgroundResource(R.drawable.bg_gold_tl);
                        selCarBtn.setBackgroundResource(R.drawable.btn_gold_4_selector);
                        selCarBtn.setText(R.string.sel_car2_text);
                        cancelTv.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        statusText = context.getString(R.string.order_state2_text);
                        orderStateTv.setBackgroundResource(R.drawable.bg_blue_tl);
                        selCarBtn.setBackgroundResource(R.drawable.btn_blue_4_selector);
                        selCarBtn.setText(R.string.use_car_text);
                        cancelTv.setVisibility(View.GONE);
                        break;
                }
                break;
            // Any order status other than 1 to 3 shows the finished toast and closes the activity.
            default:
                ToastUtil.showToast(R.string.order_finish_text);
                hideLoading();
                break;
        }
        orderStateTv.setText(statusText);
        // Runs after the label and button are set, starting the ticking countdown if the leave
        // time is still ahead.
        refreshCountdown();

        orderNoTv.setText(CommonUtils.emptyIfNull(serviceOrder.getServiceOrderNo()));
        if (serviceOrder.getTravelPrice() != null) {
            // The total amount goes through Double.valueOf and CommonUtils.formatAmount before
            // being put into the total_amount2_text template.
            totalAmountTv.setText(String.format(context.getString(R.string.total_amount2_text), CommonUtils.formatAmount(Double.valueOf(serviceOrder.getTravelPrice().getTotalAmount()))));
        }
        // Only the first activity image is used, prefixed with the image base URL; otherwise the
        // default car drawable is shown.
        if (serviceOrder.getVehicle() != null && serviceOrder.getVehicle().getActivityImg() != null
                && serviceOrder.getVehicle().getActivityImg().size() > 0
                && serviceOrder.getVehicle().getActivityImg().get(0).getImgUrl() != null) {
            com.bumptech.glide.Glide.with(context).load(ServerConfig.imageBaseUrl + serviceOrder.getVehicle().getActivityImg().get(0).getImgUrl())
                    .apply(getCarImageOptions())
                    .into(carIv);
        } else {
            carIv.setImageResource(R.drawable.loading_car_default);
        }
        serviceTypeTv.setText(CommonUtils.emptyIfNull(serviceOrder.getServiceTypeName()));
        // Shows the contract name, or unused_contract_text when either the bill or its contract
        // name is null.
        if (serviceOrder.getTravelBill() != null) {
            if (serviceOrder.getTravelBill().getContractName() != null) {
                serviceProductTv.setText(serviceOrder.getTravelBill().getContractName());
            } else {
                serviceProductTv.setText(R.string.unused_contract_text);
            }
        } else {
            serviceProductTv.setText(R.string.unused_contract_text);
        }
    }

    /**
     * A missing order travel counts as work status 1. The countdown therefore runs for order
     * status 1 and 2, and for status 3 only when the work status is 1.
     */
    private void refreshCountdown() {
        int workOrderStatus = 1;
        if (serviceOrder.getOrderTravel() != null) {
            workOrderStatus = serviceOrder.getOrderTravel().getWorkOrderStatus();
        }
        switch (serviceOrder.getOrderStatus()) {
            case 1:
            case 2:
            case 3:
                // Status 3 enables the button here too, because the onResume path does not pass
                // through showOrder.
                if (serviceOrder.getOrderStatus() == 3) {
                    selCarBtn.setEnabled(true);
                }
                switch (workOrderStatus) {
                    case 1:
                        long countdown = CommonUtils.parseMillis(serviceOrder.getLeaveTime()) - Calendar.getInstance().getTimeInMillis();
                        // With the leave time 3000 ms ahead, the ticks show 3000, 2000, 1000 and
                        // then 0, after which the timer stops.
                        if (countdown > 0) {
                            countdownMillis = countdown;
                            timeReciprocalTv.setVisibility(View.VISIBLE);
                            // startTimer cancels any earlier timer first, so calls from both
                            // showOrder and onResume leave only one running.
                            startTimer(new TimerTask() {
                                @Override
                                public void run() {
                                    // TimerTask runs on the timer's own thread; posting moves the
                                    // text update and every change to countdownMillis onto the UI
                                    // thread.
                                    timeReciprocalTv.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            timeReciprocalTv.setText(CommonUtils.formatCountdownText(context, countdownMillis));
                                            if (countdownMillis <= 0) {
                                                countdownMillis = 0;
                                                stopTimer();
                                            } else {
                                                if (CommonUtils.parseMillis(serviceOrder.getLeaveTime()) - Calendar.getInstance().getTimeInMillis() <= 1000 * 60 * 15
                                                        && (int) countdownMillis / 1000 % 5 == 0 && serviceOrder.getOrderStatus() == 2 && serviceOrder.getOrderTravel() != null && serviceOrder.getOrderTravel().getWorkOrderStatus() != 1) {
                                                }
                                                // The remaining time counts down from the value
                                                // taken at start and is not re-read from the clock
                                                // on each tick.
                                                countdownMillis -= 1000;
                                            }
                                        }
                                    });
                                }
                            }, 1000);
                            break;
                        } else {
                            // The leave time has passed, so there is nothing to count down.
                            timeReciprocalTv.setVisibility(View.GONE);
                            break;
                        }
                    // Work statuses other than 1 hide the countdown.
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
     * The default car drawable serves as both placeholder and error image, with memory caching on
     * and every variant cached on disk.
     */
    private com.bumptech.glide.request.RequestOptions getCarImageOptions() {
        if (imageOptions == null) {
            imageOptions = new com.bumptech.glide.request.RequestOptions()
                    .placeholder(R.drawable.loading_car_default)
                    .error(R.drawable.loading_car_default)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        }
        return imageOptions;
    }

    /**
     * The delay argument is the repeat period, and the first run happens at once. A null task
     * leaves no timer after the old one is stopped.
     */
    public void startTimer(TimerTask task, long delay) {
        stopTimer();
        if (task != null) {
            timer = new Timer();
            // With a period of 1000, the task first runs immediately and then once per second.
            timer.schedule(task, 0, delay);
        }
    }

    /**
     * Cancelling stops future runs, but a runnable a tick has already posted to the view may still
     * run once.
     */
    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * The popup and its listener are built on the first call and reused later. Any click inside
     * dismisses it, and only action_btn sends the login user id and the order id to the presenter.
     */
    private void showCancelDialog(final ServiceOrder serviceOrder) {
        if (taskPopup == null) {
            taskPopup = new TaskPopupWindow(context, 2, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.action_btn:
                            //取消订单
                            presenter.showSearchResult(TTApplication.getInstance().getLoginUserId(), serviceOrder.getServiceOrderId());
                            break;
                    }
                    taskPopup.dismiss();
                }
            });
        }
        // Shows the popup anchored to the root view, or hides it if it is already showing.
        taskPopup.toggle(rootView);
    }

    /**
     * Both popups are created on first use and kept for the fragment's lifetime.
     */
    private TaskPopupWindow taskPopup;
    private TipPopupWindow tipPopup;
}
