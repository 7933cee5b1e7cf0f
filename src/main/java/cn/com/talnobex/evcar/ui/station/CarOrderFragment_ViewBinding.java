/*
 * Connects a car order fragment's fields to the views of its layout and later disconnects them.
 * The constructor finds each view by id under the given source view, casts it to the field's type
 * and assigns it to the fragment. unbind sets those same fields back to null and clears the stored
 * fragment reference. Each instance supports exactly one unbind, and a second call throws.
 */
package cn.com.talnobex.evcar.ui.station;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.talnobex.evcar.R;

public class CarOrderFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; a null value means the bindings have already been
   * cleared.
   */
  private CarOrderFragment target;

  @UiThread
  public CarOrderFragment_ViewBinding(CarOrderFragment target, View source) {
    // Stored so that unbind can later reach the same fragment whose fields are assigned below.
    this.target = target;

    // Every lookup is required: a missing id or a view of another type throws, and the message
    // uses the quoted field description, so the layout must keep all twenty ids with these view
    // types.
    target.orderStateTv = Utils.findRequiredViewAsType(source, R.id.order_state_tv, "field 'orderStateTv'", TextView.class);
    target.timeReciprocalTv = Utils.findRequiredViewAsType(source, R.id.time_reciprocal_tv, "field 'timeReciprocalTv'", TextView.class);
    target.carTypeTv = Utils.findRequiredViewAsType(source, R.id.car_type_tv, "field 'carTypeTv'", TextView.class);
    target.carNoTv = Utils.findRequiredViewAsType(source, R.id.car_no_tv, "field 'carNoTv'", TextView.class);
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
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    target.carIv = Utils.findRequiredViewAsType(source, R.id.car_iv, "field 'carIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarOrderFragment target = this.target;
    // A repeated unbind fails loudly instead of doing nothing, which exposes double teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // fragment after unbind.
    this.target = null;

    // The list of fields cleared here must match the list assigned in the constructor, or a view
    // stays referenced after unbind.
    target.orderStateTv = null;
    target.timeReciprocalTv = null;
    target.carTypeTv = null;
    target.carNoTv = null;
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
    target.rootView = null;
    target.carIv = null;
  }
}
