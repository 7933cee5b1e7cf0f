/*
 * Looks up the status and name text views of an authorization row by id and stores them on
 * AuthAdapter.ViewHolder, then nulls both fields on unbind. The constructor must run before
 * unbind.
 */
package cn.com.talnobex.evcar.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.talnobex.evcar.R;

public class AuthAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AuthAdapter.ViewHolder target;

  @UiThread
  public AuthAdapter$ViewHolder_ViewBinding(AuthAdapter.ViewHolder target, View source) {
    this.target = target;

    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind finds it null and throws, and each
    // binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusTv = null;
    target.nameTv = null;
  }
}
