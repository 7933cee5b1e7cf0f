/*
 * Assigns StatePopupWindow's four view fields from whichever layout it inflated and clears them on
 * unbind. Because the lookups are fixed, every layout given to StatePopupWindow must carry the
 * same four ids with matching view types.
 */
package cn.com.talnobex.evcar.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.talnobex.evcar.R;

public class StatePopupWindow_ViewBinding implements Unbinder {
  private StatePopupWindow target;

  @UiThread
  public StatePopupWindow_ViewBinding(StatePopupWindow target, View source) {
    this.target = target;

    // Throws at the first id that is missing or names a view of the wrong type.
    target.actionBtn = Utils.findRequiredViewAsType(source, R.id.action_btn, "field 'actionBtn'", Button.class);
    target.delIv = Utils.findRequiredViewAsType(source, R.id.del_iv, "field 'delIv'", ImageView.class);
    target.msgTv = Utils.findRequiredViewAsType(source, R.id.msg_tv, "field 'msgTv'", TextView.class);
    target.tipIv = Utils.findRequiredViewAsType(source, R.id.tip_iv, "field 'tipIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatePopupWindow target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBtn = null;
    target.delIv = null;
    target.msgTv = null;
    target.tipIv = null;
  }
}
