/*
 * Connects the six views of AuthStatusActivity's layout to its fields, looked up from the window's
 * decor view or a given source view, and unbind sets them back to null. findRequiredViewAsType
 * fails, naming the field, if an id is absent or has another type.
 */
package cn.com.talnobex.evcar.ui.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.ui.view.TTToolbar;

public class AuthStatusActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a second unbind is detected.
   */
  private AuthStatusActivity target;

  @UiThread
  public AuthStatusActivity_ViewBinding(AuthStatusActivity target) {
    // The decor view is the window's root, so the content view must already be set for the lookups
    // to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthStatusActivity_ViewBinding(AuthStatusActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TTToolbar.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.tip1Tv = Utils.findRequiredViewAsType(source, R.id.tip1_tv, "field 'tip1Tv'", TextView.class);
    target.tip2Tv = Utils.findRequiredViewAsType(source, R.id.tip2_tv, "field 'tip2Tv'", TextView.class);
    target.authBtn = Utils.findRequiredViewAsType(source, R.id.auth_btn, "field 'authBtn'", Button.class);
    target.statusIv = Utils.findRequiredViewAsType(source, R.id.status_iv, "field 'statusIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthStatusActivity target = this.target;
    // Unbinding twice throws. AuthStatusActivity calls unbind once, in onDestroy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.statusTv = null;
    target.tip1Tv = null;
    target.tip2Tv = null;
    target.authBtn = null;
    target.statusIv = null;
  }
}
