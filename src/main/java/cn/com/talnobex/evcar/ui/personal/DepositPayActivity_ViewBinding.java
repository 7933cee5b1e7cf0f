/*
 * Looks up DepositPayActivity's five view fields by id, assigns them, and nulls them again on
 * unbind, so the unbind must follow the constructor and can run only once.
 */
package cn.com.talnobex.evcar.ui.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.ui.view.TTToolbar;

public class DepositPayActivity_ViewBinding implements Unbinder {
  private DepositPayActivity target;

  @UiThread
  public DepositPayActivity_ViewBinding(DepositPayActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepositPayActivity_ViewBinding(DepositPayActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name goes into that message.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TTToolbar.class);
    target.payBtn = Utils.findRequiredViewAsType(source, R.id.pay_btn, "field 'payBtn'", Button.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepositPayActivity target = this.target;
    // Clearing target first makes a second unbind hit this check and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.payBtn = null;
    target.listView = null;
    target.rootView = null;
    target.amountTv = null;
  }
}
