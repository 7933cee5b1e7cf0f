/*
 * Connects each view field of OrderInfoActivity to the view with the matching id inside a source
 * view, and later releases all of them. The one-argument constructor takes the activity's window
 * decor view as the source and passes it to the two-argument constructor. That constructor stores
 * the activity and fills its thirty-one view fields. unbind then clears the stored activity and
 * nulls those same fields. The binding must be built only after the activity's layout is set,
 * because each lookup needs its view to exist, and unbind may be called only once.
 */
package cn.com.talnobex.evcar.ui.personal;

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
import cn.com.talnobex.evcar.ui.view.TTToolbar;

public class OrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and unbind; a null value marks that the bindings
   * were cleared, and it is what makes a second unbind fail.
   */
  private OrderInfoActivity target;

  @UiThread
  public OrderInfoActivity_ViewBinding(OrderInfoActivity target) {
    // The decor view is the root of the activity's whole window, so every id in the activity's
    // content layout, the toolbar included, can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderInfoActivity_ViewBinding(OrderInfoActivity target, View source) {
    // Stored before the lookups so that unbind can later reach the same activity.
    this.target = target;

    // Each lookup throws IllegalStateException when the id is missing under source or the view is
    // not of the given class. The quoted field name is the text used in that message, so a layout
    // without any one of these ids stops the binding at that line, and the fields already assigned
    // keep their views.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TTToolbar.class);
    target.subBtn = Utils.findRequiredViewAsType(source, R.id.sub_btn, "field 'subBtn'", Button.class);
    target.startStationTv = Utils.findRequiredViewAsType(source, R.id.start_station_tv, "field 'startStationTv'", TextView.class);
    target.startStationAddrTv = Utils.findRequiredViewAsType(source, R.id.start_station_addr_tv, "field 'startStationAddrTv'", TextView.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
    target.endStationTv = Utils.findRequiredViewAsType(source, R.id.end_station_tv, "field 'endStationTv'", TextView.class);
    target.endStationAddrTv = Utils.findRequiredViewAsType(source, R.id.end_station_addr_tv, "field 'endStationAddrTv'", TextView.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'endTimeTv'", TextView.class);
    target.totalAmountTv = Utils.findRequiredViewAsType(source, R.id.total_amount_tv, "field 'totalAmountTv'", TextView.class);
    target.discountAmountTv = Utils.findRequiredViewAsType(source, R.id.discount_amount_tv, "field 'discountAmountTv'", TextView.class);
    target.takeTv = Utils.findRequiredViewAsType(source, R.id.take_tv, "field 'takeTv'", TextView.class);
    target.qtyTv = Utils.findRequiredViewAsType(source, R.id.qty_tv, "field 'qtyTv'", TextView.class);
    target.infoLl = Utils.findRequiredViewAsType(source, R.id.info_ll, "field 'infoLl'", LinearLayout.class);
    target.contractTv = Utils.findRequiredViewAsType(source, R.id.contract_tv, "field 'contractTv'", TextView.class);
    target.contractInfoLl = Utils.findRequiredViewAsType(source, R.id.contract_info_ll, "field 'contractInfoLl'", LinearLayout.class);
    target.payInfoLl = Utils.findRequiredViewAsType(source, R.id.pay_info_ll, "field 'payInfoLl'", LinearLayout.class);
    target.orderCreateTimeTv = Utils.findRequiredViewAsType(source, R.id.order_create_time_tv, "field 'orderCreateTimeTv'", TextView.class);
    target.orderNoTv = Utils.findRequiredViewAsType(source, R.id.order_no_tv, "field 'orderNoTv'", TextView.class);
    target.orderStatusTv = Utils.findRequiredViewAsType(source, R.id.order_status_tv, "field 'orderStatusTv'", TextView.class);
    target.evaluateStatusTv = Utils.findRequiredViewAsType(source, R.id.evaluate_status_tv, "field 'evaluateStatusTv'", TextView.class);
    target.orderInfoLl = Utils.findRequiredViewAsType(source, R.id.order_info_ll, "field 'orderInfoLl'", LinearLayout.class);
    // rootView is looked up as a RelativeLayout here, so the element with id root_view in this
    // activity's layout has to be a RelativeLayout or a subclass of it.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.payTv = Utils.findRequiredViewAsType(source, R.id.pay_tv, "field 'payTv'", TextView.class);
    target.billInfoTv = Utils.findRequiredViewAsType(source, R.id.bill_info_tv, "field 'billInfoTv'", TextView.class);
    target.billInfoTipIv = Utils.findRequiredViewAsType(source, R.id.bill_info_tip_iv, "field 'billInfoTipIv'", ImageView.class);
    target.billInfoLl = Utils.findRequiredViewAsType(source, R.id.bill_info_ll, "field 'billInfoLl'", LinearLayout.class);
    target.billInfoContentLl = Utils.findRequiredViewAsType(source, R.id.bill_info_content_ll, "field 'billInfoContentLl'", LinearLayout.class);
    target.travelBillTv = Utils.findRequiredViewAsType(source, R.id.travel_bill_tv, "field 'travelBillTv'", TextView.class);
    target.travelTipIv = Utils.findRequiredViewAsType(source, R.id.travel_tip_iv, "field 'travelTipIv'", ImageView.class);
    target.travelBillLl = Utils.findRequiredViewAsType(source, R.id.travel_bill_ll, "field 'travelBillLl'", LinearLayout.class);
    target.travelBillContentLl = Utils.findRequiredViewAsType(source, R.id.travel_bill_content_ll, "field 'travelBillContentLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local first, so the field can be cleared before the activity's view
    // fields are released.
    OrderInfoActivity target = this.target;
    // A second call finds the target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field set in the constructor drops the activity's references to its views.
    // Code in the activity that reads these fields after unbinding gets null.
    target.topBar = null;
    target.subBtn = null;
    target.startStationTv = null;
    target.startStationAddrTv = null;
    target.startTimeTv = null;
    target.endStationTv = null;
    target.endStationAddrTv = null;
    target.endTimeTv = null;
    target.totalAmountTv = null;
    target.discountAmountTv = null;
    target.takeTv = null;
    target.qtyTv = null;
    target.infoLl = null;
    target.contractTv = null;
    target.contractInfoLl = null;
    target.payInfoLl = null;
    target.orderCreateTimeTv = null;
    target.orderNoTv = null;
    target.orderStatusTv = null;
    target.evaluateStatusTv = null;
    target.orderInfoLl = null;
    target.rootView = null;
    target.payTv = null;
    target.billInfoTv = null;
    target.billInfoTipIv = null;
    target.billInfoLl = null;
    target.billInfoContentLl = null;
    target.travelBillTv = null;
    target.travelTipIv = null;
    target.travelBillLl = null;
    target.travelBillContentLl = null;
  }
}
