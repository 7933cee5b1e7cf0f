/*
 * Binds the title text, arrow icon, clickable header and content container of a travel bill row
 * into TravelBillAdapter.ViewHolder, and clears them on unbind.
 */
package cn.com.talnobex.evcar.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.talnobex.evcar.R;

public class TravelBillAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TravelBillAdapter.ViewHolder target;

  @UiThread
  public TravelBillAdapter$ViewHolder_ViewBinding(TravelBillAdapter.ViewHolder target, View source) {
    this.target = target;

    target.travelBillTv = Utils.findRequiredViewAsType(source, R.id.travel_bill_tv, "field 'travelBillTv'", TextView.class);
    target.travelTipIv = Utils.findRequiredViewAsType(source, R.id.travel_tip_iv, "field 'travelTipIv'", ImageView.class);
    // The holder sets a click listener on this header right after binding, so it must resolve to a
    // view here.
    target.travelBillLl = Utils.findRequiredViewAsType(source, R.id.travel_bill_ll, "field 'travelBillLl'", LinearLayout.class);
    // Bill lines are removed from and added to this container on every bind.
    target.travelBillContentLl = Utils.findRequiredViewAsType(source, R.id.travel_bill_content_ll, "field 'travelBillContentLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelBillAdapter.ViewHolder target = this.target;
    // A second unbind throws because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.travelBillTv = null;
    target.travelTipIv = null;
    target.travelBillLl = null;
    target.travelBillContentLl = null;
  }
}
