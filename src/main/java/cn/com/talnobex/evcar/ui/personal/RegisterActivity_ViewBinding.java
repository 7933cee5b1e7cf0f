/*
 * ButterKnife binding for RegisterActivity. The constructor looks up each view by id under a root
 * view and writes it straight into the activity's package-visible fields; the lookup throws if a
 * view is missing or has the wrong type. unbind sets all of them back to null. The one-argument
 * constructor uses the window's decor view as the root, so setContentView must already have run.
 * unbind works once; a second call throws.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; clearing it in unbind is how a repeated unbind is detected.
   */
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The decor view contains the whole content tree, so every id below is searched within the
    // layout set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // Each lookup passes the field name for its error message, so a missing or mistyped view
    // reports which field failed.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TTToolbar.class);
    target.registerBtn = Utils.findRequiredViewAsType(source, R.id.register_btn, "field 'registerBtn'", Button.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phoneEdit'", CustomEditText.class);
    target.authCodeEdit = Utils.findRequiredViewAsType(source, R.id.auth_code_edit, "field 'authCodeEdit'", VerificationCodeView.class);
    target.authCodeBtn = Utils.findRequiredViewAsType(source, R.id.auth_code_btn, "field 'authCodeBtn'", TextView.class);
    target.passwdEdit = Utils.findRequiredViewAsType(source, R.id.passwd_edit, "field 'passwdEdit'", CustomEditText.class);
    target.rePasswdEdit = Utils.findRequiredViewAsType(source, R.id.re_passwd_edit, "field 'rePasswdEdit'", CustomEditText.class);
    target.loginTv = Utils.findRequiredViewAsType(source, R.id.login_tv, "field 'loginTv'", TextView.class);
    target.agreeCheck = Utils.findRequiredViewAsType(source, R.id.agree_check, "field 'agreeCheck'", CheckBox.class);
    target.protocolView = Utils.findRequiredViewAsType(source, R.id.protocol_view, "field 'protocolView'", AutoFitTextView.class);
    target.protocolL = Utils.findRequiredViewAsType(source, R.id.protocol_l, "field 'protocolL'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and cleared first, so the views are nulled through the local
    // and a second call finds null and throws.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound view is nulled, so the activity holds no view references after unbinding.
    target.topBar = null;
    target.registerBtn = null;
    target.phoneEdit = null;
    target.authCodeEdit = null;
    target.authCodeBtn = null;
    target.passwdEdit = null;
    target.rePasswdEdit = null;
    target.loginTv = null;
    target.agreeCheck = null;
    target.protocolView = null;
    target.protocolL = null;
    target.llContent = null;
    target.rootView = null;
  }
}
