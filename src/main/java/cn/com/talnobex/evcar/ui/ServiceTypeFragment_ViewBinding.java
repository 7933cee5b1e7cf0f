/*
 * Connects the eight view fields of a ServiceTypeFragment to the views with the matching ids under
 * a source view, and clears them again when unbind is called. ServiceTypeFragment keeps the
 * instance as its Unbinder and calls unbind from onDestroyView. Each instance can be unbound only
 * once.
 */
package cn.com.talnobex.evcar.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.talnobex.evcar.R;

public class ServiceTypeFragment_ViewBinding implements Unbinder {
  private ServiceTypeFragment target;

  @UiThread
  public ServiceTypeFragment_ViewBinding(ServiceTypeFragment target, View source) {
    this.target = target;

    // Each lookup is required: if the id is missing under source, or the view has another type,
    // ButterKnife throws instead of leaving the field null.
    target.typeIv = Utils.findRequiredViewAsType(source, R.id.type_iv, "field 'typeIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.lifeSTv = Utils.findRequiredViewAsType(source, R.id.life_s_tv, "field 'lifeSTv'", TextView.class);
    target.seatTv = Utils.findRequiredViewAsType(source, R.id.seat_tv, "field 'seatTv'", TextView.class);
    target.gearsTv = Utils.findRequiredViewAsType(source, R.id.gears_tv, "field 'gearsTv'", TextView.class);
    target.chargerTv = Utils.findRequiredViewAsType(source, R.id.charger_tv, "field 'chargerTv'", TextView.class);
    target.packageTv = Utils.findRequiredViewAsType(source, R.id.package_tv, "field 'packageTv'", TextView.class);
    target.contractLl = Utils.findRequiredViewAsType(source, R.id.contract_ll, "field 'contractLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceTypeFragment target = this.target;
    // target is cleared before the fields, so a second unbind fails here and leaves the fragment's
    // fields as they are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the fragment no longer points at views from a destroyed layout.
    target.typeIv = null;
    target.nameTv = null;
    target.lifeSTv = null;
    target.seatTv = null;
    target.gearsTv = null;
    target.chargerTv = null;
    target.packageTv = null;
    target.contractLl = null;
  }
}
