/*
 * Binds eight views of a ContractPopupWindow's layout to its fields by resource id and clears them
 * again on unbind. The constructor performs every lookup up front. unbind nulls the same fields
 * after detaching the target, so the popup holds no view references afterwards.
 */
package cn.com.talnobex.evcar.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.talnobex.evcar.R;

public class ContractPopupWindow_ViewBinding implements Unbinder {
    private ContractPopupWindow target;

    /**
     * Expected on the UI thread, since it reads the views of source.
     */
    @UiThread
    public ContractPopupWindow_ViewBinding(ContractPopupWindow target, View source) {
        this.target = target;

        // Throws IllegalStateException with the quoted field name if an id is absent from source
        // or its view has another type, so a layout mismatch fails during binding.
        target.actionBtn = Utils.findRequiredViewAsType(source, R.id.action_btn, "field 'actionBtn'", Button.class);
        target.msgTv = Utils.findRequiredViewAsType(source, R.id.msg_tv, "field 'msgTv'", TextView.class);
        target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
        target.delIv = Utils.findRequiredViewAsType(source, R.id.del_iv, "field 'delIv'", ImageView.class);
        target.dialogRl = Utils.findRequiredViewAsType(source, R.id.dialog_rl, "field 'dialogRl'", RelativeLayout.class);
        target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", Button.class);
        target.btnLl = Utils.findRequiredViewAsType(source, R.id.btn_ll, "field 'btnLl'", LinearLayout.class);
        target.tipIv = Utils.findRequiredViewAsType(source, R.id.tip_iv, "field 'tipIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContractPopupWindow target = this.target;
        // A second unbind finds target already null and throws, because the reference is cleared
        // before the fields are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBtn = null;
        target.msgTv = null;
        target.contentLl = null;
        target.delIv = null;
        target.dialogRl = null;
        target.cancelBtn = null;
        target.btnLl = null;
        target.tipIv = null;
    }
}
