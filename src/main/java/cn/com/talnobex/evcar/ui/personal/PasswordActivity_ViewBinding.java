/*
 * ButterKnife binding for the password screen. The constructor finds each required view by id
 * under a root view and writes it into the activity's package-visible fields. unbind nulls those
 * same fields so the activity no longer holds the views. Lookup runs on the UI thread, and the
 * layout must already be set when the binding is created.
 */
package cn.com.talnobex.evcar.ui.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.ui.view.AutoFitTextView;
import cn.com.talnobex.evcar.ui.view.CustomEditText;
import cn.com.talnobex.evcar.ui.view.TTToolbar;

import com.jyn.vcview.VerificationCodeView;

public class PasswordActivity_ViewBinding implements Unbinder {
  private PasswordActivity target;

  /**
   * Uses the window's decor view as the root, so the content view must already be inflated.
   */
  @UiThread
  public PasswordActivity_ViewBinding(PasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Keeps the target only so that unbind can clear it later.
   */
  @UiThread
  public PasswordActivity_ViewBinding(PasswordActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field if the id is missing or
    // the view has another type. Binding therefore fails as a whole rather than leaving a null
    // field.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TTToolbar.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phoneEdit'", CustomEditText.class);
    target.authCodeEdit = Utils.findRequiredViewAsType(source, R.id.auth_code_edit, "field 'authCodeEdit'", VerificationCodeView.class);
    target.authCodeBtn = Utils.findRequiredViewAsType(source, R.id.auth_code_btn, "field 'authCodeBtn'", TextView.class);
    target.passwdEdit = Utils.findRequiredViewAsType(source, R.id.passwd_edit, "field 'passwdEdit'", CustomEditText.class);
    target.rePasswdEdit = Utils.findRequiredViewAsType(source, R.id.re_passwd_edit, "field 'rePasswdEdit'", CustomEditText.class);
    target.registerBtn = Utils.findRequiredViewAsType(source, R.id.register_btn, "field 'registerBtn'", Button.class);
    target.loginTv = Utils.findRequiredViewAsType(source, R.id.login_tv, "field 'loginTv'", TextView.class);
    target.protocolLl = Utils.findRequiredViewAsType(source, R.id.protocol_l, "field 'protocolLl'", LinearLayout.class);
    target.agreeCheck = Utils.findRequiredViewAsType(source, R.id.agree_check, "field 'agreeCheck'", CheckBox.class);
    target.protocolView = Utils.findRequiredViewAsType(source, R.id.protocol_view, "field 'protocolView'", AutoFitTextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PasswordActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields assigned in the constructor are cleared.
    target.topBar = null;
    target.phoneEdit = null;
    target.authCodeEdit = null;
    target.authCodeBtn = null;
    target.passwdEdit = null;
    target.rePasswdEdit = null;
    target.registerBtn = null;
    target.loginTv = null;
    target.protocolLl = null;
    target.agreeCheck = null;
    target.protocolView = null;
    target.llContent = null;
    target.rootView = null;
  }
}
