/*
 * Binds the eighteen views of PhotoActivity's layout into its fields, and releases them again. The
 * constructor looks up each view by resource id under a root view and casts it to the field's
 * declared type. unbind clears the back-reference and then nulls every field, so it must follow
 * construction and can succeed only once. Both constructors carry @UiThread, so binding is meant
 * to run on the UI thread.
 */
package cn.com.talnobex.evcar.ui.station;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.ui.view.AutoFitTextView;
import cn.com.talnobex.evcar.ui.view.CustomEditText;
import cn.com.talnobex.evcar.ui.view.TTToolbar;
import cn.com.talnobex.evcar.ui.view.image.ImagePushView;

public class PhotoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; it is set to null by unbind, which is how a second unbind
   * is detected.
   */
  private PhotoActivity target;

  @UiThread
  public PhotoActivity_ViewBinding(PhotoActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window, which must already hold the inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoActivity_ViewBinding(PhotoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class,
    // and names the quoted field in the error. A layout change that drops or retypes any of these
    // views therefore breaks binding at start-up rather than later.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TTToolbar.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submitBtn'", Button.class);
    target.phone1Ipv = Utils.findRequiredViewAsType(source, R.id.phone_1_ipv, "field 'phone1Ipv'", ImagePushView.class);
    target.phone2Ipv = Utils.findRequiredViewAsType(source, R.id.phone_2_ipv, "field 'phone2Ipv'", ImagePushView.class);
    target.phone3Ipv = Utils.findRequiredViewAsType(source, R.id.phone_3_ipv, "field 'phone3Ipv'", ImagePushView.class);
    target.phone4Ipv = Utils.findRequiredViewAsType(source, R.id.phone_4_ipv, "field 'phone4Ipv'", ImagePushView.class);
    target.phone5Ipv = Utils.findRequiredViewAsType(source, R.id.phone_5_ipv, "field 'phone5Ipv'", ImagePushView.class);
    target.phone6Ipv = Utils.findRequiredViewAsType(source, R.id.phone_6_ipv, "field 'phone6Ipv'", ImagePushView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.photoRv = Utils.findRequiredViewAsType(source, R.id.photo_rv, "field 'photoRv'", RecyclerView.class);
    target.phone1Ll = Utils.findRequiredViewAsType(source, R.id.phone_1_ll, "field 'phone1Ll'", LinearLayout.class);
    target.phone2Ll = Utils.findRequiredViewAsType(source, R.id.phone_2_ll, "field 'phone2Ll'", LinearLayout.class);
    target.phone3Ll = Utils.findRequiredViewAsType(source, R.id.phone_3_ll, "field 'phone3Ll'", LinearLayout.class);
    target.otherPhotoTitleTv = Utils.findRequiredViewAsType(source, R.id.other_photo_title_tv, "field 'otherPhotoTitleTv'", TextView.class);
    target.contentEdit = Utils.findRequiredViewAsType(source, R.id.content_edit, "field 'contentEdit'", CustomEditText.class);
    target.agreeCheck = Utils.findRequiredViewAsType(source, R.id.agree_check, "field 'agreeCheck'", CheckBox.class);
    target.protocolView = Utils.findRequiredViewAsType(source, R.id.protocol_view, "field 'protocolView'", AutoFitTextView.class);
    target.protocolL = Utils.findRequiredViewAsType(source, R.id.protocol_l, "field 'protocolL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the reference into a local before clearing the field, so the nulling below can still
    // reach the activity while this binding already reads as released.
    PhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference means the activity no longer holds its view hierarchy through
    // these fields after teardown.
    target.topBar = null;
    target.submitBtn = null;
    target.phone1Ipv = null;
    target.phone2Ipv = null;
    target.phone3Ipv = null;
    target.phone4Ipv = null;
    target.phone5Ipv = null;
    target.phone6Ipv = null;
    target.rootView = null;
    target.photoRv = null;
    target.phone1Ll = null;
    target.phone2Ll = null;
    target.phone3Ll = null;
    target.otherPhotoTitleTv = null;
    target.contentEdit = null;
    target.agreeCheck = null;
    target.protocolView = null;
    target.protocolL = null;
  }
}
