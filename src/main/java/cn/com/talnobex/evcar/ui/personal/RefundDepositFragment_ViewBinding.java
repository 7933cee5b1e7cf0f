/*
 * Binds RefundDepositFragment's six view fields within the fragment's inflated view. Each id is
 * looked up, checked against the field's class and stored. unbind nulls the fields and throws if
 * it is called twice.
 */
package cn.com.talnobex.evcar.ui.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.ui.view.pullview.PullToRefreshListView;

public class RefundDepositFragment_ViewBinding implements Unbinder {
    private RefundDepositFragment target;

    /**
     * There is only a source-view constructor, because a fragment has no window of its own; the
     * source is the view passed to onViewCreated.
     */
    @UiThread
    public RefundDepositFragment_ViewBinding(RefundDepositFragment target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field when the id is missing or has
        // another class.
        target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
        target.refundTv = Utils.findRequiredViewAsType(source, R.id.refund_tv, "field 'refundTv'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", PullToRefreshListView.class);
        target.refundBtn = Utils.findRequiredViewAsType(source, R.id.refund_btn, "field 'refundBtn'", Button.class);
        target.summaryTv = Utils.findRequiredViewAsType(source, R.id.summary_tv, "field 'summaryTv'", TextView.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RefundDepositFragment target = this.target;
        // A second unbind fails here because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the fragment's view fields are null until the next bind, which happens in
        // onViewCreated.
        target.countTv = null;
        target.refundTv = null;
        target.listView = null;
        target.refundBtn = null;
        target.summaryTv = null;
        target.rootView = null;
    }
}
