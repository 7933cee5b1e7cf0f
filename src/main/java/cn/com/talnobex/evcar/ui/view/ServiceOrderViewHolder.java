/*
 * Shows a service order as a banner page with departure and arrival times, stations, a state
 * label, a car button and a per-second countdown. The banner calls createImageView, which inflates
 * the layout and stores its views in this holder's fields. It then calls displayImage, which fills
 * those fields from the order, so bindOrder writes into the views from the latest createImageView
 * call. One countdown Timer and one remainingMillis belong to the holder, so binding a new order
 * stops the previous countdown before starting another.
 */
package cn.com.talnobex.evcar.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.event.OrderCountdownEvent;
import cn.com.talnobex.evcar.network.EventBusManager;
import cn.com.talnobex.evcar.network.response.entity.ServiceOrder;
import cn.com.talnobex.evcar.ui.Navigator;
import cn.com.talnobex.evcharge.util.CommonUtils;
import cn.com.talnobex.evcharge.util.LogUtil;

import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

public class ServiceOrderViewHolder implements ImageLoaderInterface<View> {

    TextView timeReciprocalTv;
    TextView carTypeTv;
    TextView startStationTv;
    TextView endStationTv;
    TextView timeDisTv;
    LinearLayout timeDisLl;
    TextView totalAmountTv;
    TextView price3Tv;
    TextView price4Tv;
    TextView price1Tv;
    TextView price2Tv;
    Button selCarBtn;
    TextView startTime1Tv;
    TextView startTime2Tv;
    TextView endTime1Tv;
    TextView endTime2Tv;
    TextView orderStateTv;
    /**
     * 倒计时时间
     */
    private long remainingMillis = 0L;

    @Override
    public void displayImage(final Context context, Object data, View view) {
        final ServiceOrder order = (ServiceOrder) data;
        bindOrder(context, view, order);
    }

