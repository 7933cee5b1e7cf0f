/*
 * Wires the views of a CarPopupWindow's inflated layout into its fields and later releases them.
 * The constructor looks up eighteen views by resource id in the source view and assigns each to
 * the matching field on the target, and unbind nulls the same eighteen fields and detaches the
 * target. The target reference is the only state. It is set once in the constructor, and unbind
 * clears it so that a second unbind fails rather than running twice.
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
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.talnobex.evcar.R;

/**
 * Implements Unbinder so the owner can drop all view references held by the popup in one call.
 */
public class CarPopupWindow_ViewBinding implements Unbinder {
    private CarPopupWindow target;

    /**
     * Expected to run on the UI thread because it reads the view hierarchy of source.
     */
    @UiThread
    public CarPopupWindow_ViewBinding(CarPopupWindow target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, naming the quoted field in its message, if
        // source has no view with that id or the view is not of the given class. A layout missing
        // any of these eighteen ids therefore fails here, not later with a null field.
        target.tipMsg1Cb = Utils.findRequiredViewAsType(source, R.id.tip_msg1_cb, "field 'tipMsg1Cb'", CheckBox.class);
        target.tipMsg2Cb = Utils.findRequiredViewAsType(source, R.id.tip_msg2_cb, "field 'tipMsg2Cb'", CheckBox.class);
        target.tipMsg3Cb = Utils.findRequiredViewAsType(source, R.id.tip_msg3_cb, "field 'tipMsg3Cb'", CheckBox.class);
        target.tipMsg4Cb = Utils.findRequiredViewAsType(source, R.id.tip_msg4_cb, "field 'tipMsg4Cb'", CheckBox.class);
        target.actionBtn = Utils.findRequiredViewAsType(source, R.id.action_btn, "field 'actionBtn'", Button.class);
        target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
        target.delIv = Utils.findRequiredViewAsType(source, R.id.del_iv, "field 'delIv'", ImageView.class);
        target.dialogRl = Utils.findRequiredViewAsType(source, R.id.dialog_rl, "field 'dialogRl'", RelativeLayout.class);
        target.tipMsg1Tv = Utils.findRequiredViewAsType(source, R.id.tip_msg1_tv, "field 'tipMsg1Tv'", TextView.class);
        target.tipMsg2Tv = Utils.findRequiredViewAsType(source, R.id.tip_msg2_tv, "field 'tipMsg2Tv'", TextView.class);
        target.tipMsg3Tv = Utils.findRequiredViewAsType(source, R.id.tip_msg3_tv, "field 'tipMsg3Tv'", TextView.class);
        target.tipMsg4Tv = Utils.findRequiredViewAsType(source, R.id.tip_msg4_tv, "field 'tipMsg4Tv'", TextView.class);
        target.tipMsg1Ll = Utils.findRequiredViewAsType(source, R.id.tip_msg1_ll, "field 'tipMsg1Ll'", LinearLayout.class);
        target.tipMsg2Ll = Utils.findRequiredViewAsType(source, R.id.tip_msg2_ll, "field 'tipMsg2Ll'", LinearLayout.class);
        target.tipMsg3Ll = Utils.findRequiredViewAsType(source, R.id.tip_msg3_ll, "field 'tipMsg3Ll'", LinearLayout.class);
        target.tipMsg4Ll = Utils.findRequiredViewAsType(source, R.id.tip_msg4_ll, "field 'tipMsg4Ll'", LinearLayout.class);
        target.tipIv = Utils.findRequiredViewAsType(source, R.id.tip_iv, "field 'tipIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    }

    /**
     * Subclasses that override this must call super so these fields are still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        CarPopupWindow target = this.target;
        // The target is copied to a local and the field is nulled before the views are cleared, so
        // a repeated unbind throws instead of touching a target that was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field leaves the popup holding no references to the views that were bound
        // above.
        target.tipMsg1Cb = null;
        target.tipMsg2Cb = null;
        target.tipMsg3Cb = null;
        target.tipMsg4Cb = null;
        target.actionBtn = null;
        target.contentLl = null;
        target.delIv = null;
        target.dialogRl = null;
        target.tipMsg1Tv = null;
        target.tipMsg2Tv = null;
        target.tipMsg3Tv = null;
        target.tipMsg4Tv = null;
        target.tipMsg1Ll = null;
        target.tipMsg2Ll = null;
        target.tipMsg3Ll = null;
        target.tipMsg4Ll = null;
        target.tipIv = null;
        target.titleTv = null;
    }
}
