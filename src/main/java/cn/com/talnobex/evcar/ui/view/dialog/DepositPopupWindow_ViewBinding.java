/*
 * Binds eight views of a DepositPopupWindow's layout to its fields and clears them on unbind.
 * agreeCheck comes from the tip_msg4_cb id, and protocolView must be an AutoFitTextView.
 */
package cn.com.talnobex.evcar.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.ui.view.AutoFitTextView;

public class DepositPopupWindow_ViewBinding implements Unbinder {
    private DepositPopupWindow target;

    /**
     * Expected on the UI thread. Every lookup throws if its id is missing from source.
     */
    @UiThread
    public DepositPopupWindow_ViewBinding(DepositPopupWindow target, View source) {
        this.target = target;

        target.tipIv = Utils.findRequiredViewAsType(source, R.id.tip_iv, "field 'tipIv'", ImageView.class);
        // The checkbox field is looked up under tip_msg4_cb, so changing that id in the layout
        // breaks binding with an IllegalStateException at construction.
        target.agreeCheck = Utils.findRequiredViewAsType(source, R.id.tip_msg4_cb, "field 'agreeCheck'", CheckBox.class);
        // The type check requires the layout's protocol_view to be an AutoFitTextView or a
        // subclass of it. A plain TextView fails binding.
        target.protocolView = Utils.findRequiredViewAsType(source, R.id.protocol_view, "field 'protocolView'", AutoFitTextView.class);
        target.tipMsg4Ll = Utils.findRequiredViewAsType(source, R.id.tip_msg4_ll, "field 'tipMsg4Ll'", LinearLayout.class);
        target.actionBtn = Utils.findRequiredViewAsType(source, R.id.action_btn, "field 'actionBtn'", Button.class);
        target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
        target.delIv = Utils.findRequiredViewAsType(source, R.id.del_iv, "field 'delIv'", ImageView.class);
        target.dialogRl = Utils.findRequiredViewAsType(source, R.id.dialog_rl, "field 'dialogRl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DepositPopupWindow target = this.target;
        // The target is detached before the fields are nulled, so a repeated unbind throws instead
        // of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tipIv = null;
        target.agreeCheck = null;
        target.protocolView = null;
        target.tipMsg4Ll = null;
        target.actionBtn = null;
        target.contentLl = null;
        target.delIv = null;
        target.dialogRl = null;
    }
}
