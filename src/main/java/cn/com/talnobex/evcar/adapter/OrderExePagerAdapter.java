/*
 * Shows one ViewPager page per service order. Each page gets the order's times, stations, prices,
 * vehicle type and vehicle image, and its button and page taps are wired to other screens through
 * Navigator. instantiateItem inflates a page and hands it to bindItem, which picks the page's look
 * from the order status and, for status 3, from the work order status. A status-3 order with work
 * order status 1 that departs within 15 minutes starts a once-per-second countdown on the
 * adapter's single Timer. Because startTimer first stops any running timer and the remaining time
 * lives in one shared field, only the page bound most recently in this way keeps counting.
 */
package cn.com.talnobex.evcar.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.event.RefreshOrderEvent;
import cn.com.talnobex.evcar.network.EventBusManager;
import cn.com.talnobex.evcar.network.response.entity.OrgAreaInfo;
import cn.com.talnobex.evcar.network.response.entity.RedPacketPicInfo;
import cn.com.talnobex.evcar.network.response.entity.ServiceOrder;
import cn.com.talnobex.evcar.ui.Navigator;
import cn.com.talnobex.evcharge.util.CommonUtils;
import cn.com.talnobex.evcharge.util.ServerConfig;
import cn.com.talnobex.evcharge.util.ToastUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

public class OrderExePagerAdapter extends PagerAdapter {

    private Activity activity;
    private ArrayList<ServiceOrder> orders = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Milliseconds left in the running countdown. Every page shares it, so it only holds a
     * meaningful value for the page that last started the timer.
     */
    private long countdownMillis = 0;
    /**
     * At most one Timer exists at a time: startTimer replaces it and stopTimer sets it back to
     * null.
     */
    private Timer timer;
    /**
     * Built lazily by getGlideOptions and reused for every page.
     */
    private RequestOptions glideOptions;
    /**
     * Passed unchanged, together with orgAreaList, to every Navigator call.
     */
    private int mode = 0;
    private ArrayList<OrgAreaInfo> orgAreaList;

