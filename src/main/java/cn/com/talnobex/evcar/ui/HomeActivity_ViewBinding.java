/*
 * Binds HomeActivity's view fields to views found by resource id in an inflated layout, then
 * clears them again. The constructor searches a source view tree for each id, casts the view to
 * the field's declared type and stores it straight on the activity, so those fields must be
 * reachable from this class and the layout must contain every id. unbind() reverses this exactly
 * once: it drops the binder's own reference, then nulls every field the constructor set. The calls
 * must come in order: construct after the content view exists, use the fields, then call unbind()
 * no more than once.
 */
package cn.com.talnobex.evcar.ui;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.ui.view.NoScrollViewPager;
import cn.com.talnobex.evcar.ui.view.multisnaprecyclerview.MultiSnapRecyclerView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.rd.PageIndicatorView;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is non-null from construction until unbind() sets it
   * to null, and that null then marks the binder as already unbound.
   */
  private HomeActivity target;

  /**
   * Uses the window's decor view as the search root, so the whole window hierarchy is searched. If
   * this runs before the activity's content view is set, the ids are absent and the first lookup
   * throws IllegalStateException.
   */
  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root, so a caller can bind against any view tree that holds these ids; each
   * lookup searches only below source. It must run on the UI thread, as the annotation marks,
   * because it reads views.
   */
  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    // The target is stored before any lookup. If a lookup below throws, the exception propagates
    // with the earlier fields already assigned and the later ones untouched.
    this.target = target;

    // Each call finds the view with this id under source and casts it to the given class. A
    // missing id, or a view that is not an instance of that class, makes the call throw
    // IllegalStateException, and its message includes the quoted field description. The class
    // argument must therefore match the layout element; contractRv, for example, must really be a
    // MultiSnapRecyclerView.
    target.startStationTv = Utils.findRequiredViewAsType(source, R.id.start_station_tv, "field 'startStationTv'", TextView.class);
    target.endStationTv = Utils.findRequiredViewAsType(source, R.id.end_station_tv, "field 'endStationTv'", TextView.class);
    target.startStationTimeTv = Utils.findRequiredViewAsType(source, R.id.start_station_time_tv, "field 'startStationTimeTv'", TextView.class);
    target.startStationTimeLl = Utils.findRequiredViewAsType(source, R.id.start_station_time_ll, "field 'startStationTimeLl'", LinearLayout.class);
    target.endStationTimeTv = Utils.findRequiredViewAsType(source, R.id.end_station_time_tv, "field 'endStationTimeTv'", TextView.class);
    target.endStationTimeLl = Utils.findRequiredViewAsType(source, R.id.end_station_time_ll, "field 'endStationTimeLl'", LinearLayout.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submitBtn'", Button.class);
    target.redPicketIv = Utils.findRequiredViewAsType(source, R.id.red_picket_iv, "field 'redPicketIv'", ImageView.class);
    // rootView is cast to RelativeLayout here, while MapActivity_ViewBinding casts the same
    // root_view id to LinearLayout. Ids are shared across the app, so the type is checked only
    // against whichever view this source tree holds.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.contractLl = Utils.findRequiredViewAsType(source, R.id.contract_ll, "field 'contractLl'", RelativeLayout.class);
    target.contractRv = Utils.findRequiredViewAsType(source, R.id.contract_rv, "field 'contractRv'", MultiSnapRecyclerView.class);
    target.contractContentLl = Utils.findRequiredViewAsType(source, R.id.contract_content_ll, "field 'contractContentLl'", LinearLayout.class);
    target.orderViewPager = Utils.findRequiredViewAsType(source, R.id.order_view_pager, "field 'orderViewPager'", ViewPager.class);
    target.orderRl = Utils.findRequiredViewAsType(source, R.id.order_rl, "field 'orderRl'", RelativeLayout.class);
    target.serviceTypeRl = Utils.findRequiredViewAsType(source, R.id.service_type_rl, "field 'serviceTypeRl'", RelativeLayout.class);
    target.timeDisTv = Utils.findRequiredViewAsType(source, R.id.time_dis_tv, "field 'timeDisTv'", TextView.class);
    target.timeDisLl = Utils.findRequiredViewAsType(source, R.id.time_dis_ll, "field 'timeDisLl'", LinearLayout.class);
    target.orderPageIndicator = Utils.findRequiredViewAsType(source, R.id.order_page_Indicator, "field 'orderPageIndicator'", PageIndicatorView.class);
    target.startAddrTv = Utils.findRequiredViewAsType(source, R.id.start_addr_tv, "field 'startAddrTv'", TextView.class);
    target.startStationLl = Utils.findRequiredViewAsType(source, R.id.start_station_ll, "field 'startStationLl'", LinearLayout.class);
    target.endAddrTv = Utils.findRequiredViewAsType(source, R.id.end_addr_tv, "field 'endAddrTv'", TextView.class);
    target.endStationLl = Utils.findRequiredViewAsType(source, R.id.end_station_ll, "field 'endStationLl'", LinearLayout.class);
    target.phoneLl = Utils.findRequiredViewAsType(source, R.id.phone_ll, "field 'phoneLl'", LinearLayout.class);
    target.priceDetailLL = Utils.findRequiredViewAsType(source, R.id.price_detail_ll, "field 'priceDetailLL'", LinearLayout.class);
    target.price1Tv = Utils.findRequiredViewAsType(source, R.id.price1_tv, "field 'price1Tv'", TextView.class);
    target.price2Tv = Utils.findRequiredViewAsType(source, R.id.price2_tv, "field 'price2Tv'", TextView.class);
    target.price3Tv = Utils.findRequiredViewAsType(source, R.id.price3_tv, "field 'price3Tv'", TextView.class);
    target.serviceTabView = Utils.findRequiredViewAsType(source, R.id.service_tab_view, "field 'serviceTabView'", SmartTabLayout.class);
    // serviceViewPager is bound as NoScrollViewPager, while orderViewPager above uses plain
    // ViewPager. The cast passes whenever the found view is an instance of the given class, so a
    // supertype is enough.
    target.serviceViewPager = Utils.findRequiredViewAsType(source, R.id.service_view_pager, "field 'serviceViewPager'", NoScrollViewPager.class);
    target.leftLl = Utils.findRequiredViewAsType(source, R.id.left_ll, "field 'leftLl'", LinearLayout.class);
    target.rightLl = Utils.findRequiredViewAsType(source, R.id.right_ll, "field 'rightLl'", LinearLayout.class);
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
    target.cityArrowIv = Utils.findRequiredViewAsType(source, R.id.city_arrow_iv, "field 'cityArrowIv'", ImageView.class);
    target.cityLl = Utils.findRequiredViewAsType(source, R.id.city_ll, "field 'cityLl'", LinearLayout.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", RelativeLayout.class);
    target.startStationIv = Utils.findRequiredViewAsType(source, R.id.start_station_iv, "field 'startStationIv'", ImageView.class);
    target.endStationIv = Utils.findRequiredViewAsType(source, R.id.end_station_iv, "field 'endStationIv'", ImageView.class);
    // timeDisV uses findRequiredView without a type, so the call only checks that the id exists
    // and returns a plain View. The field must therefore accept any View.
    target.timeDisV = Utils.findRequiredView(source, R.id.time_dis_v, "field 'timeDisV'");
    target.odInfoRl = Utils.findRequiredViewAsType(source, R.id.od_info_rl, "field 'odInfoRl'", RelativeLayout.class);
    target.price1TipTv = Utils.findRequiredViewAsType(source, R.id.price1_tip_tv, "field 'price1TipTv'", TextView.class);
    target.price2TipTv = Utils.findRequiredViewAsType(source, R.id.price2_tip_tv, "field 'price2TipTv'", TextView.class);
    target.contractAddLl = Utils.findRequiredViewAsType(source, R.id.contract_add_ll, "field 'contractAddLl'", LinearLayout.class);
    target.price2Ll = Utils.findRequiredViewAsType(source, R.id.price2_ll, "field 'price2Ll'", LinearLayout.class);
    target.price1Ll = Utils.findRequiredViewAsType(source, R.id.price1_ll, "field 'price1Ll'", LinearLayout.class);
    target.tipContractLl = Utils.findRequiredViewAsType(source, R.id.tip_contract_ll, "field 'tipContractLl'", LinearLayout.class);
    target.tipDelContract_ll = Utils.findRequiredViewAsType(source, R.id.tip_del_contract_ll, "field 'tipDelContract_ll'", LinearLayout.class);
    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
  }

  /**
   * CallSuper requires any override to still call this method. It clears each field that the
   * constructor assigned, in the same order.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the binder's own field can be cleared first while the local still
    // reaches the activity for the nulling below.
    HomeActivity target = this.target;
    // A second call finds target already null and throws, so unbind() must run at most once per
    // binder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the activity drop its view references. Code that reads any of them
    // after unbind() gets null and has to guard for it.
    target.startStationTv = null;
    target.endStationTv = null;
    target.startStationTimeTv = null;
    target.startStationTimeLl = null;
    target.endStationTimeTv = null;
    target.endStationTimeLl = null;
    target.submitBtn = null;
    target.redPicketIv = null;
    target.rootView = null;
    target.contractLl = null;
    target.contractRv = null;
    target.contractContentLl = null;
    target.orderViewPager = null;
    target.orderRl = null;
    target.serviceTypeRl = null;
    target.timeDisTv = null;
    target.timeDisLl = null;
    target.orderPageIndicator = null;
    target.startAddrTv = null;
    target.startStationLl = null;
    target.endAddrTv = null;
    target.endStationLl = null;
    target.phoneLl = null;
    target.priceDetailLL = null;
    target.price1Tv = null;
    target.price2Tv = null;
    target.price3Tv = null;
    target.serviceTabView = null;
    target.serviceViewPager = null;
    target.leftLl = null;
    target.rightLl = null;
    target.cityTv = null;
    target.cityArrowIv = null;
    target.cityLl = null;
    target.topBar = null;
    target.startStationIv = null;
    target.endStationIv = null;
    target.timeDisV = null;
    target.odInfoRl = null;
    target.price1TipTv = null;
    target.price2TipTv = null;
    target.contractAddLl = null;
    target.price2Ll = null;
    target.price1Ll = null;
    target.tipContractLl = null;
    target.tipDelContract_ll = null;
    target.leftIv = null;
  }
}
