/*
 * Shows the text passed in the "depositRule" extra in a scrollable text view under a toolbar. It
 * has no presenter. The toolbar's left button finishes the activity, and onDestroy posts a
 * DepositRuleClosedEvent so that other screens learn it has closed.
 */
package cn.com.talnobex.evcar.ui.personal;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.component.AppComponent;
import cn.com.talnobex.evcar.event.DepositRuleClosedEvent;
import cn.com.talnobex.evcar.network.EventBusManager;
import cn.com.talnobex.evcar.ui.BaseIIActivity;
import cn.com.talnobex.evcar.ui.view.TTToolbar;

public class ProContentActivity extends BaseIIActivity {
    @BindView(R.id.top_bar)
    TTToolbar topBar;
    @BindView(R.id.content_tv)
    TextView contentTv;

    private String depositRule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initView();
    }

    private void initView() {
        setContentView(R.layout.activity_pro);
        ButterKnife.bind(this);
        // The caller must pass extras; a missing "depositRule" gives null, which the text view
        // shows as empty text.
        depositRule = getIntent().getExtras().getString("depositRule");
        topBar.setTitle(R.string.deposit_pro_text);
        topBar.initStyle();
        topBar.setLeftButton(R.drawable.ic_left, this);
        // Lets the text view scroll its own long text without an enclosing scroll view.
        contentTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        contentTv.setText(depositRule);
    }

    @Override
    protected boolean isEventBusEnabled() {
        // The activity only posts to the bus and never receives from it.
        return false;
    }

    @Override
    public void handleItemClick(AdapterView parent, View view, int position, long id) {

    }

    @Override
    protected void onDestroy() {
        // This is posted on every destruction, whether the activity closed by the back button or
        // otherwise.
        EventBusManager.getInstance().post(new DepositRuleClosedEvent());
        super.onDestroy();
    }

    @Override
    protected void initInjector(AppComponent appComponent) {

    }

    @Override
    public void onClickEffective(View v) {
        switch (v.getId()) {
            case R.id.left_ll:
                this.finish();
                break;
        }
    }
}
