/*
 * Entry screen that shows a layout and at once moves on: to the bootstrap screen when the
 * "first_bootstrap" preference under "evcat_data" is not "1", otherwise to the welcome screen. It
 * finishes itself so it does not stay in the back stack, and it swallows the back key while it is
 * open.
 */
package cn.com.talnobex.evcar.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.component.AppComponent;
import cn.com.talnobex.evcharge.util.PrefsUtil;

public class StartActivity extends BaseIIActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tran);

        startNextScreen();
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public void onClickEffective(View view) {

    }

    private void startNextScreen() {
        if (shouldShowBootstrap()) {
            Navigator.startBootstrapActivity(StartActivity.this);
        } else {
            Navigator.startWelcomeActivity(StartActivity.this, false);
        }
        // Finishing here removes this screen from the back stack, so back from the next screen
        // does not return to it.
        finish();
    }

    private boolean shouldShowBootstrap() {
        String firstBootstrap = PrefsUtil.getString(StartActivity.this, "evcat_data", "first_bootstrap");
        // The value must be exactly "1" to skip the bootstrap screen; a missing value, or "0",
        // shows it.
        return !"1".equals(firstBootstrap);
    }

    @Override
    protected void initInjector(AppComponent appComponent) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key, so the user cannot leave this screen with
            // back.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
