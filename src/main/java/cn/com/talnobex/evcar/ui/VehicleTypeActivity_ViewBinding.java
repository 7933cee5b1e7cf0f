/*
 * Connects the six view fields of a VehicleTypeActivity to the views with the matching ids, and
 * clears them again when unbind is called. The one-argument constructor searches the activity's
 * whole window. Each instance can be unbound only once.
 */
package cn.com.talnobex.evcar.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.talnobex.evcar.R;

public class VehicleTypeActivity_ViewBinding implements Unbinder {
  private VehicleTypeActivity target;

  @UiThread
  public VehicleTypeActivity_ViewBinding(VehicleTypeActivity target) {
    // The decor view is the root of the window, so views anywhere in the content set by
    // setContentView are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VehicleTypeActivity_ViewBinding(VehicleTypeActivity target, View source) {
    this.target = target;

    // Each lookup is required: if the id is missing, or the view has another type, ButterKnife
    // throws instead of leaving the field null.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.topBarLl = Utils.findRequiredViewAsType(source, R.id.top_bar_ll, "field 'topBarLl'", RelativeLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submitBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleTypeActivity target = this.target;
    // target is cleared before the fields, so a second unbind fails here rather than running the
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer points at its views once the bindings are
    // released.
    target.titleTv = null;
    target.rightIv = null;
    target.topBarLl = null;
    target.listView = null;
    target.rootView = null;
    target.submitBtn = null;
  }
}
