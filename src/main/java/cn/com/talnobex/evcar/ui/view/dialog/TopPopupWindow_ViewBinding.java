/*
 * Binds TopPopupWindow's ten annotated fields to views in the top dialog layout: the start and end
 * icons, station names, addresses, times and row layouts. Each lookup uses findRequiredViewAsType,
 * so a missing id or a view of another type throws an exception naming the field rather than
 * leaving it null. unbind reverses every assignment and throws if the binding was already cleared.
 */
package cn.com.talnobex.evcar.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.talnobex.evcar.R;

public class TopPopupWindow_ViewBinding implements Unbinder {
  private TopPopupWindow target;

  @UiThread
  public TopPopupWindow_ViewBinding(TopPopupWindow target, View source) {
    this.target = target;

    target.tipStartIv = Utils.findRequiredViewAsType(source, R.id.tip_start_iv, "field 'tipStartIv'", ImageView.class);
    target.startStationTv = Utils.findRequiredViewAsType(source, R.id.start_station_tv, "field 'startStationTv'", TextView.class);
    target.startStationAddrTv = Utils.findRequiredViewAsType(source, R.id.start_station_addr_tv, "field 'startStationAddrTv'", TextView.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
    target.tipEndIv = Utils.findRequiredViewAsType(source, R.id.tip_end_iv, "field 'tipEndIv'", ImageView.class);
    target.endStationTv = Utils.findRequiredViewAsType(source, R.id.end_station_tv, "field 'endStationTv'", TextView.class);
    target.endStationAddrTv = Utils.findRequiredViewAsType(source, R.id.end_station_addr_tv, "field 'endStationAddrTv'", TextView.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'endTimeTv'", TextView.class);
    target.startLl = Utils.findRequiredViewAsType(source, R.id.start_ll, "field 'startLl'", RelativeLayout.class);
    target.endLl = Utils.findRequiredViewAsType(source, R.id.end_ll, "field 'endLl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind hits the exception above.
    this.target = null;

    // Every field set in the constructor is nulled, so the popup no longer holds its views.
    target.tipStartIv = null;
    target.startStationTv = null;
    target.startStationAddrTv = null;
    target.startTimeTv = null;
    target.tipEndIv = null;
    target.endStationTv = null;
    target.endStationAddrTv = null;
    target.endTimeTv = null;
    target.startLl = null;
    target.endLl = null;
  }
}
