/*
 * Binds AuthListActivity's toolbar and list view with ButterKnife by looking up each view id under
 * the source view, and sets both fields to null again in unbind.
 */
package cn.com.talnobex.evcar.ui.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.ui.view.TTToolbar;

public class AuthListActivity_ViewBinding implements Unbinder {
  private AuthListActivity target;

  @UiThread
  public AuthListActivity_ViewBinding(AuthListActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthListActivity_ViewBinding(AuthListActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TTToolbar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthListActivity target = this.target;
    // Unbinding twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.listView = null;
  }
}
