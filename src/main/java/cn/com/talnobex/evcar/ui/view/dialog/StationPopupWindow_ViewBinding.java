/*
 * Connects a StationPopupWindow to the views of its inflated layout by id and later releases them;
 * the constructor fills the three view fields and unbind nulls them.
 */
package cn.com.talnobex.evcar.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.talnobex.evcar.R;

public class StationPopupWindow_ViewBinding implements Unbinder {
  private StationPopupWindow target;

  @UiThread
  public StationPopupWindow_ViewBinding(StationPopupWindow target, View source) {
    this.target = target;

    // Each lookup fails if source has no view with that id or the view is not of the given class.
    target.actionBtn = Utils.findRequiredViewAsType(source, R.id.action_btn, "field 'actionBtn'", Button.class);
    target.msgTv = Utils.findRequiredViewAsType(source, R.id.msg_tv, "field 'msgTv'", TextView.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StationPopupWindow target = this.target;
    // A second unbind call fails here because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBtn = null;
    target.msgTv = null;
    target.cancelBtn = null;
  }
}
