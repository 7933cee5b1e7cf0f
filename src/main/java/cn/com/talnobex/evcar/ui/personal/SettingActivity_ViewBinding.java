/*
 * Connects SettingActivity to its layout. The constructor finds eleven views by id and stores each
 * in the activity's matching field: the toolbar, the logout button, the push switch, the push,
 * PIN, version, about and law rows, and their labels. unbind drops the activity and nulls those
 * eleven fields.
 */
package cn.com.talnobex.evcar.ui.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.ui.view.SlideSwitch;
import cn.com.talnobex.evcar.ui.view.TTToolbar;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches the window's decor view, so SettingActivity calls setContentView before
    // ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw with the field name in the
    // message, so every one of the eleven ids must stay in the layout.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TTToolbar.class);
    target.logoutBtn = Utils.findRequiredViewAsType(source, R.id.logout_btn, "field 'logoutBtn'", Button.class);
    target.pushMsgSs = Utils.findRequiredViewAsType(source, R.id.push_msg_ss, "field 'pushMsgSs'", SlideSwitch.class);
    target.pushMsgRl = Utils.findRequiredViewAsType(source, R.id.push_msg_rl, "field 'pushMsgRl'", RelativeLayout.class);
    target.pinStatusTv = Utils.findRequiredViewAsType(source, R.id.pin_status_tv, "field 'pinStatusTv'", TextView.class);
    target.pinRl = Utils.findRequiredViewAsType(source, R.id.pin_rl, "field 'pinRl'", RelativeLayout.class);
    target.versionRl = Utils.findRequiredViewAsType(source, R.id.version_rl, "field 'versionRl'", RelativeLayout.class);
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'versionTv'", TextView.class);
    target.versionFlagIv = Utils.findRequiredViewAsType(source, R.id.version_flag_iv, "field 'versionFlagIv'", ImageView.class);
    target.aboutRl = Utils.findRequiredViewAsType(source, R.id.about_rl, "field 'aboutRl'", RelativeLayout.class);
    target.lawRl = Utils.findRequiredViewAsType(source, R.id.law_rl, "field 'lawRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // After the first unbind the target is null, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.logoutBtn = null;
    target.pushMsgSs = null;
    target.pushMsgRl = null;
    target.pinStatusTv = null;
    target.pinRl = null;
    target.versionRl = null;
    target.versionTv = null;
    target.versionFlagIv = null;
    target.aboutRl = null;
    target.lawRl = null;
  }
}
