/*
 * Fills each view field of OrderExeFragment by finding its id in the inflated layout and casting
 * the view to the field's type; unbind sets them all back to null. The fragment keeps the instance
 * that ButterKnife.bind returns as its Unbinder and calls unbind in onDestroy. After unbind, this
 * instance keeps no reference to the fragment.
 */
package cn.com.talnobex.evcar.ui.station;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.talnobex.evcar.R;

/**
 * 服务订单执行中
 */

public class OrderExeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private OrderExeFragment target;

    /**
     * Each lookup needs a view with that id in source of the declared type. The quoted field
     * description appears in the error thrown when one is missing or has another type.
     */
    @UiThread
    public OrderExeFragment_ViewBinding(OrderExeFragment target, View source) {
        this.target = target;

        // Lookups are independent, so their order does not matter; every id listed here must exist
        // in activity_order_exe.
        target.orderStateTv = Utils.findRequiredViewAsType(source, R.id.order_state_tv, "field 'orderStateTv'", TextView.class);
        target.timeReciprocalTv = Utils.findRequiredViewAsType(source, R.id.time_reciprocal_tv, "field 'timeReciprocalTv'", TextView.class);
        target.startTime1Tv = Utils.findRequiredViewAsType(source, R.id.start_time1_tv, "field 'startTime1Tv'", TextView.class);
        target.startTime2Tv = Utils.findRequiredViewAsType(source, R.id.start_time2_tv, "field 'startTime2Tv'", TextView.class);
        target.timeDisTv = Utils.findRequiredViewAsType(source, R.id.time_dis_tv, "field 'timeDisTv'", TextView.class);
        target.timeDisLl = Utils.findRequiredViewAsType(source, R.id.time_dis_ll, "field 'timeDisLl'", LinearLayout.class);
        target.endTime1Tv = Utils.findRequiredViewAsType(source, R.id.end_time1_tv, "field 'endTime1Tv'", TextView.class);
        target.endTime2Tv = Utils.findRequiredViewAsType(source, R.id.end_time2_tv, "field 'endTime2Tv'", TextView.class);
        target.startStationIv = Utils.findRequiredViewAsType(source, R.id.start_station_iv, "field 'startStationIv'", ImageView.class);
        target.startStationTv = Utils.findRequiredViewAsType(source, R.id.start_station_tv, "field 'startStationTv'", TextView.class);
        target.startAddrTv = Utils.findRequiredViewAsType(source, R.id.start_addr_tv, "field 'startAddrTv'", TextView.class);
        target.startStationLl = Utils.findRequiredViewAsType(source, R.id.start_station_ll, "field 'startStationLl'", LinearLayout.class);
        target.endStationIv = Utils.findRequiredViewAsType(source, R.id.end_station_iv, "field 'endStationIv'", ImageView.class);
        target.endStationTv = Utils.findRequiredViewAsType(source, R.id.end_station_tv, "field 'endStationTv'", TextView.class);
        target.endAddrTv = Utils.findRequiredViewAsType(source, R.id.end_addr_tv, "field 'endAddrTv'", TextView.class);
        target.endStationLl = Utils.findRequiredViewAsType(source, R.id.end_station_ll, "field 'endStationLl'", LinearLayout.class);
        target.orderNoTv = Utils.findRequiredViewAsType(source, R.id.order_no_tv, "field 'orderNoTv'", TextView.class);
        target.serviceProductTv = Utils.findRequiredViewAsType(source, R.id.service_product_tv, "field 'serviceProductTv'", TextView.class);
        target.serviceTypeTv = Utils.findRequiredViewAsType(source, R.id.service_type_tv, "field 'serviceTypeTv'", TextView.class);
        target.totalAmountTv = Utils.findRequiredViewAsType(source, R.id.total_amount_tv, "field 'totalAmountTv'", TextView.class);
        target.selCarBtn = Utils.findRequiredViewAsType(source, R.id.sel_car_btn, "field 'selCarBtn'", Button.class);
        target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
        target.carIv = Utils.findRequiredViewAsType(source, R.id.car_iv, "field 'carIv'", ImageView.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
        target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    }

    /**
     * Can run only once per binding; a second call throws IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        OrderExeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are nulled, so a repeated call fails at the
        // check above instead of clearing again.
        this.target = null;

        // Every field set in the constructor is nulled here, and a field added there needs a
        // matching line in this list.
        target.orderStateTv = null;
        target.timeReciprocalTv = null;
        target.startTime1Tv = null;
        target.startTime2Tv = null;
        target.timeDisTv = null;
        target.timeDisLl = null;
        target.endTime1Tv = null;
        target.endTime2Tv = null;
        target.startStationIv = null;
        target.startStationTv = null;
        target.startAddrTv = null;
        target.startStationLl = null;
        target.endStationIv = null;
        target.endStationTv = null;
        target.endAddrTv = null;
        target.endStationLl = null;
        target.orderNoTv = null;
        target.serviceProductTv = null;
        target.serviceTypeTv = null;
        target.totalAmountTv = null;
        target.selCarBtn = null;
        target.contentLl = null;
        target.carIv = null;
        target.rootView = null;
        target.cancelTv = null;
    }
}
