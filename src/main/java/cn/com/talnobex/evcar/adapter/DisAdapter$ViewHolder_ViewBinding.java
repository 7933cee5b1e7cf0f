/*
 * Binds DisAdapter.ViewHolder's single name field to the name_tv TextView of a row and nulls it on
 * unbind. ButterKnife.bind in the holder constructor reaches this class, and a missing id throws.
 */
package cn.com.talnobex.evcar.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.talnobex.evcar.R;

public class DisAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DisAdapter.ViewHolder target;

  @UiThread
  public DisAdapter$ViewHolder_ViewBinding(DisAdapter.ViewHolder target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DisAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
  }
}
