/*
 * Connects LoginActivity's seven annotated view fields to views found by id, and clears them again
 * on unbind. The one-argument constructor searches the activity's window decor view, so
 * setContentView must already have run; the two-argument form searches the given source. unbind
 * may run only once per binding object and nulls every field it set.
 */
package cn.com.talnobex.evcar.ui.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.ui.view.CustomEditText;
import cn.com.talnobex.evcar.ui.view.TTToolbar;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view class throws here, with the field named by the quoted text, so
    // the layout and the field types must agree.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TTToolbar.class);
    target.accountEdit = Utils.findRequiredViewAsType(source, R.id.account_edit, "field 'accountEdit'", CustomEditText.class);
    target.passwdEdit = Utils.findRequiredViewAsType(source, R.id.passwd_edit, "field 'passwdEdit'", CustomEditText.class);
    target.loginBtn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'loginBtn'", Button.class);
    target.registerTv = Utils.findRequiredViewAsType(source, R.id.register_tv, "field 'registerTv'", TextView.class);
    target.forgetPasswd = Utils.findRequiredViewAsType(source, R.id.forget_passwd, "field 'forgetPasswd'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target first makes a repeated unbind detectable: the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.accountEdit = null;
    target.passwdEdit = null;
    target.loginBtn = null;
    target.registerTv = null;
    target.forgetPasswd = null;
    target.rootView = null;
  }
}
