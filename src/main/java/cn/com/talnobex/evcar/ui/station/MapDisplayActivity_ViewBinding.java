/*
 * Fills MapDisplayActivity's toolbar and map view fields by id from a source view, which defaults
 * to the window's decor view. Unbinding clears both fields and the stored target.
 */
package cn.com.talnobex.evcar.ui.station;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.ui.view.TTToolbar;

import com.amap.api.maps.TextureMapView;

public class MapDisplayActivity_ViewBinding implements Unbinder {
  private MapDisplayActivity target;

  @UiThread
  public MapDisplayActivity_ViewBinding(MapDisplayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapDisplayActivity_ViewBinding(MapDisplayActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TTToolbar.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", TextureMapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapDisplayActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.mapView = null;
  }
}
