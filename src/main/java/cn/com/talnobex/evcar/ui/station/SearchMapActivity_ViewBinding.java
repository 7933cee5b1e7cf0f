/*
 * Connects SearchMapActivity's view fields to the views of its layout and disconnects them again.
 * The constructor looks up each id under a root view and assigns it to the matching field. unbind
 * sets the fields to null and drops the activity, so any later read of a field gives null. The
 * activity keeps this object as its Unbinder and calls unbind in onDestroy.
 */
package cn.com.talnobex.evcar.ui.station;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.ui.view.CustomEditText;

public class SearchMapActivity_ViewBinding implements Unbinder {
  private SearchMapActivity target;

  @UiThread
  public SearchMapActivity_ViewBinding(SearchMapActivity target) {
    // Uses the window's decor view as root, so every id in the activity's content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchMapActivity_ViewBinding(SearchMapActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or its view has another type; the quoted field name
    // goes into that error message, so all fourteen views must exist in the layout.
    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
    target.leftLl = Utils.findRequiredViewAsType(source, R.id.left_ll, "field 'leftLl'", LinearLayout.class);
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
    target.cityLl = Utils.findRequiredViewAsType(source, R.id.city_ll, "field 'cityLl'", LinearLayout.class);
    target.searchTipIv = Utils.findRequiredViewAsType(source, R.id.search_tip_iv, "field 'searchTipIv'", ImageView.class);
    target.searchIv = Utils.findRequiredViewAsType(source, R.id.search_iv, "field 'searchIv'", ImageView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", CustomEditText.class);
    target.delSearchIv = Utils.findRequiredViewAsType(source, R.id.del_search_iv, "field 'delSearchIv'", ImageView.class);
    target.searchRl = Utils.findRequiredViewAsType(source, R.id.search_rl, "field 'searchRl'", RelativeLayout.class);
    target.topBarLl = Utils.findRequiredViewAsType(source, R.id.top_bar_ll, "field 'topBarLl'", LinearLayout.class);
    target.disListView = Utils.findRequiredViewAsType(source, R.id.dis_list_view, "field 'disListView'", ListView.class);
    target.stationListView = Utils.findRequiredViewAsType(source, R.id.station_list_view, "field 'stationListView'", ListView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    target.cityArrowIv = Utils.findRequiredViewAsType(source, R.id.city_arrow_iv, "field 'cityArrowIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchMapActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, code running later on the activity must check views such as
    // searchEt for null before using them, as the delayed keyboard and result callbacks do.
    target.leftIv = null;
    target.leftLl = null;
    target.cityTv = null;
    target.cityLl = null;
    target.searchTipIv = null;
    target.searchIv = null;
    target.searchEt = null;
    target.delSearchIv = null;
    target.searchRl = null;
    target.topBarLl = null;
    target.disListView = null;
    target.stationListView = null;
    target.rootView = null;
    target.cityArrowIv = null;
  }
}
