/*
 * Looks up the plate-number TextView of a SearchCarAdapter.ViewHolder by id in a row view, and
 * sets it back to null in unbind, which throws if called a second time.
 */
package cn.com.talnobex.evcar.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.talnobex.evcar.R;

public class SearchCarAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchCarAdapter.ViewHolder target;

  @UiThread
  public SearchCarAdapter$ViewHolder_ViewBinding(SearchCarAdapter.ViewHolder target, View source) {
    this.target = target;

    target.carNoTv = Utils.findRequiredViewAsType(source, R.id.car_no_tv, "field 'carNoTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCarAdapter.ViewHolder target = this.target;
    // target is cleared before the field, so any later call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carNoTv = null;
  }
}
