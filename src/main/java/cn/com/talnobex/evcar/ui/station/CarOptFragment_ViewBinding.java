/*
 * Fills and clears the view fields of the operation page: the constructor takes the page's root
 * view and stores each of the twenty-five lookups with its expected type, and unbind sets the same
 * fields to null. The fields cover a status label and countdown, the car's image, type and plate
 * with three more text labels, seven tool buttons that are each an icon plus its container, and
 * the top tool, content and root containers.
 */
package cn.com.talnobex.evcar.ui.station;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.talnobex.evcar.R;

public class CarOptFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings are gone.
   */
  private CarOptFragment target;

  /**
   * Only this view-taking constructor exists, so the lookups search the given root's subtree and
   * never a window.
   */
  @UiThread
  public CarOptFragment_ViewBinding(CarOptFragment target, View source) {
    this.target = target;

    // Several ids here, such as order_state_tv, car_iv and time_dis_tv, also appear in the order
    // page's bindings; because every lookup stays under source, each page finds its own views.
    target.orderStateTv = Utils.findRequiredViewAsType(source, R.id.order_state_tv, "field 'orderStateTv'", TextView.class);
    target.timeReciprocalTv = Utils.findRequiredViewAsType(source, R.id.time_reciprocal_tv, "field 'timeReciprocalTv'", TextView.class);
    target.carIv = Utils.findRequiredViewAsType(source, R.id.car_iv, "field 'carIv'", ImageView.class);
    target.carTypeTv = Utils.findRequiredViewAsType(source, R.id.car_type_tv, "field 'carTypeTv'", TextView.class);
    target.carNoTv = Utils.findRequiredViewAsType(source, R.id.car_no_tv, "field 'carNoTv'", TextView.class);
    target.socTv = Utils.findRequiredViewAsType(source, R.id.soc_tv, "field 'socTv'", TextView.class);
    target.lifeSTv = Utils.findRequiredViewAsType(source, R.id.life_s_tv, "field 'lifeSTv'", TextView.class);
    target.timeDisTv = Utils.findRequiredViewAsType(source, R.id.time_dis_tv, "field 'timeDisTv'", TextView.class);
    // Tool buttons come in icon and container pairs, seven in all, from unlock door to navigation.
    target.unlockDoorIv = Utils.findRequiredViewAsType(source, R.id.unlock_door_iv, "field 'unlockDoorIv'", ImageView.class);
    target.unlockDoorLl = Utils.findRequiredViewAsType(source, R.id.unlock_door_ll, "field 'unlockDoorLl'", LinearLayout.class);
    target.lockDoorIv = Utils.findRequiredViewAsType(source, R.id.lock_door_iv, "field 'lockDoorIv'", ImageView.class);
    target.lockDoorLl = Utils.findRequiredViewAsType(source, R.id.lock_door_ll, "field 'lockDoorLl'", LinearLayout.class);
    target.topToolLl = Utils.findRequiredViewAsType(source, R.id.top_tool_ll, "field 'topToolLl'", LinearLayout.class);
    target.whistleIv = Utils.findRequiredViewAsType(source, R.id.whistle_iv, "field 'whistleIv'", ImageView.class);
    target.whistleLl = Utils.findRequiredViewAsType(source, R.id.whistle_ll, "field 'whistleLl'", LinearLayout.class);
    target.onPowerIv = Utils.findRequiredViewAsType(source, R.id.on_power_iv, "field 'onPowerIv'", ImageView.class);
    target.onPowerLl = Utils.findRequiredViewAsType(source, R.id.on_power_ll, "field 'onPowerLl'", LinearLayout.class);
    target.offPowerIv = Utils.findRequiredViewAsType(source, R.id.off_power_iv, "field 'offPowerIv'", ImageView.class);
    target.offPowerLl = Utils.findRequiredViewAsType(source, R.id.off_power_ll, "field 'offPowerLl'", LinearLayout.class);
    target.navCarIv = Utils.findRequiredViewAsType(source, R.id.nav_car_iv, "field 'navCarIv'", ImageView.class);
    target.navCarLl = Utils.findRequiredViewAsType(source, R.id.nav_car_ll, "field 'navCarLl'", LinearLayout.class);
    target.navIv = Utils.findRequiredViewAsType(source, R.id.nav_iv, "field 'navIv'", ImageView.class);
    target.navLl = Utils.findRequiredViewAsType(source, R.id.nav_ll, "field 'navLl'", LinearLayout.class);
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
    // root_view is a LinearLayout here while the activity binds the same id as a RelativeLayout;
    // each binding checks the type against its own layout.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarOptFragment target = this.target;
    // A second unbind throws IllegalStateException because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same twenty-five fields the constructor set, so the page keeps no views after it
    // is unbound.
    target.orderStateTv = null;
    target.timeReciprocalTv = null;
    target.carIv = null;
    target.carTypeTv = null;
    target.carNoTv = null;
    target.socTv = null;
    target.lifeSTv = null;
    target.timeDisTv = null;
    target.unlockDoorIv = null;
    target.unlockDoorLl = null;
    target.lockDoorIv = null;
    target.lockDoorLl = null;
    target.topToolLl = null;
    target.whistleIv = null;
    target.whistleLl = null;
    target.onPowerIv = null;
    target.onPowerLl = null;
    target.offPowerIv = null;
    target.offPowerLl = null;
    target.navCarIv = null;
    target.navCarLl = null;
    target.navIv = null;
    target.navLl = null;
    target.contentLl = null;
    target.rootView = null;
  }
}
