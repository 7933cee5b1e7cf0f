package cn.com.talnobex.evcar.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.talnobex.evcar.R;

public class ReOrderPopupWindow_ViewBinding implements Unbinder {
  private ReOrderPopupWindow target;

  @UiThread
  public ReOrderPopupWindow_ViewBinding(ReOrderPopupWindow target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    target.more2Rl = Utils.findRequiredViewAsType(source, R.id.more2_rl, "field 'more2Rl'", RelativeLayout.class);
    target.createBtn = Utils.findRequiredViewAsType(source, R.id.create_btn, "field 'createBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReOrderPopupWindow target = this.target;
    // Clearing target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These fields are null afterwards.
    target.listView = null;
    target.cancelTv = null;
    target.more2Rl = null;
    target.createBtn = null;
  }
}
