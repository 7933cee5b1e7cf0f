/*
 * Connects the two views that BottomPopupWindow declares with BindView to views found in an
 * inflated layout, and clears them again on unbind.
 */
package cn.com.talnobex.evcar.ui.view.dialog;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.talnobex.evcar.R;

public class BottomPopupWindow_ViewBinding implements Unbinder {
  private BottomPopupWindow target;

  @UiThread
  public BottomPopupWindow_ViewBinding(BottomPopupWindow target, View source) {
    this.target = target;

    // Each lookup fails with an exception that names the field if the id is missing or the view
    // has another type.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.titleTv = null;
  }
}
