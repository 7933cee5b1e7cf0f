/*
 * Connects the twelve views of AuthPassActivity's layout to its fields and later clears them. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches the
 * given source view. findRequiredViewAsType fails, naming the field, if an id is missing or has
 * another type. unbind nulls every field and may run only once.
 */
package cn.com.talnobex.evcar.ui.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.ui.view.CircleImageView;
import cn.com.talnobex.evcar.ui.view.TTToolbar;

public class AuthPassActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null afterwards, which marks the binding as cleared.
   */
  private AuthPassActivity target;

  @UiThread
  public AuthPassActivity_ViewBinding(AuthPassActivity target) {
    // The decor view is the window's root, so views added by setContentView lie below it. The
    // content view must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthPassActivity_ViewBinding(AuthPassActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TTToolbar.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.nameIv = Utils.findRequiredViewAsType(source, R.id.name_iv, "field 'nameIv'", ImageView.class);
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'", TextView.class);
    target.ideNoTv = Utils.findRequiredViewAsType(source, R.id.ide_no_tv, "field 'ideNoTv'", TextView.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", CircleImageView.class);
    target.nationalityTv = Utils.findRequiredViewAsType(source, R.id.nationality_tv, "field 'nationalityTv'", TextView.class);
    target.ideNameTv = Utils.findRequiredViewAsType(source, R.id.ide_name_tv, "field 'ideNameTv'", TextView.class);
    target.ideSexTv = Utils.findRequiredViewAsType(source, R.id.ide_sex_tv, "field 'ideSexTv'", TextView.class);
    target.certTypeTv = Utils.findRequiredViewAsType(source, R.id.cert_type_tv, "field 'certTypeTv'", TextView.class);
    target.certStatusTv = Utils.findRequiredViewAsType(source, R.id.cert_status_tv, "field 'certStatusTv'", TextView.class);
    target.authStateIv = Utils.findRequiredViewAsType(source, R.id.auth_state_iv, "field 'authStateIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthPassActivity target = this.target;
    // A second unbind throws instead of doing nothing, so each binding is cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views. Reading any bound field
    // after this point gets null.
    target.topBar = null;
    target.nameTv = null;
    target.nameIv = null;
    target.stateTv = null;
    target.ideNoTv = null;
    target.headIv = null;
    target.nationalityTv = null;
    target.ideNameTv = null;
    target.ideSexTv = null;
    target.certTypeTv = null;
    target.certStatusTv = null;
    target.authStateIv = null;
  }
}
