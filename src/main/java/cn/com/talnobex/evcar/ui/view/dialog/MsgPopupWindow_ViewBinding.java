/*
 * Binds seven views of a MsgPopupWindow's layout to its fields and clears them on unbind, keeping
 * the target as its only state.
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

public class MsgPopupWindow_ViewBinding implements Unbinder {
    private MsgPopupWindow target;

    /**
     * Expected on the UI thread. Each lookup throws IllegalStateException naming the quoted field
     * if source lacks the id or the view has another type.
     */
    @UiThread
    public MsgPopupWindow_ViewBinding(MsgPopupWindow target, View source) {
        this.target = target;

        target.actionBtn = Utils.findRequiredViewAsType(source, R.id.action_btn, "field 'actionBtn'", Button.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.msgTv = Utils.findRequiredViewAsType(source, R.id.msg_tv, "field 'msgTv'", TextView.class);
        target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
        target.delIv = Utils.findRequiredViewAsType(source, R.id.del_iv, "field 'delIv'", ImageView.class);
        target.dialogRl = Utils.findRequiredViewAsType(source, R.id.dialog_rl, "field 'dialogRl'", RelativeLayout.class);
    }

    /**
     * Overrides must call super so these fields are still nulled.
     */
    @Override
    @CallSuper
    public void unbind() {
        MsgPopupWindow target = this.target;
        // Because target is cleared before the fields, a repeated unbind throws instead of running
        // twice, and afterwards the popup holds no view references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBtn = null;
        target.titleTv = null;
        target.timeTv = null;
        target.msgTv = null;
        target.contentLl = null;
        target.delIv = null;
        target.dialogRl = null;
    }
}
