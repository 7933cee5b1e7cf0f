/*
 * bindItem fills each page from its order and may schedule a per-page TimerTask on one lazily
 * created Timer. It does so for an order in status 1 to 3 whose work order status is 1, or which
 * has no order travel, and whose departure is still ahead. The task is kept in the page view's tag
 * so destroyItem can cancel it. Each tick updates that page's countdown, may post a
 * RefreshOrderEvent every fifth second in the last 15 minutes before departure, and ends itself
 * with one final refresh at zero. The constructor does not set the organization areas or the mode;
 * setOrgAreaList and setMode supply them for Navigator.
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

/**
 * Home-screen pager, one list_home_order_item page per order. All pages share one timer, and each
 * page counts down its own departure.
 */
public class OrderViewPagerAdapter extends PagerAdapter {

    private Activity activity;
    private ArrayList<ServiceOrder> orders = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Created by the first page that needs a countdown and shared by all later ones. Individual
     * tasks get cancelled; the Timer itself is kept.
     */
    private Timer timer;
    private RequestOptions glideOptions;
    /**
     * mode and orgAreaList stay 0 and null until setMode and setOrgAreaList are called; both are
     * passed through to Navigator on clicks.
     */
    private int mode = 0;
    private ArrayList<OrgAreaInfo> orgAreaList;

