/*
 * Looks up the five views of a RefundDepositSettingAdapter.ViewHolder by id in a row view: the
 * radio button, two status texts, the deposit text and the type text. unbind sets them back to
 * null. Each lookup fails when the id is missing or the view is not of the named class.
 */
package cn.com.talnobex.evcar.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.talnobex.evcar.R;

public class RefundDepositSettingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RefundDepositSettingAdapter.ViewHolder target;

  @UiThread
  public RefundDepositSettingAdapter$ViewHolder_ViewBinding(RefundDepositSettingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.refundRb = Utils.findRequiredViewAsType(source, R.id.refund_rb, "field 'refundRb'", RadioButton.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.statusTipTv = Utils.findRequiredViewAsType(source, R.id.status_tip_tv, "field 'statusTipTv'", TextView.class);
    target.depositTv = Utils.findRequiredViewAsType(source, R.id.deposit_tv, "field 'depositTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundDepositSettingAdapter.ViewHolder target = this.target;
    // unbind can run once per binding; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refundRb = null;
    target.statusTv = null;
    target.statusTipTv = null;
    target.depositTv = null;
    target.typeTv = null;
  }
}
