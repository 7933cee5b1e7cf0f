/*
 * Connects HelpActivity's toolbar and four row fields to views in its layout and clears them
 * again. The one-argument constructor searches under the window's decor view, and each lookup must
 * find a view of the stated type or fail naming the field.
 */
package cn.com.talnobex.evcar.ui.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.ui.view.TTToolbar;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TTToolbar.class);
    target.helpRl = Utils.findRequiredViewAsType(source, R.id.help_rl, "field 'helpRl'", RelativeLayout.class);
    target.queRl = Utils.findRequiredViewAsType(source, R.id.que_rl, "field 'queRl'", RelativeLayout.class);
    target.userProRl = Utils.findRequiredViewAsType(source, R.id.user_pro_rl, "field 'userProRl'", RelativeLayout.class);
    target.priceRl = Utils.findRequiredViewAsType(source, R.id.price_rl, "field 'priceRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields, so a second unbind throws IllegalStateException.
    this.target = null;

    target.topBar = null;
    target.helpRl = null;
    target.queRl = null;
    target.userProRl = null;
    target.priceRl = null;
  }
}
