/*
 * Binds the arrow icon and the name text of a sex choice row into SexPopupAdapter.ViewHolder, and
 * clears them on unbind.
 */
package cn.com.talnobex.evcar.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.talnobex.evcar.R;

public class SexPopupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SexPopupAdapter.ViewHolder target;

  @UiThread
  public SexPopupAdapter$ViewHolder_ViewBinding(SexPopupAdapter.ViewHolder target, View source) {
    this.target = target;

    // Both views are required; a missing id or a different view type makes the lookup throw.
    target.arrowIv = Utils.findRequiredViewAsType(source, R.id.arrow_iv, "field 'arrowIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SexPopupAdapter.ViewHolder target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.arrowIv = null;
    target.nameTv = null;
  }
}
