/*
 * Connects DepositListActivity's toolbar, tab strip, pager and content view fields to views in its
 * layout and clears them again. The one-argument constructor searches under the window's decor
 * view, and each lookup must find a view of the stated type or fail naming the field.
 */
package cn.com.talnobex.evcar.ui.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.ui.view.NoScrollViewPager;
import cn.com.talnobex.evcar.ui.view.TTToolbar;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class DepositListActivity_ViewBinding implements Unbinder {
  private DepositListActivity target;

  @UiThread
  public DepositListActivity_ViewBinding(DepositListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepositListActivity_ViewBinding(DepositListActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TTToolbar.class);
    target.tabView = Utils.findRequiredViewAsType(source, R.id.tab_view, "field 'tabView'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepositListActivity target = this.target;
    // A second unbind finds the target already nulled and throws IllegalStateException, so
    // bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tabView = null;
    target.viewPager = null;
    target.contentView = null;
  }
}
