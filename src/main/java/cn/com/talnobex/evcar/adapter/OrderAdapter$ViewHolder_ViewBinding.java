/*
 * Attaches an order row holder to its row view. The constructor finds five TextViews plus the
 * smContentView and smMenuViewLeft LinearLayouts by id and stores them in the holder. Each lookup
 * fails with the quoted field name if its id is absent or the view has another type, so both row
 * layouts the order list inflates need all seven ids. unbind clears the fields and can run only
 * once.
 */
package cn.com.talnobex.evcar.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.talnobex.evcar.R;

public class OrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderAdapter.ViewHolder holder;

  @UiThread
  public OrderAdapter$ViewHolder_ViewBinding(OrderAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    holder.orderStateTv = Utils.findRequiredViewAsType(source, R.id.order_state_tv, "field 'orderStateTv'", TextView.class);
    holder.orderTimeTv = Utils.findRequiredViewAsType(source, R.id.order_time_tv, "field 'orderTimeTv'", TextView.class);
    holder.startAddrTv = Utils.findRequiredViewAsType(source, R.id.start_addr_tv, "field 'startAddrTv'", TextView.class);
    holder.modifyTv = Utils.findRequiredViewAsType(source, R.id.modify_tv, "field 'modifyTv'", TextView.class);
    holder.endAddrTv = Utils.findRequiredViewAsType(source, R.id.end_addr_tv, "field 'endAddrTv'", TextView.class);
    holder.smContentView = Utils.findRequiredViewAsType(source, R.id.smContentView, "field 'smContentView'", LinearLayout.class);
    holder.smMenuViewLeft = Utils.findRequiredViewAsType(source, R.id.smMenuViewLeft, "field 'smMenuViewLeft'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAdapter.ViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.orderStateTv = null;
    holder.orderTimeTv = null;
    holder.startAddrTv = null;
    holder.modifyTv = null;
    holder.endAddrTv = null;
    holder.smContentView = null;
    holder.smMenuViewLeft = null;
  }
}
