/*
 * Looks up the five views of a contract card (three images, the RelativeLayout background and the
 * name text) and stores them on ContractAdapter.ViewHolder, and unbind clears all five. The typed
 * lookup requires the contract_ll view in the layout to be a RelativeLayout; otherwise binding
 * fails.
 */
package cn.com.talnobex.evcar.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.talnobex.evcar.R;

public class ContractAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ContractAdapter.ViewHolder target;

  @UiThread
  public ContractAdapter$ViewHolder_ViewBinding(ContractAdapter.ViewHolder target, View source) {
    this.target = target;

    target.contractIv = Utils.findRequiredViewAsType(source, R.id.contract_iv, "field 'contractIv'", ImageView.class);
    target.contractStateIv = Utils.findRequiredViewAsType(source, R.id.contract_state_iv, "field 'contractStateIv'", ImageView.class);
    target.contractLl = Utils.findRequiredViewAsType(source, R.id.contract_ll, "field 'contractLl'", RelativeLayout.class);
    target.stateIv = Utils.findRequiredViewAsType(source, R.id.state_iv, "field 'stateIv'", ImageView.class);
    target.contractNameTv = Utils.findRequiredViewAsType(source, R.id.contract_name_tv, "field 'contractNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call sets target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contractIv = null;
    target.contractStateIv = null;
    target.contractLl = null;
    target.stateIv = null;
    target.contractNameTv = null;
  }
}
