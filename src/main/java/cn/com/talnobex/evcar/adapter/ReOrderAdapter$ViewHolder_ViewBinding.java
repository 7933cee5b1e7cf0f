/*
 * Looks up the fourteen row views of a ReOrderAdapter.ViewHolder by id in the given source view
 * and assigns them to the holder's fields. unbind later sets the same fields back to null and
 * drops the holder, so each binding can be unbound only once.
 */
package cn.com.talnobex.evcar.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.talnobex.evcar.R;

public class ReOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReOrderAdapter.ViewHolder target;

  @UiThread
  public ReOrderAdapter$ViewHolder_ViewBinding(ReOrderAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredView fails when the id is not in the layout, and its message names the field.
    // findRequiredViewAsType also checks the view's class, so R.id.contract_ll must be a CardView
    // and R.id.time_dis_ll a LinearLayout.
    target.leftV = Utils.findRequiredView(source, R.id.left_v, "field 'leftV'");
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.contractStateTv = Utils.findRequiredViewAsType(source, R.id.contract_state_tv, "field 'contractStateTv'", TextView.class);
    target.startTime2Tv = Utils.findRequiredViewAsType(source, R.id.start_time2_tv, "field 'startTime2Tv'", TextView.class);
    target.sStationTv = Utils.findRequiredViewAsType(source, R.id.s_station_tv, "field 'sStationTv'", TextView.class);
    target.timeDisTv = Utils.findRequiredViewAsType(source, R.id.time_dis_tv, "field 'timeDisTv'", TextView.class);
    target.timeDisLl = Utils.findRequiredViewAsType(source, R.id.time_dis_ll, "field 'timeDisLl'", LinearLayout.class);
    target.endTime2Tv = Utils.findRequiredViewAsType(source, R.id.end_time2_tv, "field 'endTime2Tv'", TextView.class);
    target.eStationTv = Utils.findRequiredViewAsType(source, R.id.e_station_tv, "field 'eStationTv'", TextView.class);
    target.carIv = Utils.findRequiredViewAsType(source, R.id.car_iv, "field 'carIv'", ImageView.class);
    target.carTypeTv = Utils.findRequiredViewAsType(source, R.id.car_type_tv, "field 'carTypeTv'", TextView.class);
    target.price1Tv = Utils.findRequiredViewAsType(source, R.id.price1_tv, "field 'price1Tv'", TextView.class);
    target.price2Tv = Utils.findRequiredViewAsType(source, R.id.price2_tv, "field 'price2Tv'", TextView.class);
    target.contractLl = Utils.findRequiredViewAsType(source, R.id.contract_ll, "field 'contractLl'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReOrderAdapter.ViewHolder target = this.target;
    // target is null only after an earlier unbind, so a second call throws instead of clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the holder's references to the row's views, so they are not
    // kept after unbinding.
    target.leftV = null;
    target.statusTv = null;
    target.contractStateTv = null;
    target.startTime2Tv = null;
    target.sStationTv = null;
    target.timeDisTv = null;
    target.timeDisLl = null;
    target.endTime2Tv = null;
    target.eStationTv = null;
    target.carIv = null;
    target.carTypeTv = null;
    target.price1Tv = null;
    target.price2Tv = null;
    target.contractLl = null;
  }
}
