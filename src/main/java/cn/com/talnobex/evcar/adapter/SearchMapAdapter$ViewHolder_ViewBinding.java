/*
 * Looks up the name, address and station-icon views of a SearchMapAdapter.ViewHolder by id in a
 * row view. A lookup fails when an id is missing or the view has another type. unbind sets the
 * three fields back to null.
 */
package cn.com.talnobex.evcar.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.talnobex.evcar.R;

public class SearchMapAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchMapAdapter.ViewHolder target;

  @UiThread
  public SearchMapAdapter$ViewHolder_ViewBinding(SearchMapAdapter.ViewHolder target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.addrTv = Utils.findRequiredViewAsType(source, R.id.addr_tv, "field 'addrTv'", TextView.class);
    target.stationIv = Utils.findRequiredViewAsType(source, R.id.station_iv, "field 'stationIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchMapAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.addrTv = null;
    target.stationIv = null;
  }
}