    public OrderExePagerAdapter(Activity activity, ArrayList<ServiceOrder> orders, ArrayList<OrgAreaInfo> orgAreaList, int mode) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        // The list is kept by reference and passed whole to the order list screen on a page tap.
        // getCount reads its size directly, so it must not be null.
        this.orders = orders;
        this.orgAreaList = orgAreaList;
        this.mode = mode;
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so an identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes the ViewPager destroy and re-create all pages on
        // notifyDataSetChanged. bindItem then runs again with fresh order data and a fresh time
        // difference.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Each call inflates a new page; no view is recycled between positions.
        View viewLayout = inflater.inflate(R.layout.activity_order_exe, null);
        bindItem(activity, viewLayout, orders.get(position), position);
        container.addView(viewLayout);
        return viewLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Builds one page in stages: static fields first, then default badge and button, then
     * overrides per status, then the countdown, click handlers and image. The defaults must come
     * before the switches because statuses that match no case keep them.
     */
    private void bindItem(final Activity activity, View itemView, final ServiceOrder order, final int position) {
        TextView orderStateTv = itemView.findViewById(R.id.order_state_tv);
        final TextView timeReciprocalTv = itemView.findViewById(R.id.time_reciprocal_tv);
        TextView carTypeTv = itemView.findViewById(R.id.car_type_tv);
        TextView sStationTv = itemView.findViewById(R.id.s_station_tv);
        TextView eStationTv = itemView.findViewById(R.id.e_station_tv);
        TextView timeDisTv = itemView.findViewById(R.id.time_dis_tv);
        LinearLayout timeDisLl = itemView.findViewById(R.id.time_dis_ll);
        TextView totalAmountTv = itemView.findViewById(R.id.total_amount_tv);
        TextView price3Tv = itemView.findViewById(R.id.price3_tv);
        TextView price2Tv = itemView.findViewById(R.id.price2_tv);
        Button selCarBtn = itemView.findViewById(R.id.sel_car_btn);
        TextView startTime1Tv = itemView.findViewById(R.id.start_time1_tv);
        TextView startTime2Tv = itemView.findViewById(R.id.start_time2_tv);
        TextView endTime1Tv = itemView.findViewById(R.id.end_time1_tv);
        TextView endTime2Tv = itemView.findViewById(R.id.end_time2_tv);
        ImageView carIv = itemView.findViewById(R.id.car_iv);

        String sampleText = activity.getString(R.string.sampleText);
        // An absent or empty leave time shows the placeholder sample text; otherwise the date part
        // and the time part go to separate views.
        startTime1Tv.setText((order.getLeaveTime() == null || order.getLeaveTime().equals("")) ? sampleText : CommonUtils.formatDate(order.getLeaveTime()));
        sampleText = activity.getString(R.string.sampleText);
        startTime2Tv.setText((order.getLeaveTime() == null || order.getLeaveTime().equals("")) ? sampleText : CommonUtils.formatTime(order.getLeaveTime()));
        // Station and vehicle views keep their inflated text when the matching object is null.
        if (order.getOriginalStation() != null)
            sStationTv.setText(CommonUtils.toDisplayText(order.getOriginalStation().getStationName()));

        sampleText = activity.getString(R.string.sampleText);
        endTime1Tv.setText((order.getArriveTime() == null || order.getArriveTime().equals("")) ? sampleText : CommonUtils.formatDate(order.getArriveTime()));
        sampleText = activity.getString(R.string.sampleText);
        endTime2Tv.setText((order.getArriveTime() == null || order.getArriveTime().equals("")) ? sampleText : CommonUtils.formatTime(order.getArriveTime()));
        if (order.getDestinationStation() != null)
            eStationTv.setText(CommonUtils.toDisplayText(order.getDestinationStation().getStationName()));

        if (order.getTravelPrice() != null) {
            String txt = activity.getResources().getString(R.string.total_amount2_text);
            // The total amount is formatted into total_amount2_text and the time price into
            // price3_text, which is shown in price2Tv. price3Tv is hidden whenever a price is
            // present.
            totalAmountTv.setText(String.format(txt, CommonUtils.formatAmount(order.getTravelPrice().getTotalAmount())));
            txt = activity.getResources().getString(R.string.price3_text);
            price2Tv.setText(String.format(txt, CommonUtils.formatAmount(order.getTravelPrice().getTimePrice())));
            price3Tv.setVisibility(View.GONE);
        }

        if (order.getVehicle() != null)
            carTypeTv.setText(CommonUtils.toDisplayText(order.getVehicle().getVehicleType()));


        // Defaults for orders that match no case below: a disabled button with the not-in-use
        // text, a grey badge and a hidden countdown.
        selCarBtn.setEnabled(false);
        selCarBtn.setText(R.string.un_use_car_text);
        orderStateTv.setBackgroundResource(R.drawable.bg_grey_r2);
        timeReciprocalTv.setVisibility(View.GONE);


        // Positive while departure is still ahead. For example, leaving at 10:10 when it is 10:00
        // gives 600000 ms. This one value feeds the state text, the countdown text and the
        // 15-minute check below.
        long timeDiff = CommonUtils.parseTimeMillis(order.getLeaveTime()) - Calendar.getInstance().getTimeInMillis();
        timeDisTv.setText(CommonUtils.formatDuration(activity, order.getLeaveTime(), order.getArriveTime()));
        String stateText = CommonUtils.getOrderStateText(activity, timeDiff);
        timeReciprocalTv.setText(CommonUtils.formatCountdown(activity, timeDiff));
        // Statuses 1, 2 and 4 keep the defaults. Status 3 enables the button and reads the work
        // order status, so a status-3 order must carry order travel data.
        switch (order.getOrderStatus()) {
            case 1:
            case 2:
                break;
            case 3:
                selCarBtn.setEnabled(true);
                // Work order status 1 gives gold styling and the select-car text; 2 gives blue
                // styling and the use-car text. Any other value keeps the grey badge and the
                // time-based state text, but the button stays enabled.
                switch (order.getOrderTravel().getWorkOrderStatus()) {
                    case 1:
                        stateText = activity.getString(R.string.order_state_text);
                        orderStateTv.setBackgroundResource(R.drawable.bg_gold_r3);
                        selCarBtn.setBackgroundResource(R.drawable.btn_gold_4_selector);
                        selCarBtn.setText(R.string.sel_car_text);
                        break;
                    case 2:
                        stateText = activity.getString(R.string.order_state2_text);
                        orderStateTv.setBackgroundResource(R.drawable.bg_blue_r);
                        selCarBtn.setBackgroundResource(R.drawable.btn_blue_4_selector);
                        selCarBtn.setText(R.string.use_car_text);
                        break;
                }
                break;
            case 4:
                break;
        }
        // stateText is either the time-based text from getOrderStateText or the fixed text chosen
        // for work order status 1 or 2.
        orderStateTv.setText(stateText);

        // Only status 3 with work order status 1 can show a countdown; every other path hides it.
        switch (order.getOrderStatus()) {
            case 1:
            case 2:
                break;
            case 3:
                switch (order.getOrderTravel().getWorkOrderStatus()) {
                    case 1:
                        // countdown only within 15 minutes before departure
                        if (timeDiff > 0 && timeDiff <= 15 * 60 * 1000) {
                            // Seeds the shared remaining time, replacing any value left there by
                            // another page.
                            countdownMillis = timeDiff;
                            timeReciprocalTv.setVisibility(View.VISIBLE);
                            // startTimer stops any earlier timer, then runs this task at once and
                            // every 1000 ms after that.
                            startTimer(new TimerTask() {
                                @Override
                                public void run() {
                                    // Timer tasks run on a background thread, so the view update
                                    // and the change to the shared field are moved to the UI
                                    // thread through post.
                                    timeReciprocalTv.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The text is set before the decrement, so the first
                                            // tick shows the full starting value. Starting from
                                            // 600000 ms, the view reaches zero after 600 ticks,
                                            // about ten minutes.
                                            timeReciprocalTv.setText(CommonUtils.formatCountdown(activity, countdownMillis));
                                            if (countdownMillis <= 0L) {
                                                // At or below zero the value is clamped and a
                                                // RefreshOrderEvent asks listeners to reload orders.
                                                // The timer then stops, so the event is posted only
                                                // once.
                                                countdownMillis = 0;
                                                EventBusManager.getInstance().post(new RefreshOrderEvent());
                                                stopTimer();
                                            } else {
                                                if ((int) countdownMillis / 1000 % 5 == 0
                                                        && order.getOrderStatus() == 2
                                                        && (order.getOrderTravel() == null ||
                                                        order.getOrderTravel().getWorkOrderStatus() != 1)
                                                ) {
                                                    EventBusManager.getInstance().post(new RefreshOrderEvent());
                                                }
                                                // One second is taken off per tick, matching the
                                                // 1000 ms period.
                                                countdownMillis = countdownMillis - 1000L;
                                            }
                                        }
                                    });
                                }
                            }, 1000L);
                        } else
                            timeReciprocalTv.setVisibility(View.GONE);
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