    /**
     * The order list is kept by reference; getCount reads it directly, so it must not be null.
     */
    public OrderViewPagerAdapter(Activity activity, ArrayList<ServiceOrder> orders) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.orders = orders;
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is reported gone, so notifyDataSetChanged destroys and rebuilds all pages.
        // Old countdown tasks are cancelled in destroyItem and new ones start from fresh times.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View viewLayout = inflater.inflate(R.layout.list_home_order_item, null);
        bindItem(activity, viewLayout, orders.get(position), position);
        container.addView(viewLayout);
        return viewLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // A page's countdown task, if it has one, is stored as the view's tag. Cancelling it takes
        // it off the shared timer, so a destroyed page stops ticking.
        if (((View) object).getTag() instanceof TimerTask) {
            ((TimerTask) ((View) object).getTag()).cancel();
        }
        container.removeView((View) object);
    }

    /**
     * Fills a page in stages: times and stations, default badge and button, status overrides,
     * countdown, click handlers, image and prices. The defaults come first because statuses that
     * match no case keep them.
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
        // An absent or empty leave or arrive time shows the placeholder sample text instead of a
        // formatted date or time.
        startTime1Tv.setText((order.getLeaveTime() == null || order.getLeaveTime().equals("")) ? sampleText : CommonUtils.formatDate(order.getLeaveTime()));
        sampleText = activity.getString(R.string.sampleText);
        startTime2Tv.setText((order.getLeaveTime() == null || order.getLeaveTime().equals("")) ? sampleText : CommonUtils.formatTime(order.getLeaveTime()));
        if (order.getOriginalStation() != null)
            sStationTv.setText(CommonUtils.toDisplayText(order.getOriginalStation().getStationName()));

        sampleText = activity.getString(R.string.sampleText);
        endTime1Tv.setText((order.getArriveTime() == null || order.getArriveTime().equals("")) ? sampleText : CommonUtils.formatDate(order.getArriveTime()));
        sampleText = activity.getString(R.string.sampleText);
        endTime2Tv.setText((order.getArriveTime() == null || order.getArriveTime().equals("")) ? sampleText : CommonUtils.formatTime(order.getArriveTime()));
        if (order.getDestinationStation() != null)
            eStationTv.setText(CommonUtils.toDisplayText(order.getDestinationStation().getStationName()));


        // Defaults: a disabled button with the select-car text, a grey badge and a hidden
        // countdown.
        selCarBtn.setEnabled(false);
        selCarBtn.setText(R.string.sel_car2_text);
        orderStateTv.setBackgroundResource(R.drawable.bg_grey_r2);
        timeReciprocalTv.setVisibility(View.GONE);
        // Positive while departure is ahead. The countdown below starts from this value with no
        // upper limit, unlike the 15-minute window that gates queries.
        long timeDiff = CommonUtils.parseTimeMillis(order.getLeaveTime()) - Calendar.getInstance().getTimeInMillis();
        timeDisTv.setText(CommonUtils.formatDuration(activity, order.getLeaveTime(), order.getArriveTime()));
        String stateText = CommonUtils.getOrderStateText(activity, timeDiff);
        timeReciprocalTv.setText(CommonUtils.formatCountdown(activity, timeDiff));
        // Only status 3 enables the button and reads the work order status, which requires order
        // travel data; other statuses keep the defaults.
        switch (order.getOrderStatus()) {
            case 1:
            case 2:
                break;
            case 3:
                selCarBtn.setEnabled(true);
                switch (order.getOrderTravel().getWorkOrderStatus()) {
                    case 1:
                        stateText = activity.getString(R.string.order_state_text);
                        orderStateTv.setBackgroundResource(R.drawable.bg_gold_r3);
                        selCarBtn.setBackgroundResource(R.drawable.btn_gold_4_selector);
                        selCarBtn.setText(R.string.sel_car2_text);
                        break;
                    case 2:
                        stateText = activity.getString(R.string.order_state2_text);
                        orderStateTv.setBackgroundResource(R.drawable.bg_blue_r);
                        selCarBtn.setBackgroundResource(R.drawable.btn_blue_4_selector);
                        selCarBtn.setText(R.string.use_car_text);
                        break;
                }
                break;
        }
        orderStateTv.setText(stateText);

        // With no order travel the work order status counts as 1, so such an order in status 1, 2
        // or 3 still gets a countdown.
        int workOrderStatus = 1;
        if (order.getOrderTravel() != null) {
            workOrderStatus = order.getOrderTravel().getWorkOrderStatus();
        }

        switch (order.getOrderStatus()) {
            case 1:
            case 2:
            case 3:
                switch (workOrderStatus) {
                    case 1:
                        if (timeDiff > 0) {
                            // A one-element array lets the anonymous classes change this page's
                            // remaining time. Each page gets its own array, so countdowns stay
                            // independent.
                            final long[] remaining = {timeDiff};
                            timeReciprocalTv.setVisibility(View.VISIBLE);
                            // Runs on the shared timer alongside other pages' countdowns, and is
                            // cancelled when this page is destroyed.
                            TimerTask countdownTask = new TimerTask() {
                                @Override
                                public void run() {
                                    timeReciprocalTv.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Set before the decrement, so the first tick shows
                                            // the starting value.
                                            timeReciprocalTv.setText(CommonUtils.formatCountdown(activity, remaining[0]));
                                            // At zero, one refresh is requested and this
                                            // countdown stops.
                                            if (remaining[0] <= 0L) {
                                                remaining[0] = 0;
                                                EventBusManager.getInstance().post(new RefreshOrderEvent());
                                                // The Runnable has no cancel method, so this calls
                                                // the enclosing TimerTask's cancel. That takes only
                                                // this page's task off the shared timer.
                                                cancel();
                                            } else {
                                                // 执行查询间隔时间
                                                long queryTime = 5000;
                                                // 判断是否应该查询
                                                boolean shouldQuery = false;
                                                // 小于15分钟才可以查询
                                                if (CommonUtils.parseTimeMillis(order.getLeaveTime()) - Calendar.getInstance().getTimeInMillis() <= 15 * 60 * 1000 ) {
                                                    // 返回当前查询时间是否满足查询间隔
                                                    shouldQuery = (int) remaining[0] / 1000 % (queryTime/1000) == 0;
                                                }

                                                // A refresh needs a query tick and an order in
                                                // status 2 that has no order travel or a work order
                                                // status other than 1. For example, 10000 ms left
                                                // gives 10 % 5 == 0, a query tick, while 12000 ms
                                                // gives 2 and is skipped. The 15-minute test above
                                                // uses the live clock, not the remaining count.
                                                if (shouldQuery
                                                        && order.getOrderStatus() == 2
                                                        && (order.getOrderTravel() == null
                                                        || order.getOrderTravel().getWorkOrderStatus() != 1)
                                                ) {
                                                    EventBusManager.getInstance().post(new RefreshOrderEvent());
                                                }

                                                // One second per tick, matching the 1000 ms period.
                                                remaining[0] = remaining[0] - 1000L;
                                            }
                                        }
                                    });
                                }
                            };
                            // Stored as the view's tag so destroyItem can find and cancel it.
                            itemView.setTag(countdownTask);
                            // The Timer is created once and reused; each new page adds its own
                            // task to it.
                            if (timer == null) {
                                timer = new Timer();
                            }
                            // The first run is immediate, then one run every 1000 ms.
                            timer.schedule(countdownTask, 0, 1000L);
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
        // the whole list; otherwise it shows the toast and closes the activity.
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
        // An image is loaded only when the vehicle's first activity image, cast to
        // RedPacketPicInfo, has a URL. That URL is prefixed with ServerConfig.imageBaseUrl;
        // otherwise the default car drawable is shown.
        if (order.getVehicle() != null
                && order.getVehicle().getActivityImg() != null
                && order.getVehicle().getActivityImg().size() > 0
                && ((RedPacketPicInfo) order.getVehicle().getActivityImg().get(0)).getImgUrl() != null) {
            Glide.with(activity)
                    .load(ServerConfig.imageBaseUrl + ((RedPacketPicInfo) order.getVehicle().getActivityImg().get(0)).getImgUrl())
                    .apply(getGlideOptions()).into(carIv);
        } else
            carIv.setImageResource(R.drawable.loading_car_default);

        // The total amount uses total_amount2_text and the time price uses price3_text in
        // price2Tv. price3Tv is hidden whenever a price is present.
        if (order.getTravelPrice() != null) {
            String txt = activity.getResources().getString(R.string.total_amount2_text);
            totalAmountTv.setText(String.format(txt, CommonUtils.formatAmount(order.getTravelPrice().getTotalAmount())));
            txt = activity.getResources().getString(R.string.price3_text);
            price2Tv.setText(String.format(txt, CommonUtils.formatAmount(order.getTravelPrice().getTimePrice())));
            price3Tv.setVisibility(View.GONE);
        }

        if (order.getVehicle() != null)
            carTypeTv.setText(CommonUtils.toDisplayText(order.getVehicle().getVehicleType()));
    }

    /**
     * Created once and reused. The default car drawable serves as placeholder and error image,
     * with memory and disk caching on.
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
     * Click handlers read this field when tapped, not at bind time, so a later call also affects
     * pages already shown.
     */
    public void setOrgAreaList(ArrayList<OrgAreaInfo> orgAreaList) {
        this.orgAreaList = orgAreaList;
    }

    /**
     * Like orgAreaList, this is read at click time and passed to Navigator.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }
}
