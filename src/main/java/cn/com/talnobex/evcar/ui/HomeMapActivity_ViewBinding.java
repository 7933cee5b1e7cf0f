/*
 * Binds HomeMapActivity's view fields to views looked up by id under a root view, and clears them
 * in unbind(). The constructor casts each found view to its field's type and stores it on the
 * activity. unbind() clears the binder's reference first, then nulls each field, and it throws if
 * it is called again.
 */
package cn.com.talnobex.evcar.ui;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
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

public class HomeMapActivity_ViewBinding implements Unbinder {
  private HomeMapActivity target;

  /**
   * Searches the window's decor view, so the activity's content view has to be set before this
   * runs, or the first lookup throws.
   */
  @UiThread
  public HomeMapActivity_ViewBinding(HomeMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeMapActivity_ViewBinding(HomeMapActivity target, View source) {
    this.target = target;

    // leftLl, cityTv and several more reuse ids that HomeActivity_ViewBinding also binds. Each
    // lookup stays within this source, so each activity gets the views from its own layout.
    target.leftLl = Utils.findRequiredViewAsType(source, R.id.left_ll, "field 'leftLl'", LinearLayout.class);
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
    target.cityArrowIv = Utils.findRequiredViewAsType(source, R.id.city_arrow_iv, "field 'cityArrowIv'", ImageView.class);
    target.cityLl = Utils.findRequiredViewAsType(source, R.id.city_ll, "field 'cityLl'", LinearLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", TextureMapView.class);
    target.selBtn = Utils.findRequiredViewAsType(source, R.id.sel_btn, "field 'selBtn'", Button.class);
    target.selBtn2 = Utils.findRequiredViewAsType(source, R.id.sel_btn2, "field 'selBtn2'", Button.class);
    // locationIv is cast to ImageButton, so the element with the location_iv id must be an
    // ImageButton or a subclass of it, or binding throws IllegalStateException.
    target.locationIv = Utils.findRequiredViewAsType(source, R.id.location_iv, "field 'locationIv'", ImageButton.class);
    target.redPicketIv = Utils.findRequiredViewAsType(source, R.id.red_picket_iv, "field 'redPicketIv'", ImageView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
    target.searchLl = Utils.findRequiredViewAsType(source, R.id.search_ll, "field 'searchLl'", LinearLayout.class);
    target.titleToolLl = Utils.findRequiredViewAsType(source, R.id.title_tool_ll, "field 'titleToolLl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMapActivity target = this.target;
    // target doubles as the unbound flag: null means unbind() already ran, so a repeat call throws
    // instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftLl = null;
    target.cityTv = null;
    target.cityArrowIv = null;
    target.cityLl = null;
    target.mapView = null;
    target.selBtn = null;
    target.selBtn2 = null;
    target.locationIv = null;
    target.redPicketIv = null;
    target.rootView = null;
    target.leftIv = null;
    target.searchLl = null;
    target.titleToolLl = null;
  }
}
