/*
 * Links TipPopupWindow's two annotated fields, the root layout and the title text, to views in the
 * inflated tip layout. The lookup throws if either view is missing or of the wrong type. unbind
 * nulls both fields and throws if it is called again.
 */
package cn.com.talnobex.evcar.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.talnobex.evcar.R;

public class TipPopupWindow_ViewBinding implements Unbinder {
  private TipPopupWindow target;

  @UiThread
  public TipPopupWindow_ViewBinding(TipPopupWindow target, View source) {
    this.target = target;

    target.dialogRl = Utils.findRequiredViewAsType(source, R.id.dialog_rl, "field 'dialogRl'", RelativeLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TipPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeat call fails at the check above.
    this.target = null;

    target.dialogRl = null;
    target.titleTv = null;
  }
}
