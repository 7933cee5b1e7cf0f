/*
 * Binds the pager field of BootstrapActivity to the view with id pager, and clears it on unbind.
 * The one-argument constructor searches the window's decor view. A second unbind finds target null
 * and throws.
 */
package cn.com.talnobex.evcar.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.talnobex.evcar.R;

public class BootstrapActivity_ViewBinding implements Unbinder {
  private BootstrapActivity target;

  @UiThread
  public BootstrapActivity_ViewBinding(BootstrapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BootstrapActivity_ViewBinding(BootstrapActivity target, View source) {
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BootstrapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
  }
}
