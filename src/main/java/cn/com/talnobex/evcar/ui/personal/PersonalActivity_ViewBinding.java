/*
 * Binds PersonalActivity's view fields to views looked up by id under a root view, and sets them
 * back to null on unbind. The activity calls ButterKnife.bind, which reaches this class, and the
 * returned Unbinder is used in onDestroy.
 */
package cn.com.talnobex.evcar.ui.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.ui.view.CircleImageView;
import cn.com.talnobex.evcar.ui.view.TTToolbar;

/**
 * 类描述：个人中心页面布局
 */
public class PersonalActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already released.
   */
  private PersonalActivity target;

  @UiThread
  public PersonalActivity_ViewBinding(PersonalActivity target) {
    // With only the activity given, lookups start at its window's decor view, so the content view
    // must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalActivity_ViewBinding(PersonalActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing or the view has another type; the
    // quoted field name is used in that message.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TTToolbar.class);
    target.loginBtn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'loginBtn'", Button.class);
    target.noLoginRl = Utils.findRequiredViewAsType(source, R.id.no_login_rl, "field 'noLoginRl'", RelativeLayout.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", CircleImageView.class);
    target.modifyUserLl = Utils.findRequiredViewAsType(source, R.id.modify_user_ll, "field 'modifyUserLl'", LinearLayout.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.nameIv = Utils.findRequiredViewAsType(source, R.id.name_iv, "field 'nameIv'", ImageView.class);
    target.accountTv = Utils.findRequiredViewAsType(source, R.id.account_tv, "field 'accountTv'", TextView.class);
    target.accountStateTv = Utils.findRequiredViewAsType(source, R.id.account_state_tv, "field 'accountStateTv'", TextView.class);
    target.loginRl = Utils.findRequiredViewAsType(source, R.id.login_rl, "field 'loginRl'", RelativeLayout.class);
    target.integralTv = Utils.findRequiredViewAsType(source, R.id.integral_tv, "field 'integralTv'", TextView.class);
    target.depositTv = Utils.findRequiredViewAsType(source, R.id.deposit_tv, "field 'depositTv'", TextView.class);
    target.contractTv = Utils.findRequiredViewAsType(source, R.id.contract_tv, "field 'contractTv'", TextView.class);
    target.orderLl = Utils.findRequiredViewAsType(source, R.id.order_ll, "field 'orderLl'", LinearLayout.class);
    target.serviceLl = Utils.findRequiredViewAsType(source, R.id.service_ll, "field 'serviceLl'", LinearLayout.class);
    target.contractLl = Utils.findRequiredViewAsType(source, R.id.contract_ll, "field 'contractLl'", LinearLayout.class);
    target.authLl = Utils.findRequiredViewAsType(source, R.id.auth_ll, "field 'authLl'", LinearLayout.class);
    target.settingRl = Utils.findRequiredViewAsType(source, R.id.setting_rl, "field 'settingRl'", RelativeLayout.class);
    target.integralLl = Utils.findRequiredViewAsType(source, R.id.integral_ll, "field 'integralLl'", LinearLayout.class);
    target.depositLl = Utils.findRequiredViewAsType(source, R.id.deposit_ll, "field 'depositLl'", LinearLayout.class);
    target.helpLl = Utils.findRequiredViewAsType(source, R.id.help_ll, "field 'helpLl'", LinearLayout.class);
    target.msgLl = Utils.findRequiredViewAsType(source, R.id.msg_ll, "field 'msgLl'", LinearLayout.class);
    target.msgFlagIv = Utils.findRequiredViewAsType(source, R.id.msg_flag_iv, "field 'msgFlagIv'", ImageView.class);
    target.aboutLl = Utils.findRequiredViewAsType(source, R.id.about_ll, "field 'aboutLl'", LinearLayout.class);
    target.customerLl = Utils.findRequiredViewAsType(source, R.id.customer_ll, "field 'customerLl'", LinearLayout.class);
    target.orderTv = Utils.findRequiredViewAsType(source, R.id.order_tv, "field 'orderTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a call made during the clearing also finds the
    // bindings released.
    this.target = null;

    // After this point any access to a bound field of the activity gets null.
    target.topBar = null;
    target.loginBtn = null;
    target.noLoginRl = null;
    target.headIv = null;
    target.modifyUserLl = null;
    target.nameTv = null;
    target.nameIv = null;
    target.accountTv = null;
    target.accountStateTv = null;
    target.loginRl = null;
    target.integralTv = null;
    target.depositTv = null;
    target.contractTv = null;
    target.orderLl = null;
    target.serviceLl = null;
    target.contractLl = null;
    target.authLl = null;
    target.settingRl = null;
    target.integralLl = null;
    target.depositLl = null;
    target.helpLl = null;
    target.msgLl = null;
    target.msgFlagIv = null;
    target.aboutLl = null;
    target.customerLl = null;
    target.orderTv = null;
  }
}
