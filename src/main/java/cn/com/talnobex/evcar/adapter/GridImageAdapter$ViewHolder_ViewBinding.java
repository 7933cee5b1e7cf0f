/*
 * Connects the grid cell holder to its inflated cell. The constructor looks up the image, the
 * progress bar and the delete container by id and stores them in the holder's fields, and unbind
 * later nulls those fields so the holder stops referencing the views.
 */
package cn.com.talnobex.evcar.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.talnobex.evcar.R;

import com.daimajia.numberprogressbar.NumberProgressBar;

public class GridImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GridImageAdapter.ViewHolder holder;

  @UiThread
  public GridImageAdapter$ViewHolder_ViewBinding(GridImageAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // findRequiredViewAsType fails with the quoted field name when the id is missing or the view
    // has another type, so the photo_car layout must contain all three ids.
    holder.pushImg = Utils.findRequiredViewAsType(source, R.id.push_img, "field 'pushImg'", ImageView.class);
    holder.pushPb = Utils.findRequiredViewAsType(source, R.id.push_pb, "field 'pushPb'", NumberProgressBar.class);
    holder.pushDel = Utils.findRequiredViewAsType(source, R.id.push_del, "field 'pushDel'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GridImageAdapter.ViewHolder holder = this.holder;
    // unbind works only once; a second call finds the holder already cleared and throws.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.pushImg = null;
    holder.pushPb = null;
    holder.pushDel = null;
  }
}
