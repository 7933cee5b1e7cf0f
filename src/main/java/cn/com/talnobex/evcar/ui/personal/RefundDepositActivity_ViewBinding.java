/*
 * Binds RefundDepositActivity's toolbar, root layout, tab strip and pager by id. Each lookup
 * checks the view's class and stores the result in the activity's package-visible field. unbind
 * nulls the four fields and can run only once per binding.
 */
package cn.com.talnobex.evcar.ui.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.ui.view.NoScrollViewPager;
import cn.com.talnobex.evcar.ui.view.TTToolbar;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class RefundDepositActivity_ViewBinding implements Unbinder {
    private RefundDepositActivity target;

    @UiThread
    public RefundDepositActivity_ViewBinding(RefundDepositActivity target) {
        // The decor view holds the content only after setContentView, which onCreate calls before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RefundDepositActivity_ViewBinding(RefundDepositActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field if the id is absent or has
        // another class.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TTToolbar.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
        target.tabView = Utils.findRequiredViewAsType(source, R.id.tab_view, "field 'tabView'", SmartTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RefundDepositActivity target = this.target;
        // This throws on a second unbind, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.rootView = null;
        target.tabView = null;
        target.viewPager = null;
    }
}
