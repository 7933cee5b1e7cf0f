/*
 * Binds the name text and the arrow image of a Bluetooth device row to BlueToothAdapter.ViewHolder
 * by id, and nulls both fields again on unbind.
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

public class BlueToothAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BlueToothAdapter.ViewHolder target;

  @UiThread
  public BlueToothAdapter$ViewHolder_ViewBinding(BlueToothAdapter.ViewHolder target, View source) {
    this.target = target;

    target.arrowIv = Utils.findRequiredViewAsType(source, R.id.arrow_iv, "field 'arrowIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlueToothAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes a repeated unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.arrowIv = null;
    target.nameTv = null;
  }
}
