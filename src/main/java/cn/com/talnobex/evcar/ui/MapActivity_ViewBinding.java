/*
 * Binds MapActivity's view fields to views found by id in its layout, and clears them again in
 * unbind(). The constructor looks up each id under a source view, casts it to the declared class
 * and assigns it to the activity's field. unbind() nulls the binder's own reference first and then
 * every field it set. A missing or mistyped view stops binding with an IllegalStateException, so
 * the layout and the class arguments here must stay in step.
 */
package cn.com.talnobex.evcar.ui;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.talnobex.evcar.R;

import com.amap.api.maps.TextureMapView;
import com.qhutch.bottomsheetlayout.BottomSheetLayout;

public class MapActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind(); it is the only state this binder keeps.
   */
  private MapActivity target;

  /**
   * Binds against the decor view of the activity's window, so the content view must already be set
   * when this runs.
   */
  @UiThread
  public MapActivity_ViewBinding(MapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view; the ids are searched only below source. The annotation marks it for the
   * UI thread, since it reads the view hierarchy.
   */
  @UiThread
  public MapActivity_ViewBinding(MapActivity target, View source) {
    this.target = target;

    // The map view is stored like any other field. This binder keeps only the reference and calls
    // none of the map view's methods.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", TextureMapView.class);
    target.locationIv = Utils.findRequiredViewAsType(source, R.id.location_iv, "field 'locationIv'", ImageButton.class);
    target.personalIv = Utils.findRequiredViewAsType(source, R.id.personal_iv, "field 'personalIv'", ImageButton.class);
    target.searchIv = Utils.findRequiredViewAsType(source, R.id.search_iv, "field 'searchIv'", ImageButton.class);
    // Each line throws IllegalStateException if the id is missing or the view is not an instance
    // of the class passed in. The message names the field through the quoted description.
    target.bottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottomSheetLayout, "field 'bottomSheetLayout'", BottomSheetLayout.class);
    target.carTypeIv = Utils.findRequiredViewAsType(source, R.id.car_type_iv, "field 'carTypeIv'", ImageView.class);
    target.carTypeLl = Utils.findRequiredViewAsType(source, R.id.car_type_ll, "field 'carTypeLl'", RelativeLayout.class);
    target.carTypeTv = Utils.findRequiredViewAsType(source, R.id.car_type_tv, "field 'carTypeTv'", TextView.class);
    target.startStationTv = Utils.findRequiredViewAsType(source, R.id.start_station_tv, "field 'startStationTv'", TextView.class);
    target.startStationTimeTv = Utils.findRequiredViewAsType(source, R.id.start_station_time_tv, "field 'startStationTimeTv'", TextView.class);
    target.endStationTv = Utils.findRequiredViewAsType(source, R.id.end_station_tv, "field 'endStationTv'", TextView.class);
    target.endStationTimeTv = Utils.findRequiredViewAsType(source, R.id.end_station_time_tv, "field 'endStationTimeTv'", TextView.class);
    target.tipStartLl = Utils.findRequiredViewAsType(source, R.id.tip_start_ll, "field 'tipStartLl'", LinearLayout.class);
    target.tipEndLl = Utils.findRequiredViewAsType(source, R.id.tip_end_ll, "field 'tipEndLl'", LinearLayout.class);
    // subBtn is cast to LinearLayout, not Button, so the layout element with sub_btn must be a
    // LinearLayout or a subclass of it. Click handling then sits on that container.
    target.subBtn = Utils.findRequiredViewAsType(source, R.id.sub_btn, "field 'subBtn'", LinearLayout.class);
    target.subRl = Utils.findRequiredViewAsType(source, R.id.sub_rl, "field 'subRl'", RelativeLayout.class);
    target.startStationIv = Utils.findRequiredViewAsType(source, R.id.start_station_iv, "field 'startStationIv'", ImageView.class);
    target.endStationIv = Utils.findRequiredViewAsType(source, R.id.end_station_iv, "field 'endStationIv'", ImageView.class);
    target.orderIv = Utils.findRequiredViewAsType(source, R.id.order_iv, "field 'orderIv'", ImageView.class);
    target.startDisTv = Utils.findRequiredViewAsType(source, R.id.start_dis_tv, "field 'startDisTv'", TextView.class);
    target.endDisTv = Utils.findRequiredViewAsType(source, R.id.end_dis_tv, "field 'endDisTv'", TextView.class);
    target.orderInfoLl = Utils.findRequiredViewAsType(source, R.id.order_info_ll, "field 'orderInfoLl'", LinearLayout.class);
    // rootView here is a LinearLayout, while HomeActivity_ViewBinding casts the same root_view id
    // to RelativeLayout. The check runs only against the view found in this source tree.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    target.startStationTimeLl = Utils.findRequiredViewAsType(source, R.id.start_station_time_ll, "field 'startStationTimeLl'", LinearLayout.class);
    target.endStationTimeLl = Utils.findRequiredViewAsType(source, R.id.end_station_time_ll, "field 'endStationTimeLl'", LinearLayout.class);
    target.toolRl = Utils.findRequiredViewAsType(source, R.id.tool_rl, "field 'toolRl'", RelativeLayout.class);
    target.arrIv = Utils.findRequiredViewAsType(source, R.id.arr_iv, "field 'arrIv'", ImageView.class);
    target.totalAmountTv = Utils.findRequiredViewAsType(source, R.id.total_amount_tv, "field 'totalAmountTv'", TextView.class);
    target.price1Tv = Utils.findRequiredViewAsType(source, R.id.price1_tv, "field 'price1Tv'", TextView.class);
    target.price2Tv = Utils.findRequiredViewAsType(source, R.id.price2_tv, "field 'price2Tv'", TextView.class);
    target.redPicketIv = Utils.findRequiredViewAsType(source, R.id.red_picket_iv, "field 'redPicketIv'", ImageView.class);
    target.price3Tv = Utils.findRequiredViewAsType(source, R.id.price3_tv, "field 'price3Tv'", TextView.class);
    target.price4Tv = Utils.findRequiredViewAsType(source, R.id.price4_tv, "field 'price4Tv'", TextView.class);
    target.timeBgIv = Utils.findRequiredViewAsType(source, R.id.time_bg_iv, "field 'timeBgIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapActivity target = this.target;
    // A second unbind() finds target null and throws, so callers must unbind each binder at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binder lets go of the activity even though the nulling
    // below works through the local copy.
    this.target = null;

    // After this, every field set above reads as null on the activity. Code that runs after
    // unbind() must not rely on these views.
    target.mapView = null;
    target.locationIv = null;
    target.personalIv = null;
    target.searchIv = null;
    target.bottomSheetLayout = null;
    target.carTypeIv = null;
    target.carTypeLl = null;
    target.carTypeTv = null;
    target.startStationTv = null;
    target.startStationTimeTv = null;
    target.endStationTv = null;
    target.endStationTimeTv = null;
    target.tipStartLl = null;
    target.tipEndLl = null;
    target.subBtn = null;
    target.subRl = null;
    target.startStationIv = null;
    target.endStationIv = null;
    target.orderIv = null;
    target.startDisTv = null;
    target.endDisTv = null;
    target.orderInfoLl = null;
    target.rootView = null;
    target.startStationTimeLl = null;
    target.endStationTimeLl = null;
    target.toolRl = null;
    target.arrIv = null;
    target.totalAmountTv = null;
    target.price1Tv = null;
    target.price2Tv = null;
    target.redPicketIv = null;
    target.price3Tv = null;
    target.price4Tv = null;
    target.timeBgIv = null;
  }
}
