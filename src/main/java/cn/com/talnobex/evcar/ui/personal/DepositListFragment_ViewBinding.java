/*
 * Connects DepositListFragment's list and root views inside the view passed in from onViewCreated,
 * then clears them again. Each lookup must find a view of the stated type or fail naming the
 * field.
 */
package cn.com.talnobex.evcar.ui.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.ui.view.pullview.PullToRefreshListView;

public class DepositListFragment_ViewBinding implements Unbinder {
  private DepositListFragment target;

  @UiThread
  public DepositListFragment_ViewBinding(DepositListFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", PullToRefreshListView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepositListFragment target = this.target;
    // unbind nulls the target before the fields, so calling it twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.rootView = null;
  }
}
