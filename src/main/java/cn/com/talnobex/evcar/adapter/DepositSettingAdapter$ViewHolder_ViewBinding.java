/*
 * Binds the fifteen view fields of DepositSettingAdapter.ViewHolder to the views of a deposit
 * setting row, and nulls them again on unbind. ButterKnife.bind in the holder constructor reaches
 * this class. Each lookup throws if its id is missing from the row, and the typed lookups also
 * throw when the view's class does not match.
 */
package cn.com.talnobex.evcar.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.talnobex.evcar.R;

public class DepositSettingAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled; null once unbind has run.
   */
  private DepositSettingAdapter.ViewHolder target;

  @UiThread
  public DepositSettingAdapter$ViewHolder_ViewBinding(DepositSettingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Lookups run in this order, and a failure stops the constructor with the remaining fields
    // unset.
    target.depositTv = Utils.findRequiredViewAsType(source, R.id.deposit_tv, "field 'depositTv'", TextView.class);
    target.arrowIv = Utils.findRequiredViewAsType(source, R.id.arrow_iv, "field 'arrowIv'", ImageView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.creditTv = Utils.findRequiredViewAsType(source, R.id.credit_tv, "field 'creditTv'", TextView.class);
    target.statusIv = Utils.findRequiredViewAsType(source, R.id.status_iv, "field 'statusIv'", ImageView.class);
    target.creditIv = Utils.findRequiredViewAsType(source, R.id.credit_iv, "field 'creditIv'", ImageView.class);
    target.creditLl = Utils.findRequiredViewAsType(source, R.id.credit_ll, "field 'creditLl'", LinearLayout.class);
    target.creditStatusLl = Utils.findRequiredViewAsType(source, R.id.credit_status_ll, "field 'creditStatusLl'", LinearLayout.class);
    target.depositRl = Utils.findRequiredViewAsType(source, R.id.deposit_rl, "field 'depositRl'", RelativeLayout.class);
    target.creditStatusTv = Utils.findRequiredViewAsType(source, R.id.credit_status_tv, "field 'creditStatusTv'", TextView.class);
    target.creditStatusIv = Utils.findRequiredViewAsType(source, R.id.credit_status_iv, "field 'creditStatusIv'", ImageView.class);
    target.vipStatusIv = Utils.findRequiredViewAsType(source, R.id.vip_status_iv, "field 'vipStatusIv'", ImageView.class);
    // statusV is declared as a plain View in the holder, so it uses the untyped lookup with no
    // class check.
    target.statusV = Utils.findRequiredView(source, R.id.status_v, "field 'statusV'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DepositSettingAdapter.ViewHolder target = this.target;
    // A second unbind is refused, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views once bindings are
    // released.
    target.depositTv = null;
    target.arrowIv = null;
    target.statusTv = null;
    target.nameTv = null;
    target.typeTv = null;
    target.creditTv = null;
    target.statusIv = null;
    target.creditIv = null;
    target.creditLl = null;
    target.creditStatusLl = null;
    target.depositRl = null;
    target.creditStatusTv = null;
    target.creditStatusIv = null;
    target.vipStatusIv = null;
    target.statusV = null;
  }
}
