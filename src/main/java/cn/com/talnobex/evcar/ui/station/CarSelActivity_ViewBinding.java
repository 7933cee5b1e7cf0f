/*
 * Connects CarSelActivity's fields to the views in its layout and later disconnects them. The
 * single-argument constructor uses the window's decor view as the search root and delegates to the
 * two-argument constructor, which finds, casts and assigns each view. unbind nulls the same fields
 * and throws if it is called a second time.
 */
package cn.com.talnobex.evcar.ui.station;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.ui.view.TTToolbar;

import com.gigamole.infinitecycleviewpager.HorizontalInfiniteCycleViewPager;

public class CarSelActivity_ViewBinding implements Unbinder {
  private CarSelActivity target;

  @UiThread
  public CarSelActivity_ViewBinding(CarSelActivity target) {
    // The decor view covers the whole window, so every id is searched across the activity's full
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarSelActivity_ViewBinding(CarSelActivity target, View source) {
    this.target = target;

    // The lookups are required and typed: the toolbar must be a TTToolbar and the pager must be a
    // HorizontalInfiniteCycleViewPager, or binding throws.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TTToolbar.class);
    target.sStationTv = Utils.findRequiredViewAsType(source, R.id.s_station_tv, "field 'sStationTv'", TextView.class);
    target.eStationTv = Utils.findRequiredViewAsType(source, R.id.e_station_tv, "field 'eStationTv'", TextView.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
    target.timeDisTv = Utils.findRequiredViewAsType(source, R.id.time_dis_tv, "field 'timeDisTv'", TextView.class);
    target.timeDisLl = Utils.findRequiredViewAsType(source, R.id.time_dis_ll, "field 'timeDisLl'", LinearLayout.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'endTimeTv'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", HorizontalInfiniteCycleViewPager.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarSelActivity target = this.target;
    // A second unbind throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields releases the views when the activity's onDestroy calls unbind.
    target.topBar = null;
    target.sStationTv = null;
    target.eStationTv = null;
    target.startTimeTv = null;
    target.timeDisTv = null;
    target.timeDisLl = null;
    target.endTimeTv = null;
    target.viewPager = null;
    target.rootView = null;
  }
}
