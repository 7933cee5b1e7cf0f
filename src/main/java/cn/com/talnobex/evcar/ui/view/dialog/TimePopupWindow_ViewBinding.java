/*
 * Connects TimePopupWindow's annotated view fields to views in its inflated layout, and clears
 * them again on unbind. ButterKnife.bind in TimePopupWindow creates this binder. The constructor
 * looks up each id under source with findRequiredViewAsType, which throws an exception naming the
 * field when a view is missing or of another type. unbind nulls the same ten fields and may run
 * only once.
 */
package cn.com.talnobex.evcar.ui.view.dialog;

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

public class TimePopupWindow_ViewBinding implements Unbinder {
  private TimePopupWindow target;

  /**
   * Runs on the UI thread, with source being the popup's inflated content view. The fields are set
   * before TimePopupWindow's constructor reads any of them.
   */
  @UiThread
  public TimePopupWindow_ViewBinding(TimePopupWindow target, View source) {
    this.target = target;

    target.selTimeTv = Utils.findRequiredViewAsType(source, R.id.sel_time_tv, "field 'selTimeTv'", TextView.class);
    target.closeIv = Utils.findRequiredViewAsType(source, R.id.close_iv, "field 'closeIv'", ImageView.class);
    target.timeLl = Utils.findRequiredViewAsType(source, R.id.time_ll, "field 'timeLl'", LinearLayout.class);
    target.timeBtn = Utils.findRequiredViewAsType(source, R.id.time_btn, "field 'timeBtn'", LinearLayout.class);
    target.orderTimeLl = Utils.findRequiredViewAsType(source, R.id.order_time_ll, "field 'orderTimeLl'", LinearLayout.class);
    target.leftDateTv = Utils.findRequiredViewAsType(source, R.id.left_date_tv, "field 'leftDateTv'", TextView.class);
    target.leftDateLl = Utils.findRequiredViewAsType(source, R.id.left_date_ll, "field 'leftDateLl'", LinearLayout.class);
    target.rightDateTv = Utils.findRequiredViewAsType(source, R.id.right_date_tv, "field 'rightDateTv'", TextView.class);
    target.rightDateLl = Utils.findRequiredViewAsType(source, R.id.right_date_ll, "field 'rightDateLl'", LinearLayout.class);
    target.timeCloseRl = Utils.findRequiredViewAsType(source, R.id.time_close_rl, "field 'timeCloseRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimePopupWindow target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view reference means the popup no longer holds on to its layout.
    target.selTimeTv = null;
    target.closeIv = null;
    target.timeLl = null;
    target.timeBtn = null;
    target.orderTimeLl = null;
    target.leftDateTv = null;
    target.leftDateLl = null;
    target.rightDateTv = null;
    target.rightDateLl = null;
    target.timeCloseRl = null;
  }
}
