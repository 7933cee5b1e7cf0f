/*
 * Renders one service order as the order page: departure and arrival date and time, stations and
 * addresses, vehicle plate and type, trip duration, a status label and the car image, plus a
 * per-second countdown shortly before departure. The order reaches onCreate through the arguments
 * and is re-rendered whenever the host calls showOrder. showOrder finishes by calling
 * refreshCountdown, which onResume also calls, and onStop cancels the timer, so ticks run only
 * between resume and stop. Ticks fire on the Timer's own thread and post every view change to the
 * UI thread, where remainingMillis is read and changed.
 */
package cn.com.talnobex.evcar.ui.station;

import android.annotation.SuppressLint;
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
import cn.com.talnobex.evcar.component.AppComponent;
import cn.com.talnobex.evcar.component.DaggerUiComponent;
import cn.com.talnobex.evcar.network.response.entity.RedPacketPicInfo;
import cn.com.talnobex.evcar.network.response.entity.ServiceOrder;
import cn.com.talnobex.evcar.presenter.OrderDetailPresenter;
import cn.com.talnobex.evcar.ui.BaseIIFragment;
import cn.com.talnobex.evcar.view.EmptyListView;
import cn.com.talnobex.evcharge.util.CommonUtils;
import cn.com.talnobex.evcharge.util.ServerConfig;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The order arrives through the constructor, which is what the lint suppression covers, and is
 * kept in the arguments too.
 */
@SuppressLint("ValidFragment")
public class CarOrderFragment extends BaseIIFragment<OrderDetailPresenter> implements EmptyListView {

    private static final String TAG = CarOrderFragment.class.getSimpleName();

    @BindView(R.id.root_view)
    LinearLayout rootView;
    @BindView(R.id.order_state_tv)
    TextView orderStateTv;
    @BindView(R.id.time_reciprocal_tv)
    TextView timeReciprocalTv;
    @BindView(R.id.car_iv)
    ImageView carIv;
    @BindView(R.id.car_type_tv)
    TextView carTypeTv;
    @BindView(R.id.car_no_tv)
    TextView carNoTv;
    @BindView(R.id.start_time1_tv)
    TextView startTime1Tv;
    @BindView(R.id.start_time2_tv)
    TextView startTime2Tv;
    @BindView(R.id.start_station_iv)
    ImageView startStationIv;
    @BindView(R.id.start_station_tv)
    TextView startStationTv;
    @BindView(R.id.start_addr_tv)
    TextView startAddrTv;
    @BindView(R.id.start_station_ll)
    LinearLayout startStationLl;
    @BindView(R.id.end_time1_tv)
    TextView endTime1Tv;
    @BindView(R.id.end_time2_tv)
    TextView endTime2Tv;
    @BindView(R.id.end_station_iv)
    ImageView endStationIv;
    @BindView(R.id.end_station_tv)
    TextView endStationTv;
    @BindView(R.id.end_addr_tv)
    TextView endAddrTv;
    @BindView(R.id.end_station_ll)
    LinearLayout endStationLl;
    @BindView(R.id.time_dis_tv)
    TextView timeDisTv;
    @BindView(R.id.time_dis_ll)
    LinearLayout timeDisLl;

    Unbinder unbinder;

    /**
     * Replaced by each showOrder; the countdown tick reads it again on every pass.
     */
    private ServiceOrder serviceOrder;

    /**
     * Built on first use in getImageOptions and reused for every image load.
     */
    private com.bumptech.glide.request.RequestOptions imageOptions;

    /**
     * At most one timer exists: schedule cancels the old one before creating a new one, and
     * cancelTimer nulls the field.
     */
    private Timer timer;

    /**
     * Milliseconds left on the countdown, set from the departure time when counting starts and
     * lowered by 1000 on each tick.
     */
    private long remainingMillis = 0;

    public CarOrderFragment() {
    }

