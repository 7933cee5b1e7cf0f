/*
 * Binds PinCodeActivity's six view fields by id and clears them on unbind. Each field is looked up
 * in the source view, checked against its declared class and stored in the activity's
 * package-visible field. unbind sets the same fields to null and can run only once.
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
import cn.com.talnobex.evcar.ui.view.TTToolbar;

import com.jyn.vcview.VerificationCodeView;

public class PinCodeActivity_ViewBinding implements Unbinder {
    private PinCodeActivity target;

    @UiThread
    public PinCodeActivity_ViewBinding(PinCodeActivity target) {
        // Uses the window's decor view as the source, so it only works after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PinCodeActivity_ViewBinding(PinCodeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, quoting the field description, if
        // the id is missing or the view has another class.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TTToolbar.class);
        target.settingBtn = Utils.findRequiredViewAsType(source, R.id.setting_btn, "field 'settingBtn'", Button.class);
        target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
        target.pinCodeEdit = Utils.findRequiredViewAsType(source, R.id.pin_code_edit, "field 'pinCodeEdit'", VerificationCodeView.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
        target.rePinCodeEdit = Utils.findRequiredViewAsType(source, R.id.re_pin_code_edit, "field 'rePinCodeEdit'", VerificationCodeView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PinCodeActivity target = this.target;
        // A second unbind call fails here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.settingBtn = null;
        target.cancelTv = null;
        target.pinCodeEdit = null;
        target.rootView = null;
        target.rePinCodeEdit = null;
    }
}
