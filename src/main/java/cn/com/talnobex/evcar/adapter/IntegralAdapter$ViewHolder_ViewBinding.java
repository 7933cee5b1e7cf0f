/*
 * Attaches the points-list row holder to its row view. The constructor looks up the name, time and
 * points TextViews by id and fails with the quoted field name if one is missing or is not a
 * TextView; unbind nulls them again, and a second unbind call throws.
 */
package cn.com.talnobex.evcar.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.talnobex.evcar.R;

public class IntegralAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IntegralAdapter.ViewHolder holder;

  @UiThread
  public IntegralAdapter$ViewHolder_ViewBinding(IntegralAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    holder.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    holder.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    holder.integralTv = Utils.findRequiredViewAsType(source, R.id.integral_tv, "field 'integralTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralAdapter.ViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.nameTv = null;
    holder.timeTv = null;
    holder.integralTv = null;
  }
}
