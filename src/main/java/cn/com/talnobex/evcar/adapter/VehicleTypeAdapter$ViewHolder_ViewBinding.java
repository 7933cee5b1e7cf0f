/*
 * Binding helper that fills and clears the three view fields of a VehicleTypeAdapter row holder.
 * The constructor looks them up by id, and unbind nulls them.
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

public class VehicleTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VehicleTypeAdapter.ViewHolder target;

  @UiThread
  public VehicleTypeAdapter$ViewHolder_ViewBinding(VehicleTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view is not of the requested
    // class.
    target.typeIv = Utils.findRequiredViewAsType(source, R.id.type_iv, "field 'typeIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleTypeAdapter.ViewHolder target = this.target;
    // Only the first unbind succeeds, and later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeIv = null;
    target.nameTv = null;
    target.typeTv = null;
  }
}
