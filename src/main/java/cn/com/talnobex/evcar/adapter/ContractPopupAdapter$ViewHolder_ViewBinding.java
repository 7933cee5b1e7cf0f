/*
 * Binds the two fields of ContractPopupAdapter.ViewHolder to the arrow image and name text inside
 * a contract pop-up row, and clears them again on unbind. ButterKnife.bind in the holder's
 * constructor reaches this class by name. Each lookup throws if its id is missing from the row
 * view.
 */
package cn.com.talnobex.evcar.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.talnobex.evcar.R;

public class ContractPopupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ContractPopupAdapter.ViewHolder target;

  @UiThread
  public ContractPopupAdapter$ViewHolder_ViewBinding(ContractPopupAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.arrowIv = Utils.findRequiredViewAsType(source, R.id.arrow_iv, "field 'arrowIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractPopupAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.arrowIv = null;
    target.nameTv = null;
  }
}
