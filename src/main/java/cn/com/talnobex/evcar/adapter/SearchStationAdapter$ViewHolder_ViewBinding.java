/*
 * Wires the four views of a search-station row into SearchStationAdapter.ViewHolder and releases
 * them again. ButterKnife.bind in the holder's constructor reaches this class through the holder's
 * binary name plus _ViewBinding. The constructor fills the fields, and unbind clears them.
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

public class SearchStationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchStationAdapter.ViewHolder target;

  @UiThread
  public SearchStationAdapter$ViewHolder_ViewBinding(SearchStationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or the view is not of the given
    // type. The quoted string names the field in that message.
    target.disTv = Utils.findRequiredViewAsType(source, R.id.dis_tv, "field 'disTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.addrTv = Utils.findRequiredViewAsType(source, R.id.addr_tv, "field 'addrTv'", TextView.class);
    target.stationIv = Utils.findRequiredViewAsType(source, R.id.station_iv, "field 'stationIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchStationAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.disTv = null;
    target.nameTv = null;
    target.addrTv = null;
    target.stationIv = null;
  }
}
