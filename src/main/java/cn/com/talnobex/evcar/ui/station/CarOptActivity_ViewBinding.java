/*
 * Fills and clears the activity's bound view fields: the constructors look up each id under a root
 * view and store it with its expected type, and unbind sets every field back to null.
 */
package cn.com.talnobex.evcar.ui.station;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.talnobex.evcar.R;

import com.gigamole.infinitecycleviewpager.VerticalViewPager;

public class CarOptActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks the bindings as already cleared.
   */
  private CarOptActivity target;

  @UiThread
  public CarOptActivity_ViewBinding(CarOptActivity target) {
    // Uses the window's decor view, which holds the views only after the content view has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarOptActivity_ViewBinding(CarOptActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, naming the field in the
    // message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", VerticalViewPager.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.closeIv = Utils.findRequiredViewAsType(source, R.id.close_iv, "field 'closeIv'", ImageView.class);
    target.leftLl = Utils.findRequiredViewAsType(source, R.id.left_ll, "field 'leftLl'", LinearLayout.class);
    target.rightLl = Utils.findRequiredViewAsType(source, R.id.right_ll, "field 'rightLl'", LinearLayout.class);
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
    target.cityArrowIv = Utils.findRequiredViewAsType(source, R.id.city_arrow_iv, "field 'cityArrowIv'", ImageView.class);
    target.cityLl = Utils.findRequiredViewAsType(source, R.id.city_ll, "field 'cityLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarOptActivity target = this.target;
    // A second unbind throws here instead of passing silently, because the first one nulled the
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.rootView = null;
    target.closeIv = null;
    target.leftLl = null;
    target.rightLl = null;
    target.cityTv = null;
    target.cityArrowIv = null;
    target.cityLl = null;
  }
}
