/*
 * Fills the activity's annotated view fields by looking up each id in a source view and checking
 * its type, and sets them back to null on unbind. The single-argument constructor uses the
 * window's decor view as the source, so it must run after the content view is set. Unbinding works
 * once; the target reference doubles as the marker that bindings are still active.
 */
package cn.com.talnobex.evcar.ui.station;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.talnobex.evcar.R;

import com.rd.PageIndicatorView;

public class OrderExeListActivity_ViewBinding implements Unbinder {
  private OrderExeListActivity target;

  @UiThread
  public OrderExeListActivity_ViewBinding(OrderExeListActivity target) {
    // The decor view holds the whole window hierarchy, so every id from the content layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderExeListActivity_ViewBinding(OrderExeListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted field name
    // appears in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.orderPageIndicator = Utils.findRequiredViewAsType(source, R.id.order_page_Indicator, "field 'orderPageIndicator'", PageIndicatorView.class);
    target.closeIv = Utils.findRequiredViewAsType(source, R.id.close_iv, "field 'closeIv'", ImageView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.leftLl = Utils.findRequiredViewAsType(source, R.id.left_ll, "field 'leftLl'", LinearLayout.class);
    target.rightLl = Utils.findRequiredViewAsType(source, R.id.right_ll, "field 'rightLl'", LinearLayout.class);
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
    target.cityArrowIv = Utils.findRequiredViewAsType(source, R.id.city_arrow_iv, "field 'cityArrowIv'", ImageView.class);
    target.cityLl = Utils.findRequiredViewAsType(source, R.id.city_ll, "field 'cityLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderExeListActivity target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the activity from keeping references to its views after it is
    // destroyed.
    target.viewPager = null;
    target.orderPageIndicator = null;
    target.closeIv = null;
    target.rootView = null;
    target.leftLl = null;
    target.rightLl = null;
    target.cityTv = null;
    target.cityArrowIv = null;
    target.cityLl = null;
  }
}
