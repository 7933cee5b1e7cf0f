/*
 * Binds the name, price, time and status text fields of DepositReListAdapter.ViewHolder to views
 * in a deposit record row, and nulls them on unbind. Each lookup throws an exception naming the
 * field if the id is missing from the row or the view is not a TextView.
 */
package cn.com.talnobex.evcar.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.talnobex.evcar.R;

public class DepositReListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DepositReListAdapter.ViewHolder target;

  @UiThread
  public DepositReListAdapter$ViewHolder_ViewBinding(DepositReListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepositReListAdapter.ViewHolder target = this.target;
    // Unbinding twice is rejected, since the first call already dropped target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.priceTv = null;
    target.timeTv = null;
    target.statusTv = null;
  }
}
