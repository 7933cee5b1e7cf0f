/*
 * Binds WebActivity's toolbar and WebView by id, searching the window decor view or a given root;
 * unbind nulls both fields, detaches from the activity and throws IllegalStateException if called
 * again.
 */
package cn.com.talnobex.evcar.ui.personal;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.ui.view.TTToolbar;

public class WebActivity_ViewBinding implements Unbinder {
    private WebActivity target;

    @UiThread
    public WebActivity_ViewBinding(WebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebActivity_ViewBinding(WebActivity target, View source) {
        this.target = target;

        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TTToolbar.class);
        target.webViewAbout = Utils.findRequiredViewAsType(source, R.id.webView_about, "field 'webViewAbout'", WebView.class);
    }

    @Override
    @android.support.annotation.CallSuper
    public void unbind() {
        WebActivity target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.webViewAbout = null;
    }
}
