/*
 * Binds PayDepositFragment's five view fields from the inflated layout passed in as source. Each
 * id is looked up and cast to the field's type, and a failed lookup throws with the field's name
 * in the message. It has only the two-argument constructor, so the caller has to pass the root
 * view. unbind may run once: it drops the target and nulls every field, and a second call throws
 * IllegalStateException.
 */
package cn.com.talnobex.evcar.ui.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.ui.view.pullview.PullToRefreshListView;

public class PayDepositFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind clears it, which is how a repeated unbind is detected.
   */
  private PayDepositFragment target;

  @UiThread
  public PayDepositFragment_ViewBinding(PayDepositFragment target, View source) {
    this.target = target;

    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    target.refundTv = Utils.findRequiredViewAsType(source, R.id.refund_tv, "field 'refundTv'", TextView.class);
    target.summaryTv = Utils.findRequiredViewAsType(source, R.id.summary_tv, "field 'summaryTv'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", PullToRefreshListView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayDepositFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countTv = null;
    target.refundTv = null;
    target.summaryTv = null;
    target.listView = null;
    target.rootView = null;
  }
}
