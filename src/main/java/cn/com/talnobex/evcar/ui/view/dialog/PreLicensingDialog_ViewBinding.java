/*
 * Looks up PreLicensingDialog's button, message and icon views in the inflated content view and
 * nulls them on unbind.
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

public class PreLicensingDialog_ViewBinding implements Unbinder {
  private PreLicensingDialog target;

  @UiThread
  public PreLicensingDialog_ViewBinding(PreLicensingDialog target, View source) {
    this.target = target;

    // Throws if the layout lacks action_btn or it is not a Button, so every layout passed to the
    // dialog needs these three ids.
    target.actionBtn = Utils.findRequiredViewAsType(source, R.id.action_btn, "field 'actionBtn'", Button.class);
    target.msgTv = Utils.findRequiredViewAsType(source, R.id.msg_tv, "field 'msgTv'", TextView.class);
    target.tipIv = Utils.findRequiredViewAsType(source, R.id.tip_iv, "field 'tipIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreLicensingDialog target = this.target;
    // A repeated unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBtn = null;
    target.msgTv = null;
    target.tipIv = null;
  }
}
