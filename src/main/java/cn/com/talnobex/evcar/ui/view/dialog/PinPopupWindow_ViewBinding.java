/*
 * Fills PinPopupWindow's five annotated view fields from a root view and clears them on unbind.
 * The single-argument constructor uses the dialog window's decor view as the root.
 * ButterKnife.bind(this, rootView) in setupView supplies the inflated layout directly instead.
 */
package cn.com.talnobex.evcar.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.talnobex.evcar.R;

import com.jyn.vcview.VerificationCodeView;

public class PinPopupWindow_ViewBinding implements Unbinder {
  private PinPopupWindow target;

  @UiThread
  public PinPopupWindow_ViewBinding(PinPopupWindow target) {
    // The decor view holds the dialog content only after setContentView, so binding from it
    // earlier finds no views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PinPopupWindow_ViewBinding(PinPopupWindow target, View source) {
    this.target = target;

    // Throws if pin_code_edit is missing or is not a VerificationCodeView.
    target.pinCodeEdit = Utils.findRequiredViewAsType(source, R.id.pin_code_edit, "field 'pinCodeEdit'", VerificationCodeView.class);
    target.actionBtn = Utils.findRequiredViewAsType(source, R.id.action_btn, "field 'actionBtn'", Button.class);
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
    target.delIv = Utils.findRequiredViewAsType(source, R.id.del_iv, "field 'delIv'", ImageView.class);
    target.dialogRl = Utils.findRequiredViewAsType(source, R.id.dialog_rl, "field 'dialogRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PinPopupWindow target = this.target;
    // Unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pinCodeEdit = null;
    target.actionBtn = null;
    target.contentLl = null;
    target.delIv = null;
    target.dialogRl = null;
  }
}
