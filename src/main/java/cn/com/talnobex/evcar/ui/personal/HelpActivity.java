/*
 * Wires a help screen's toolbar and four rows in onCreate, then routes every click through
 * onClickEffective by view id. Each row opens a web activity titled from a string resource, and
 * left_ll finishes the screen. Event bus handling is switched off for this screen.
 */
package cn.com.talnobex.evcar.ui.personal;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.component.AppComponent;
import cn.com.talnobex.evcar.ui.BaseIIActivity;
import cn.com.talnobex.evcar.ui.Navigator;
import cn.com.talnobex.evcar.ui.view.TTToolbar;
import cn.com.talnobex.evcharge.util.CommonUtils;
import cn.com.talnobex.evcharge.util.ServerConfig;

/**
 * Help menu whose four rows open web pages under ServerConfig.htmlUrl. It uses no presenter, so
 * initInjector is empty.
 */
public class HelpActivity extends BaseIIActivity {

    @BindView(R.id.top_bar)
    TTToolbar topBar;
    @BindView(R.id.help_rl)
    RelativeLayout helpRl;
    @BindView(R.id.que_rl)
    RelativeLayout queRl;
    @BindView(R.id.user_pro_rl)
    RelativeLayout userProRl;
    @BindView(R.id.price_rl)
    RelativeLayout priceRl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        // Binding must come before initView, which configures topBar and the rows.
        ButterKnife.bind(this);

        initView();
    }


    private void initView() {
        topBar.setTitle(R.string.help_text);
        topBar.setLeftIcon(R.drawable.ic_left, this);
        // The title text view's gravity is overridden to left and vertically centred.
        topBar.getTitleTv().setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        topBar.applyStyle();
        // Each row reports to this activity as listener, so its clicks arrive in onClickEffective
        // keyed by the row's id.
        CommonUtils.setClickListener(helpRl, this);
        CommonUtils.setClickListener(queRl, this);
        CommonUtils.setClickListener(userProRl, this);
        CommonUtils.setClickListener(priceRl, this);

    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public void onClickEffective(View v) {
        switch (v.getId()){
            case R.id.help_rl:
                // Each URL is htmlUrl with a page file name appended directly, so htmlUrl has to
                // end with a path separator for the page path to join correctly.
                Navigator.startWebActivity(activity,getString(R.string.help2_text), ServerConfig.htmlUrl + "help.html");
                break;
            case R.id.que_rl:
                Navigator.startWebActivity(activity,getString(R.string.que_text),ServerConfig.htmlUrl + "service.html");
                break;
            case R.id.user_pro_rl:
                Navigator.startWebActivity(activity,getString(R.string.reg_pro2_text), ServerConfig.htmlUrl + "realNameCertification.html");
                break;
            case R.id.price_rl:
                Navigator.startWebActivity(activity,getString(R.string.ser_pro2_text), ServerConfig.htmlUrl + "licensingAgreement.html");
                break;
            case R.id.left_ll:
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    protected void initInjector(AppComponent appComponent) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
