/*
 * Binds eight views of a CreditPopupWindow's layout to its fields and clears them on unbind. The
 * target reference is its one piece of state and is set only by the constructor.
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

public class CreditPopupWindow_ViewBinding implements Unbinder {
    private CreditPopupWindow target;

    /**
     * Expected on the UI thread because it reads the view tree of source.
     */
    @UiThread
    public CreditPopupWindow_ViewBinding(CreditPopupWindow target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the quoted field if source lacks the id
        // or holds a view of another type, so a mismatched layout fails at construction.
        target.tipIv = Utils.findRequiredViewAsType(source, R.id.tip_iv, "field 'tipIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.creditTipTv = Utils.findRequiredViewAsType(source, R.id.credit_tip_tv, "field 'creditTipTv'", TextView.class);
        target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
        target.actionBtn = Utils.findRequiredViewAsType(source, R.id.action_btn, "field 'actionBtn'", Button.class);
        target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", Button.class);
        target.delIv = Utils.findRequiredViewAsType(source, R.id.del_iv, "field 'delIv'", ImageView.class);
        target.dialogRl = Utils.findRequiredViewAsType(source, R.id.dialog_rl, "field 'dialogRl'", RelativeLayout.class);
    }

    /**
     * Overrides must call super so the fields are still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        CreditPopupWindow target = this.target;
        // The target is detached before its fields are nulled, which makes any repeated unbind
        // throw rather than run twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tipIv = null;
        target.titleTv = null;
        target.creditTipTv = null;
        target.contentLl = null;
        target.actionBtn = null;
        target.cancelBtn = null;
        target.delIv = null;
        target.dialogRl = null;
    }
}
