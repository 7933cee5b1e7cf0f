/*
 * Resolves the eight view fields of TaskFailPopupWindow from its inflated layout by id, and clears
 * them again on unbind so the popup no longer holds the views.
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

public class TaskFailPopupWindow_ViewBinding implements Unbinder {
  private TaskFailPopupWindow target;

  @UiThread
  public TaskFailPopupWindow_ViewBinding(TaskFailPopupWindow target, View source) {
    this.target = target;

    // Each lookup fails when source lacks a view with that id or the view is of another class; the
    // quoted field name goes into that failure's message.
    target.tipIv = Utils.findRequiredViewAsType(source, R.id.tip_iv, "field 'tipIv'", ImageView.class);
    target.msgTv = Utils.findRequiredViewAsType(source, R.id.msg_tv, "field 'msgTv'", TextView.class);
    target.msg2Tv = Utils.findRequiredViewAsType(source, R.id.msg2_tv, "field 'msg2Tv'", TextView.class);
    target.msg3Tv = Utils.findRequiredViewAsType(source, R.id.msg3_tv, "field 'msg3Tv'", TextView.class);
    target.actionBtn = Utils.findRequiredViewAsType(source, R.id.action_btn, "field 'actionBtn'", Button.class);
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
    target.delIv = Utils.findRequiredViewAsType(source, R.id.del_iv, "field 'delIv'", ImageView.class);
    target.dialogRl = Utils.findRequiredViewAsType(source, R.id.dialog_rl, "field 'dialogRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskFailPopupWindow target = this.target;
    // Throws on a repeated call, since the target reference is set to null before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, calling toggleWithContent on the popup would reach null views.
    target.tipIv = null;
    target.msgTv = null;
    target.msg2Tv = null;
    target.msg3Tv = null;
    target.actionBtn = null;
    target.contentLl = null;
    target.delIv = null;
    target.dialogRl = null;
  }
}
