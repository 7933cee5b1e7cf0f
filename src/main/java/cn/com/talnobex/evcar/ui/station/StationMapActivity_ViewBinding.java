/*
 * Connects the StationMapActivity's view fields to the layout views found by resource id, using
 * ButterKnife. The constructor fills every field at once, and unbind later sets the same fields
 * back to null. The stored target is the only state here: it is set while the bindings are live
 * and cleared once they are released, so each binding object can be unbound only once.
 */
package cn.com.talnobex.evcar.ui.station;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.talnobex.evcar.R;

import com.amap.api.maps.TextureMapView;

public class StationMapActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this object filled; it is non-null until unbind runs.
   */
  private StationMapActivity target;

  @UiThread
  public StationMapActivity_ViewBinding(StationMapActivity target) {
    // The lookups search from the window's decor view, so the activity's content must already be
    // set, or the required views are not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StationMapActivity_ViewBinding(StationMapActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing view or one of the wrong type makes it fail, and the
    // quoted field name appears in that error. A failure partway through leaves the earlier fields
    // already assigned.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", TextureMapView.class);
    target.leftLl = Utils.findRequiredViewAsType(source, R.id.left_ll, "field 'leftLl'", LinearLayout.class);
    target.locationIv = Utils.findRequiredViewAsType(source, R.id.location_iv, "field 'locationIv'", ImageButton.class);
    target.searchLl = Utils.findRequiredViewAsType(source, R.id.search_ll, "field 'searchLl'", LinearLayout.class);
    target.cityLl = Utils.findRequiredViewAsType(source, R.id.city_ll, "field 'cityLl'", LinearLayout.class);
    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
    target.searchTipIv = Utils.findRequiredViewAsType(source, R.id.search_tip_iv, "field 'searchTipIv'", ImageView.class);
    target.searchIv = Utils.findRequiredViewAsType(source, R.id.search_iv, "field 'searchIv'", ImageView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", TextView.class);
    target.delSearchIv = Utils.findRequiredViewAsType(source, R.id.del_search_iv, "field 'delSearchIv'", ImageView.class);
    target.searchRl = Utils.findRequiredViewAsType(source, R.id.search_rl, "field 'searchRl'", RelativeLayout.class);
    target.selAddrBtn = Utils.findRequiredViewAsType(source, R.id.sel_addr_btn, "field 'selAddrBtn'", Button.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    target.titleToolLl = Utils.findRequiredViewAsType(source, R.id.title_tool_ll, "field 'titleToolLl'", RelativeLayout.class);
    target.cityArrowIv = Utils.findRequiredViewAsType(source, R.id.city_arrow_iv, "field 'cityArrowIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StationMapActivity target = this.target;
    // A second unbind call throws here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so after this point this object holds no reference
    // to the activity.
    this.target = null;

    // Nulling each field releases the view references held by the activity, so the views can be
    // garbage collected even if the activity object lives on.
    target.mapView = null;
    target.leftLl = null;
    target.locationIv = null;
    target.searchLl = null;
    target.cityLl = null;
    target.leftIv = null;
    target.cityTv = null;
    target.searchTipIv = null;
    target.searchIv = null;
    target.searchEt = null;
    target.delSearchIv = null;
    target.searchRl = null;
    target.selAddrBtn = null;
    target.rootView = null;
    target.titleToolLl = null;
    target.cityArrowIv = null;
  }
}
