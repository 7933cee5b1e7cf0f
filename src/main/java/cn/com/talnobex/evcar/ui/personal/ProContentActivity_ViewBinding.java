/*
 * Binds ProContentActivity's toolbar and content text view by id, checking each view's class.
 * unbind clears both fields once and throws if it is called again.
 */
package cn.com.talnobex.evcar.ui.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.ui.view.TTToolbar;

public class ProContentActivity_ViewBinding implements Unbinder {
    private ProContentActivity target;

    @UiThread
    public ProContentActivity_ViewBinding(ProContentActivity target) {
        // The decor view is only filled after setContentView, so binding must come after it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProContentActivity_ViewBinding(ProContentActivity target, View source) {
        this.target = target;

        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TTToolbar.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProContentActivity target = this.target;
        // A second unbind fails here because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.contentTv = null;
    }
}
