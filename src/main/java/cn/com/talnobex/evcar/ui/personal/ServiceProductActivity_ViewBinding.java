/*
 * ButterKnife binding for ServiceProductActivity, created by the ButterKnife.bind call in onCreate
 * and released by unbind in onDestroy. The constructor finds each view by id under the root and
 * assigns it to the activity's package-visible fields. The lookup throws if a view is missing or
 * has the wrong type. The one-argument form searches the window's decor view, so the layout must
 * be set first.
 */
package cn.com.talnobex.evcar.ui.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.ui.view.AutoFitTextView;
import cn.com.talnobex.evcar.ui.view.TTToolbar;

public class ServiceProductActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private ServiceProductActivity target;

  @UiThread
  public ServiceProductActivity_ViewBinding(ServiceProductActivity target) {
    // Uses the decor view as root so the whole layout set by setContentView is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceProductActivity_ViewBinding(ServiceProductActivity target, View source) {
    this.target = target;

    // Each lookup passes the field name for its error message, naming the field whose view could
    // not be found or cast.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TTToolbar.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.productDescTv = Utils.findRequiredViewAsType(source, R.id.product_desc_tv, "field 'productDescTv'", TextView.class);
    target.periodFixedFeeTv = Utils.findRequiredViewAsType(source, R.id.period_fixed_fee_tv, "field 'periodFixedFeeTv'", TextView.class);
    target.expireDateTv = Utils.findRequiredViewAsType(source, R.id.expire_date_tv, "field 'expireDateTv'", TextView.class);
    target.agreeCheck = Utils.findRequiredViewAsType(source, R.id.agree_check, "field 'agreeCheck'", CheckBox.class);
    target.protocolL = Utils.findRequiredViewAsType(source, R.id.protocol_l, "field 'protocolL'", LinearLayout.class);
    target.orderProductBtn = Utils.findRequiredViewAsType(source, R.id.order_product_btn, "field 'orderProductBtn'", Button.class);
    target.protocolView = Utils.findRequiredViewAsType(source, R.id.protocol_view, "field 'protocolView'", AutoFitTextView.class);
    target.productNameTv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'productNameTv'", TextView.class);
    target.usedTimesLimitTv = Utils.findRequiredViewAsType(source, R.id.used_times_limit_tv, "field 'usedTimesLimitTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local and clearing the field first makes a second unbind throw instead of
    // clearing again.
    ServiceProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All bound view fields are nulled, so the activity keeps no view references after onDestroy.
    target.topBar = null;
    target.rootView = null;
    target.productDescTv = null;
    target.periodFixedFeeTv = null;
    target.expireDateTv = null;
    target.agreeCheck = null;
    target.protocolL = null;
    target.orderProductBtn = null;
    target.protocolView = null;
    target.productNameTv = null;
    target.usedTimesLimitTv = null;
  }
}