    /**
     * The order goes into the arguments under the same key onCreate reads, so it survives the page
     * being re-created with the empty constructor.
     */
    public CarOrderFragment(ServiceOrder serviceOrder) {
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

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with no parent means the root's layout_ attributes from the XML are ignored.
        View rootView = inflater.inflate(R.layout.fragment_car_order, null);
        // The unbinder is kept so onDestroy can clear the bound fields.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The first render waits until the views are bound, since showOrder writes to them and
        // starts the countdown.
        showOrder(serviceOrder);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public void onViewClicked(View v) {
    }

    @Override
    public void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    protected void initInjector(AppComponent appComponent) {
        DaggerUiComponent.builder().initialize(appComponent).build().inject(this);
    }

    @Override
    public void onResume() {
        // Restarts the countdown on return, since onStop cancelled the timer.
        refreshCountdown();

        super.onResume();
    }

    @Override
    public void onStop() {
        // Stops the ticks while the page is not visible.
        cancelTimer();

        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    public void showOrder(ServiceOrder serviceOrder) {
        this.serviceOrder = serviceOrder;
        // Each of the four time labels shows the sampleText string unless its time is non-empty;
        // departure and arrival each get a date label and a time label.
        String startTime1 = context.getString(R.string.sampleText);
        if (serviceOrder.getLeaveTime() != null && !serviceOrder.getLeaveTime().equals("")) {
            startTime1 = CommonUtils.formatDate(serviceOrder.getLeaveTime());
        }
        startTime1Tv.setText(startTime1);
        String startTime2 = context.getString(R.string.sampleText);
        if (serviceOrder.getLeaveTime() != null && !serviceOrder.getLeaveTime().equals("")) {
            startTime2 = CommonUtils.formatTime(serviceOrder.getLeaveTime());
        }
        startTime2Tv.setText(startTime2);
        if (serviceOrder.getOriginalStation() != null) {
            startStationTv.setText(CommonUtils.nullToEmpty(serviceOrder.getOriginalStation().getStationName()));
            startAddrTv.setText(CommonUtils.nullToEmpty(serviceOrder.getOriginalStation().getAddress()));
        }
        String endTime1 = context.getString(R.string.sampleText);
        if (serviceOrder.getArriveTime() != null && !serviceOrder.getArriveTime().equals("")) {
            endTime1 = CommonUtils.formatDate(serviceOrder.getArriveTime());
        }
        endTime1Tv.setText(endTime1);
        String endTime2 = context.getString(R.string.sampleText);
        if (serviceOrder.getArriveTime() != null && !serviceOrder.getArriveTime().equals("")) {
            endTime2 = CommonUtils.formatTime(serviceOrder.getArriveTime());
        }
        endTime2Tv.setText(endTime2);
        if (serviceOrder.getDestinationStation() != null) {
            endStationTv.setText(CommonUtils.nullToEmpty(serviceOrder.getDestinationStation().getStationName()));
            endAddrTv.setText(CommonUtils.nullToEmpty(serviceOrder.getDestinationStation().getAddress()));
        }
        if (serviceOrder.getVehicle() != null) {
            carNoTv.setText(CommonUtils.nullToEmpty(serviceOrder.getVehicle().getPlateNumber()));
            carTypeTv.setText(CommonUtils.nullToEmpty(serviceOrder.getVehicle().getVehicleType()));
        }

        // Hidden first; refreshCountdown at the end shows it again if the order is inside the
        // countdown window.
        timeReciprocalTv.setVisibility(View.GONE);
        long computeTime = CommonUtils.parseTimeMillis(serviceOrder.getLeaveTime());
        // Example: a departure at 10:30 read at 10:20 gives 600000 ms, which formatRemainingTime
        // turns into the default status text.
        long remainMillis = computeTime - Calendar.getInstance().getTimeInMillis();
        timeDisTv.setText(CommonUtils.formatDuration(context, serviceOrder.getLeaveTime(), serviceOrder.getArriveTime()));
        String orderState = CommonUtils.formatRemainingTime(context, remainMillis);
        // Only order status 3 with a travel record can replace the default: work status 1 and 2
        // set their own text and a gold or blue background, and every other case keeps the
        // remaining-time text with the background it already had.
        switch (serviceOrder.getOrderStatus()) {
            case 3:
                if (serviceOrder.getOrderTravel() == null) {
                    break;
                }
                switch (serviceOrder.getOrderTravel().getWorkOrderStatus()) {
                    case 1:
                        orderState = context.getString(R.string.order_state_text);
                        orderStateTv.setBackgroundResource(R.drawable.bg_gold_tl);
                        break;
                    case 2:
                        orderState = context.getString(R.string.order_state2_text);
                        orderStateTv.setBackgroundResource(R.drawable.bg_blue_tl);
                        break;
                    case 3:
                        break;
                }
                break;
        }
        orderStateTv.setText(orderState);

        // Loads only the first activity image, and only when the vehicle has one with a URL; the
        // URL is the server's image base plus that path.
        if (serviceOrder.getVehicle() != null
                && serviceOrder.getVehicle().getActivityImg() != null && serviceOrder.getVehicle().getActivityImg().size() > 0
                && ((RedPacketPicInfo) serviceOrder.getVehicle().getActivityImg().get(0)).getImgUrl() != null) {
            com.bumptech.glide.Glide.with(context).load(ServerConfig.imageBaseUrl
                    + ((RedPacketPicInfo) serviceOrder.getVehicle().getActivityImg().get(0)).getImgUrl())
                    .apply(getImageOptions()).into(carIv);
        } else {
            // Same drawable as the load placeholder and error image, so the slot always shows a
            // car.
            carIv.setImageResource(R.drawable.loading_car_default);
        }

        // Repeated showOrder calls don't stack timers, because schedule cancels the running one
        // first.
        refreshCountdown();
    }

    // Shows a per-second countdown during the last 15 minutes before departure.
    private void refreshCountdown() {
        // Defaults to 1 when there is no travel record, so orders with status 1 to 3 and no record
        // still count down.
        int workOrderStatus = 1;
        if (serviceOrder.getOrderTravel() != null) {
            workOrderStatus = serviceOrder.getOrderTravel().getWorkOrderStatus();
        }
        switch (serviceOrder.getOrderStatus()) {
            case 1:
            case 2:
            case 3:
                switch (workOrderStatus) {
                    case 1:
                        long computeTime = CommonUtils.parseTimeMillis(serviceOrder.getLeaveTime());
                        long remainMillis = computeTime - Calendar.getInstance().getTimeInMillis();
                        // The window is (0, 900000] ms. Example: 840000 ms left (14 minutes) shows
                        // the label and starts ticking; 960000 ms (16 minutes) or a departure
                        // already past hides it and returns before scheduling.
                        if (remainMillis > 0 && remainMillis <= 15 * 60 * 1000) {
                            remainingMillis = remainMillis;
                            timeReciprocalTv.setVisibility(View.VISIBLE);
                        } else {
                            timeReciprocalTv.setVisibility(View.GONE);
                            return;
                        }
                        // With period 1000 and no delay the first tick runs at once, then one per
                        // second.
                        schedule(new TimerTask() {
                            @Override
                            public void run() {
                                // TimerTask runs on the Timer's thread, so the update is posted to
                                // the UI thread, which also keeps remainingMillis on one thread.
                                timeReciprocalTv.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The label is set before the check, so each tick shows
                                        // the value before it is lowered.
                                        timeReciprocalTv.setText(CommonUtils.formatCountdown(context, remainingMillis));
                                        // Reaching zero or below clamps the value to 0 and cancels
                                        // the timer, ending the ticks.
                                        if (remainingMillis <= 0) {
                                            remainingMillis = 0;
                                            cancelTimer();
                                        } else {
                                            if (CommonUtils.parseTimeMillis(serviceOrder.getLeaveTime())
                                                    - Calendar.getInstance().getTimeInMillis() <= 15 * 60 * 1000
                                                    && ((int) remainingMillis / 1000) % 5 == 0) {
                                                if (serviceOrder.getOrderStatus() == 2
                                                        && serviceOrder.getOrderTravel() != null
                                                        && serviceOrder.getOrderTravel().getWorkOrderStatus() != 1) {
                                                }
                                            }
                                            // Counts down from the starting value instead of
                                            // re-reading the clock on each tick.
                                            remainingMillis -= 1000;
                                        }
                                    }
                                });
                            }
                        }, 1000);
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
     * Placeholder and error share the default car image; memory caching stays on, and Glide's ALL
     * strategy keeps both the source and the transformed image on disk.
     */
    private com.bumptech.glide.request.RequestOptions getImageOptions() {
        if (imageOptions == null) {
            imageOptions = new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.loading_car_default)
                    .error(R.drawable.loading_car_default)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        }
        return imageOptions;
    }

    /**
     * Despite its name, period is the interval between runs; the delay is always 0, and a null
     * task only cancels the current timer.
     */
    public void schedule(TimerTask task, long period) {
        cancelTimer();
        if (task != null) {
            timer = new Timer();
            timer.schedule(task, 0, period);
        }
    }

    /**
     * Does nothing when no timer exists; Timer.cancel stops later runs, and nulling the field lets
     * schedule start fresh.
     */
    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

}
