/*
 * Binds the nine views of SearchActivity's search screen into its package-visible fields and later
 * clears them. SearchActivity gets this binding through ButterKnife.bind in onCreate and calls
 * unbind in onDestroy.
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

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Searches from the window's decor view, which holds the layout set by setContentView, so
    // setContentView has to run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing from the layout or the view is not of the stated
    // class, and the quoted name appears in the error.
    target.leftLl = Utils.findRequiredViewAsType(source, R.id.left_ll, "field 'leftLl'", LinearLayout.class);
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
    target.cityLl = Utils.findRequiredViewAsType(source, R.id.city_ll, "field 'cityLl'", LinearLayout.class);
    target.searchIv = Utils.findRequiredViewAsType(source, R.id.search_iv, "field 'searchIv'", ImageView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", CustomEditText.class);
    target.delSearchIv = Utils.findRequiredViewAsType(source, R.id.del_search_iv, "field 'delSearchIv'", ImageView.class);
    target.searchRl = Utils.findRequiredViewAsType(source, R.id.search_rl, "field 'searchRl'", RelativeLayout.class);
    target.disListView = Utils.findRequiredViewAsType(source, R.id.dis_list_view, "field 'disListView'", ListView.class);
    target.stationListView = Utils.findRequiredViewAsType(source, R.id.station_list_view, "field 'stationListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind, such as one made after onDestroy has already run, throws here instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These fields are nulled after target is cleared, so the activity keeps no view references
    // once unbound.
    target.leftLl = null;
    target.cityTv = null;
    target.cityLl = null;
    target.searchIv = null;
    target.searchEt = null;
    target.delSearchIv = null;
    target.searchRl = null;
    target.disListView = null;
    target.stationListView = null;
  }
}
