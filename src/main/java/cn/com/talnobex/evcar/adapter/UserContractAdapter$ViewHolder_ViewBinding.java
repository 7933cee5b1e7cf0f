/*
 * Binding helper that fills and clears the view fields of a UserContractAdapter row holder. The
 * constructor looks up six views by id in the row and casts each to its field type. unbind may be
 * called at most once and nulls the same fields.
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

public class UserContractAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserContractAdapter.ViewHolder target;

  @UiThread
  public UserContractAdapter$ViewHolder_ViewBinding(UserContractAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name goes into that error message.
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    target.unitTv = Utils.findRequiredViewAsType(source, R.id.unit_tv, "field 'unitTv'", TextView.class);
    target.expireDateTv = Utils.findRequiredViewAsType(source, R.id.expire_date_tv, "field 'expireDateTv'", TextView.class);
    target.reaPicketIv = Utils.findRequiredViewAsType(source, R.id.rea_picket_iv, "field 'reaPicketIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserContractAdapter.ViewHolder target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusTv = null;
    target.nameTv = null;
    target.descTv = null;
    target.unitTv = null;
    target.expireDateTv = null;
    target.reaPicketIv = null;
  }
}