        // Status 3 opens car selection for work order status 1 or car operation for 2. Statuses 1
        // and 2 do nothing. Any other status shows the order-finished toast and closes the
        // activity.
        selCarBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (order.getOrderStatus()) {
                    case 1:
                    case 2:
                        break;
                    case 3:
                        switch (order.getOrderTravel().getWorkOrderStatus()) {
                            case 1:
                                Navigator.startCarSelActivity(activity, order, orgAreaList, mode);
                                break;
                            case 2:
                                Navigator.startCarOptActivity(activity, order, orgAreaList, mode);
                                break;
                        }
                        break;
                    default:
                        ToastUtil.show(R.string.order_finish_text);
                        activity.finish();
                        break;
                }
            }
        });

        // A page tap on an order below status 4 opens the order list screen at this position with
        // the whole list. Status 4 and above shows the toast and closes the activity instead.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (order.getOrderStatus() < 4) {
                    Navigator.startOrderExeListActivity(activity, orders, position, orgAreaList, mode);
                } else {
                    ToastUtil.show(R.string.order_finish_text);
                    activity.finish();
                }
            }
        });
        // An image is loaded only when the vehicle has at least one activity image and the first
        // entry, cast to RedPacketPicInfo, has a URL. That URL is relative and gets
        // ServerConfig.imageBaseUrl as a prefix; otherwise the default car drawable is set
        // directly.
        if (order.getVehicle() != null
                && order.getVehicle().getActivityImg() != null
                && order.getVehicle().getActivityImg().size() > 0
                && ((RedPacketPicInfo) order.getVehicle().getActivityImg().get(0)).getImgUrl() != null) {
            Glide.with(activity)
                    .load(ServerConfig.imageBaseUrl + ((RedPacketPicInfo) order.getVehicle().getActivityImg().get(0)).getImgUrl())
                    .apply(getGlideOptions()).into(carIv);
        } else {
            carIv.setImageResource(R.drawable.loading_car_default);
        }
    }

    /**
     * Created on first use and then cached. The default car drawable serves as both placeholder
     * and error image, and results are cached in memory and on disk.
     */
    private RequestOptions getGlideOptions() {
        if (glideOptions == null) {
            glideOptions = new RequestOptions()
                    .placeholder(R.drawable.loading_car_default)
                    .error(R.drawable.loading_car_default)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
        }
        return glideOptions;
    }

    /**
     * The second argument is the repeat period: the task runs immediately and then every delay ms.
     * Any running timer is stopped first, so at most one countdown runs; a null task only stops
     * the timer.
     */
    public void startTimer(TimerTask task, long delay) {
        stopTimer();
        if (task != null) {
            timer = new Timer();
            timer.schedule(task, 0, delay);
        }
    }

    /**
     * Does nothing when no timer is running, so it can be called repeatedly.
     */
    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