    private void bindOrder(final Context context, View view, final ServiceOrder order) {
        String dt = context.getString(R.string.sampleText);
        // A null or empty time shows the sampleText string on both of its lines.
        if (order.getLeaveTime() != null && !order.getLeaveTime().equals("")) {
            dt = CommonUtils.formatFirstTimeLine(order.getLeaveTime());
        }

        startTime1Tv.setText(dt);

        dt = context.getString(R.string.sampleText);
        if (order.getLeaveTime() != null && !order.getLeaveTime().equals("")) {
            dt = CommonUtils.formatSecondTimeLine(order.getLeaveTime());
        }

        startTime2Tv.setText(dt);

        // With no station, the text view keeps whatever it showed before.
        if (order.getOriginalStation() != null) {
            startStationTv.setText(CommonUtils.formatStationName(order.getOriginalStation().getStationName()));
        }

        dt = context.getString(R.string.sampleText);
        if (order.getArriveTime() != null && !order.getArriveTime().equals("")) {
            dt = CommonUtils.formatFirstTimeLine(order.getArriveTime());
        }
        endTime1Tv.setText(dt);
        dt = context.getString(R.string.sampleText);
        if (order.getArriveTime() != null && !order.getArriveTime().equals("")) {
            dt = CommonUtils.formatSecondTimeLine(order.getArriveTime());
        }
        endTime2Tv.setText(dt);

        if (order.getDestinationStation() != null) {
            endStationTv.setText(CommonUtils.formatStationName(order.getDestinationStation().getStationName()));
        }

        // The button is reset to a disabled grey state first, and only order status 3 re-enables
        // it below. Any countdown from an earlier binding is stopped before the new time is worked
        // out.
        selCarBtn.setEnabled(false);
        selCarBtn.setBackgroundResource(R.drawable.bg_grey_r);
        selCarBtn.setText(R.string.un_use_car_text);
        orderStateTv.setBackgroundResource(R.drawable.bg_grey_r2);
        stopCountdown();


        // Departure minus now: leaving at 10:15:00 with the clock at 10:05:00 gives 600000.
        remainingMillis = CommonUtils.parseTimeMillis(order.getLeaveTime()) - Calendar.getInstance().getTimeInMillis();

        timeDisTv.setText(CommonUtils.getTimeDistanceText(context, order.getLeaveTime(), order.getArriveTime()));

        // The default state text comes from the remaining time. It is replaced below for status 3
        // when the work-order status is 1 or 2.
        String state = CommonUtils.getOrderStateText(context, remainingMillis);

        timeReciprocalTv.setText(CommonUtils.getCountdownText(context, remainingMillis));

        switch (order.getOrderStatus()) {
            case 3:
                selCarBtn.setEnabled(true);
                selCarBtn.setBackgroundResource(R.drawable.btn_gold_3_selector);
                switch (order.getOrderTravel().getWorkOrderStatus()) {
                    case 1:
                        state = context.getString(R.string.order_state_text);
                        orderStateTv.setBackgroundResource(R.drawable.bg_gold_r3);
                        selCarBtn.setText(R.string.sel_car_text);
                        break;
                    case 2:
                        state = context.getString(R.string.order_state2_text);
                        selCarBtn.setText(R.string.use_car_text);
                        break;
                }
                break;
        }
        LogUtil.log("startTimerTask", "cDisTime******" + remainingMillis);
        // Counts down only when departure is in the future and at most 900000 ms (15 minutes)
        // away. Outside that range, the countdown label keeps its current visibility.
        if (remainingMillis > 0 && remainingMillis <= 1000 * 60 * 15) {
            timeReciprocalTv.setVisibility(View.VISIBLE);
            // 每秒刷新一次倒计时
            startCountdown(new TimerTask() {
                @Override
                public void run() {
                    // The Timer runs on its own thread, so each tick posts to the text view to
                    // change it on the UI thread.
                    timeReciprocalTv.post(new Runnable() {
                        @Override
                        public void run() {
                            // The text is set before the check, so the final tick shows the last
                            // value before it is clamped to 0 and the timer stops.
                            timeReciprocalTv.setText(CommonUtils.getCountdownText(context, remainingMillis));
                            if (remainingMillis <= 0) {
                                remainingMillis = 0;
                                stopCountdown();
                            } else {
                                // Fires every fifth whole second: 600000 ms gives 600, so it fires
                                // on the first tick. At that point, a status-2 order whose work
                                // order is absent or not in status 1 posts an OrderCountdownEvent.
                                if ((remainingMillis / 1000) % 5 == 0) {
                                    if (order.getOrderStatus() == 2 && (order.getOrderTravel() == null ||
                                            order.getOrderTravel().getWorkOrderStatus() != 1)) {
                                        EventBusManager.getInstance().post(new OrderCountdownEvent());
                                    }
                                }

                                // Lowered by a fixed 1000 per tick rather than re-read from the
                                // clock, so it follows the timer's ticks.
                                remainingMillis -= 1000;
                            }
                        }
                    });
                }
            }, 1000);

        }

        orderStateTv.setText(state);


        // The button is disabled unless the status is 3, so car selection opens only for those
        // orders. A tap elsewhere on the page opens the order details.
        selCarBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.startCarSelActivity(context, order, null, 0);
            }
        });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.startOrderInfoActivity((Context) context, order, (ArrayList) null, 0);
            }
        });


    }

    @Override
    public View createImageView(Context context) {
        // Must run before displayImage, because the fields found here are the ones bindOrder
        // writes into.
        View view = LayoutInflater.from(context).inflate(R.layout.list_home_order_item, null);
        orderStateTv = (TextView) view.findViewById(R.id.order_state_tv);
        timeReciprocalTv = (TextView) view.findViewById(R.id.time_reciprocal_tv);
        carTypeTv = (TextView) view.findViewById(R.id.car_type_tv);
        startStationTv = (TextView) view.findViewById(R.id.s_station_tv);
        endStationTv = (TextView) view.findViewById(R.id.e_station_tv);
        timeDisTv = (TextView) view.findViewById(R.id.time_dis_tv);
        timeDisLl = (LinearLayout) view.findViewById(R.id.time_dis_ll);
        totalAmountTv = (TextView) view.findViewById(R.id.total_amount_tv);
        price3Tv = (TextView) view.findViewById(R.id.price3_tv);
        price4Tv = (TextView) view.findViewById(R.id.price4_tv);
        price1Tv = (TextView) view.findViewById(R.id.price1_tv);
        price2Tv = (TextView) view.findViewById(R.id.price2_tv);
        selCarBtn = (Button) view.findViewById(R.id.sel_car_btn);

        startTime1Tv = (TextView) view.findViewById(R.id.start_time1_tv);
        startTime2Tv = (TextView) view.findViewById(R.id.start_time2_tv);
        endTime1Tv = (TextView) view.findViewById(R.id.end_time1_tv);
        endTime2Tv = (TextView) view.findViewById(R.id.end_time2_tv);
        return view;
    }

    /**
     * Null whenever no countdown is running.
     */
    private Timer countdownTimer;

    /**
     * 倒数计时
     */
    public void startCountdown(TimerTask task, long period) {
        // Any running timer is cancelled first, so at most one ticks per holder. A null task
        // leaves none running.
        stopCountdown();
        if (task != null) {
            countdownTimer = new Timer();
            // A delay of 0 runs the first tick at once, then repeats every period ms.
            countdownTimer.schedule(task, 0, period);
        }
    }

    /**
     * 停止定时器
     */
    public void stopCountdown() {
        if (countdownTimer != null) {
            // Cancelling and nulling make repeated calls harmless. They also let startCountdown
            // create a new Timer, since a cancelled Timer cannot be scheduled again.
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }
}
