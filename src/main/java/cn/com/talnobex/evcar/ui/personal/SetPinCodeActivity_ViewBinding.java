/*
 * Connects SetPinCodeActivity to its layout. The constructor finds nine views by id, from the
 * toolbar and root layout to the three code inputs and the phone text, and writes each into the
 * matching activity field. unbind drops the activity and sets the same nine fields back to null.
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

import com.jyn.vcview.VerificationCodeView;

public class SetPinCodeActivity_ViewBinding implements Unbinder {
  private SetPinCodeActivity target;

  @UiThread
  public SetPinCodeActivity_ViewBinding(SetPinCodeActivity target) {
    // The decor view is the search root, which is why the activity sets its layout before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPinCodeActivity_ViewBinding(SetPinCodeActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the layout or
    // the view has another type, so a layout change must keep all nine ids.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TTToolbar.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.nextBtn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'nextBtn'", Button.class);
    target.ideNoEt = Utils.findRequiredViewAsType(source, R.id.ide_no_et, "field 'ideNoEt'", CustomEditText.class);
    target.authCodeBtn = Utils.findRequiredViewAsType(source, R.id.auth_code_btn, "field 'authCodeBtn'", TextView.class);
    target.authCodeEdit = Utils.findRequiredViewAsType(source, R.id.auth_code_edit, "field 'authCodeEdit'", VerificationCodeView.class);
    target.pinCodeEdit = Utils.findRequiredViewAsType(source, R.id.pin_code_edit, "field 'pinCodeEdit'", VerificationCodeView.class);
    target.rePinCodeEdit = Utils.findRequiredViewAsType(source, R.id.re_pin_code_edit, "field 'rePinCodeEdit'", VerificationCodeView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPinCodeActivity target = this.target;
    // The target is cleared before the fields, so a second call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.rootView = null;
    target.nextBtn = null;
    target.ideNoEt = null;
    target.authCodeBtn = null;
    target.authCodeEdit = null;
    target.pinCodeEdit = null;
    target.rePinCodeEdit = null;
    target.phoneTv = null;
  }
}
