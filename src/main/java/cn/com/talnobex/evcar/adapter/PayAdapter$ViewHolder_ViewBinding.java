/*
 * Connects a PayAdapter.ViewHolder to a row view. The constructor looks up the icon, name and
 * arrow views by id and stores them in the holder; it fails, naming the quoted field, if a view is
 * missing or has the wrong type. unbind clears those fields.
 */
package cn.com.talnobex.evcar.adapter;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.talnobex.evcar.R;

public class PayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PayAdapter.ViewHolder target;

  @UiThread
  public PayAdapter$ViewHolder_ViewBinding(PayAdapter.ViewHolder target, View source) {
    this.target = target;

    target.rechargeTypeIv = Utils.findRequiredViewAsType(source, R.id.recharge_type_iv, "field 'rechargeTypeIv'", ImageView.class);
    target.rechargeTypeTv = Utils.findRequiredViewAsType(source, R.id.recharge_type_tv, "field 'rechargeTypeTv'", TextView.class);
    target.arrowIv = Utils.findRequiredViewAsType(source, R.id.arrow_iv, "field 'arrowIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayAdapter.ViewHolder target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rechargeTypeIv = null;
    target.rechargeTypeTv = null;
    target.arrowIv = null;
  }
}
