/*
 * Looks up each of MsgTipPopupWindow's eight annotated views in the given root view, assigns them
 * to its fields, and clears them again on unbind. ButterKnife.bind(this, rootView) builds this
 * class, so the lookups run inside MsgTipPopupWindow's constructor, before its listeners are
 * attached.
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

public class MsgTipPopupWindow_ViewBinding implements Unbinder {
  private MsgTipPopupWindow target;

  @UiThread
  public MsgTipPopupWindow_ViewBinding(MsgTipPopupWindow target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // requested class. The quoted field name appears in that error.
    target.actionBtn = Utils.findRequiredViewAsType(source, R.id.action_btn, "field 'actionBtn'", Button.class);
    target.msgTv = Utils.findRequiredViewAsType(source, R.id.msg_tv, "field 'msgTv'", TextView.class);
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
    target.delIv = Utils.findRequiredViewAsType(source, R.id.del_iv, "field 'delIv'", ImageView.class);
    target.dialogRl = Utils.findRequiredViewAsType(source, R.id.dialog_rl, "field 'dialogRl'", RelativeLayout.class);
    target.createBtn = Utils.findRequiredViewAsType(source, R.id.create_btn, "field 'createBtn'", Button.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", Button.class);
    target.btnLl = Utils.findRequiredViewAsType(source, R.id.btn_ll, "field 'btnLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the views can still be
    // cleared after the binding is marked as unbound.
    MsgTipPopupWindow target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBtn = null;
    target.msgTv = null;
    target.contentLl = null;
    target.delIv = null;
    target.dialogRl = null;
    target.createBtn = null;
    target.cancelBtn = null;
    target.btnLl = null;
  }
}
