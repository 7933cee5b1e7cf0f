/*
 * Sets and clears ContractListFragment's single bound field, the list view.
 */
package cn.com.talnobex.evcar.ui.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.talnobex.evcar.R;

import com.tubb.smrv.SwipeMenuListView;

public class ContractListFragment_ViewBinding implements Unbinder {
    private ContractListFragment target;

    @UiThread
    public ContractListFragment_ViewBinding(ContractListFragment target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", SwipeMenuListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContractListFragment target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
    }
}
