/*
 * Finds the title text, the arrow image and the two linear layouts of a bill-info row by id and
 * assigns them to BillInfoAdapter.ViewHolder, and unbind nulls the same four fields. Each lookup
 * is a required one, so a layout missing any of these ids fails at construction instead of leaving
 * a null field.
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

public class BillInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BillInfoAdapter.ViewHolder target;

  @UiThread
  public BillInfoAdapter$ViewHolder_ViewBinding(BillInfoAdapter.ViewHolder target, View source) {
    this.target = target;

    target.billInfoTv = Utils.findRequiredViewAsType(source, R.id.bill_info_tv, "field 'billInfoTv'", TextView.class);
    target.billInfoTipIv = Utils.findRequiredViewAsType(source, R.id.bill_info_tip_iv, "field 'billInfoTipIv'", ImageView.class);
    target.billInfoLl = Utils.findRequiredViewAsType(source, R.id.bill_info_ll, "field 'billInfoLl'", LinearLayout.class);
    target.billInfoContentLl = Utils.findRequiredViewAsType(source, R.id.bill_info_content_ll, "field 'billInfoContentLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillInfoAdapter.ViewHolder target = this.target;
    // unbind may run once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.billInfoTv = null;
    target.billInfoTipIv = null;
    target.billInfoLl = null;
    target.billInfoContentLl = null;
  }
}
