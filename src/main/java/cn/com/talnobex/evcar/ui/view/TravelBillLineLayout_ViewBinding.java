/*
 * Finds a TravelBillLineLayout's name and value text views and its spacer view by id, writes them
 * into its fields, and clears those fields again on unbind.
 */
package cn.com.talnobex.evcar.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.talnobex.evcar.R;

public class TravelBillLineLayout_ViewBinding implements Unbinder {
    private TravelBillLineLayout target;

    @UiThread
    public TravelBillLineLayout_ViewBinding(TravelBillLineLayout target) {
        // Uses the layout itself as the view to search.
        this(target, target);
    }

    @UiThread
    public TravelBillLineLayout_ViewBinding(TravelBillLineLayout target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing, or, for the text views, if the view is of the
        // wrong type. The message names the field.
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.valueTv = Utils.findRequiredViewAsType(source, R.id.value_tv, "field 'valueTv'", TextView.class);
        target.spaceV = Utils.findRequiredView(source, R.id.space_v, "field 'spaceV'");
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelBillLineLayout target = this.target;
        // target is nulled on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameTv = null;
        target.valueTv = null;
        target.spaceV = null;
    }
}
