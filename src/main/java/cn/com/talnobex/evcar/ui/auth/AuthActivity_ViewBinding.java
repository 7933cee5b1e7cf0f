/*
 * Binds AuthActivity's @BindView fields with ButterKnife. The constructor looks up each id under
 * the source view, which defaults to the window's decor view, and assigns the matching field.
 * findRequiredViewAsType fails when a view is missing or has the wrong type, so the layout must
 * contain all thirteen ids. unbind sets the same fields to null and can run only once.
 */
package cn.com.talnobex.evcar.ui.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.ui.view.CustomEditText;
import cn.com.talnobex.evcar.ui.view.TTToolbar;
import cn.com.talnobex.evcar.ui.view.image.ImagePushView;

public class AuthActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, and then null. The null value is how a second unbind is
   * detected.
   */
  private AuthActivity target;

  @UiThread
  public AuthActivity_ViewBinding(AuthActivity target) {
    // Uses the decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthActivity_ViewBinding(AuthActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TTToolbar.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submitBtn'", Button.class);
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'nameEdit'", CustomEditText.class);
    target.ideEdit = Utils.findRequiredViewAsType(source, R.id.ide_edit, "field 'ideEdit'", CustomEditText.class);
    target.ideDateTv = Utils.findRequiredViewAsType(source, R.id.ide_date_tv, "field 'ideDateTv'", TextView.class);
    target.driverDateTv = Utils.findRequiredViewAsType(source, R.id.driver_date_tv, "field 'driverDateTv'", TextView.class);
    target.idePosIpv = Utils.findRequiredViewAsType(source, R.id.ide_pos_ipv, "field 'idePosIpv'", ImagePushView.class);
    target.ideBackIpv = Utils.findRequiredViewAsType(source, R.id.ide_back_ipv, "field 'ideBackIpv'", ImagePushView.class);
    target.takeIdeIpv = Utils.findRequiredViewAsType(source, R.id.take_ide_ipv, "field 'takeIdeIpv'", ImagePushView.class);
    target.driverIpv = Utils.findRequiredViewAsType(source, R.id.driver_ipv, "field 'driverIpv'", ImagePushView.class);
    target.ideDateRl = Utils.findRequiredViewAsType(source, R.id.ide_date_rl, "field 'ideDateRl'", RelativeLayout.class);
    target.driverDateRl = Utils.findRequiredViewAsType(source, R.id.driver_date_rl, "field 'driverDateRl'", RelativeLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthActivity target = this.target;
    // A second call throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // activity.
    this.target = null;

    target.topBar = null;
    target.submitBtn = null;
    target.nameEdit = null;
    target.ideEdit = null;
    target.ideDateTv = null;
    target.driverDateTv = null;
    target.idePosIpv = null;
    target.ideBackIpv = null;
    target.takeIdeIpv = null;
    target.driverIpv = null;
    target.ideDateRl = null;
    target.driverDateRl = null;
    target.rootView = null;
  }
}
