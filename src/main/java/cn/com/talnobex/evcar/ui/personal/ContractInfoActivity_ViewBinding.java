/*
 * Assigns ContractInfoActivity's thirteen bound view fields from views found by id and sets them
 * back to null on unbind. contractInfo and unbinder are not touched, since they carry no binding.
 */
package cn.com.talnobex.evcar.ui.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.ui.view.TTToolbar;

public class ContractInfoActivity_ViewBinding implements Unbinder {
    private ContractInfoActivity target;

    @UiThread
    public ContractInfoActivity_ViewBinding(ContractInfoActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set, as
        // onCreate does before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContractInfoActivity_ViewBinding(ContractInfoActivity target, View source) {
        this.target = target;

        // Each lookup checks that the id is present and that the view has the declared class, and
        // otherwise throws an error quoting the field name; the layout must therefore contain all
        // thirteen ids.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TTToolbar.class);
        target.subBtn = Utils.findRequiredViewAsType(source, R.id.sub_btn, "field 'subBtn'", Button.class);
        target.timesTipTv = Utils.findRequiredViewAsType(source, R.id.times_tip_tv, "field 'timesTipTv'", TextView.class);
        target.timesTv = Utils.findRequiredViewAsType(source, R.id.times_tv, "field 'timesTv'", TextView.class);
        target.timesLl = Utils.findRequiredViewAsType(source, R.id.times_ll, "field 'timesLl'", LinearLayout.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.signUserTv = Utils.findRequiredViewAsType(source, R.id.sign_user_tv, "field 'signUserTv'", TextView.class);
        target.usedTimesTv = Utils.findRequiredViewAsType(source, R.id.used_times_tv, "field 'usedTimesTv'", TextView.class);
        target.signDateTv = Utils.findRequiredViewAsType(source, R.id.sign_date_tv, "field 'signDateTv'", TextView.class);
        target.startDateTv = Utils.findRequiredViewAsType(source, R.id.start_date_tv, "field 'startDateTv'", TextView.class);
        target.endDateTv = Utils.findRequiredViewAsType(source, R.id.end_date_tv, "field 'endDateTv'", TextView.class);
        target.productDescTv = Utils.findRequiredViewAsType(source, R.id.product_desc_tv, "field 'productDescTv'", TextView.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local and clearing the field first makes a second unbind throw
        // rather than run twice.
        ContractInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields drops the activity's references to its views; onDestroy calls this
        // before the base class teardown.
        target.topBar = null;
        target.subBtn = null;
        target.timesTipTv = null;
        target.timesTv = null;
        target.timesLl = null;
        target.nameTv = null;
        target.signUserTv = null;
        target.usedTimesTv = null;
        target.signDateTv = null;
        target.startDateTv = null;
        target.endDateTv = null;
        target.productDescTv = null;
        target.rootView = null;
    }
}
