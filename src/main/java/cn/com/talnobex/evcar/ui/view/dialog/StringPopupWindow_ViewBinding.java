/*
 * Binds the list view of StringPopupWindow from its inflated layout and clears that reference on
 * unbind.
 */
package cn.com.talnobex.evcar.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.talnobex.evcar.R;

public class StringPopupWindow_ViewBinding implements Unbinder {
  private StringPopupWindow target;

  @UiThread
  public StringPopupWindow_ViewBinding(StringPopupWindow target, View source) {
    this.target = target;

    // Fails if source holds no ListView with this id.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StringPopupWindow target = this.target;
    // Unbinding twice throws, since the first call drops the target reference before nulling the
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
