/*
 * Shows one web page in a WebView: the launching intent supplies the toolbar title and the URL, a
 * loading indicator runs from each page start to its finish, and http or https links stay in the
 * WebView while other schemes go to whatever app handles them. The back key walks the WebView
 * history before leaving the screen, and closing the screen posts WebPageClosedEvent.
 */
package cn.com.talnobex.evcar.ui.personal;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.component.AppComponent;
import cn.com.talnobex.evcar.event.WebPageClosedEvent;
import cn.com.talnobex.evcar.network.EventBusManager;
import cn.com.talnobex.evcar.ui.BaseIIActivity;
import cn.com.talnobex.evcar.ui.view.TTToolbar;
import cn.com.talnobex.evcharge.util.LoadingUtil;

public class WebActivity extends BaseIIActivity {


    @BindView(R.id.top_bar)
    TTToolbar  topBar;
    @BindView(R.id.webView_about)
    WebView    webViewAbout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);

        initWebView();
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    private void initWebView() {
        // Extras must be present; a missing title or url comes back as null.
        Bundle bundle = getIntent().getExtras();
        String title = bundle.getString("title");
        String url = bundle.getString("url");

        topBar.setTitle(title);
        topBar.setLeftIcon(R.drawable.ic_left, this);

        webViewAbout.loadUrl(url);
        WebSettings webSettings = webViewAbout.getSettings();

        // LOAD_NO_CACHE makes every load go to the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webSettings.setJavaScriptEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webViewAbout.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        webViewAbout.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LoadingUtil.hideLoading();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LoadingUtil.showLoading(activity);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // cancel stops the load on any certificate error, so such pages are not shown.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load http and https itself; the match is
                // case-sensitive, so "HTTP:" takes the intent route.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    return false;
                }
                // Example: a "tel:" link becomes an ACTION_VIEW intent and the WebView stays on
                // its current page.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No installed app handles this scheme; the link is ignored.
                }
                // true tells the WebView not to load this URL, whether or not another app opened
                // it.
                return true;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes one page back while WebView history exists; on the first page it falls through
        // to the default handling, which closes the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webViewAbout.canGoBack()) {
            webViewAbout.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClickEffective(View view) {
        switch (view.getId()) {
            case R.id.left_ll:
                finish();
                break;
        }
    }

    /**
     * Nothing to inject; the screen runs without a presenter.
     */
    @Override
    protected void initInjector(AppComponent appComponent) {

    }

    @Override
    protected void onDestroy() {
        // Posted on every destroy, whatever its cause, before the base class tears down.
        EventBusManager.getInstance().post(new WebPageClosedEvent());
        super.onDestroy();
    }
}
