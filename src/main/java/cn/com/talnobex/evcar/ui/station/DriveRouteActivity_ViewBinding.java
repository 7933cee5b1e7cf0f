/*
 * Fills DriveRouteActivity's annotated view fields by looking up each id in a source view, failing
 * when a view is missing or of the wrong type. unbind later releases the fields again.
 */
package cn.com.talnobex.evcar.ui.station;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.talnobex.evcar.R;

import com.amap.api.maps.TextureMapView;

public class DriveRouteActivity_ViewBinding implements Unbinder {
  private DriveRouteActivity target;

  @UiThread
  public DriveRouteActivity_ViewBinding(DriveRouteActivity target) {
    // Without an explicit source the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriveRouteActivity_ViewBinding(DriveRouteActivity target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.route_map, "field 'mapView'", TextureMapView.class);
    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    target.more2Rl = Utils.findRequiredViewAsType(source, R.id.more2_rl, "field 'more2Rl'", RelativeLayout.class);
    target.createBtn = Utils.findRequiredViewAsType(source, R.id.create_btn, "field 'createBtn'", Button.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.contentRl = Utils.findRequiredViewAsType(source, R.id.content_rl, "field 'contentRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriveRouteActivity target = this.target;
    // unbind may run only once; a second call throws because target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mapView = null;
    target.cancelTv = null;
    target.more2Rl = null;
    target.createBtn = null;
    target.listView = null;
    target.rootView = null;
    target.contentRl = null;
  }
}
