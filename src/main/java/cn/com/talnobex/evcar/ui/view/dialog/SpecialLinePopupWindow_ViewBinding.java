/*
 * Assigns SpecialLinePopupWindow's list view from the inflated root during ButterKnife.bind and
 * clears it on unbind. Unbinding twice throws IllegalStateException.
 */
package cn.com.talnobex.evcar.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.talnobex.evcar.R;

public class SpecialLinePopupWindow_ViewBinding implements Unbinder {
  private SpecialLinePopupWindow target;

  @UiThread
  public SpecialLinePopupWindow_ViewBinding(SpecialLinePopupWindow target, View source) {
    this.target = target;

    // Throws if list_view is missing or is not a ListView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialLinePopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
