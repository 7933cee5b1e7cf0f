/*
 * Fills the six view fields of TaskPopupWindow from its inflated layout by id and nulls them again
 * on unbind.
 */
package cn.com.talnobex.evcar.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.talnobex.evcar.R;

public class TaskPopupWindow_ViewBinding implements Unbinder {
  private TaskPopupWindow target;

  @UiThread
  public TaskPopupWindow_ViewBinding(TaskPopupWindow target, View source) {
    this.target = target;

    // Each lookup fails if source lacks that id or the view has another class; the binding order
    // here does not need to match the field order.
    target.dialogRl = Utils.findRequiredViewAsType(source, R.id.dialog_rl, "field 'dialogRl'", RelativeLayout.class);
    target.tipIv = Utils.findRequiredViewAsType(source, R.id.tip_iv, "field 'tipIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.actionBtn = Utils.findRequiredViewAsType(source, R.id.action_btn, "field 'actionBtn'", Button.class);
    target.delIv = Utils.findRequiredViewAsType(source, R.id.del_iv, "field 'delIv'", ImageView.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskPopupWindow target = this.target;
    // A second unbind throws, because the first one clears the target reference before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogRl = null;
    target.tipIv = null;
    target.titleTv = null;
    target.actionBtn = null;
    target.delIv = null;
    // toggle touches no view field, so it still runs after this, but nothing else may use the
    // fields.
    target.cancelBtn = null;
  }
}
