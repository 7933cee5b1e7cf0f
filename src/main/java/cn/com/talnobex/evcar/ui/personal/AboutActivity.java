/*
 * Shows the app's about screen: after the base activity's onCreate, initView inflates the layout,
 * binds the toolbar, version and service-phone views, and fills the version label from the package
 * manager. Clicks on the phone label and on the toolbar's left button both arrive at
 * onClickEffective, which either dials the number from the phone_no_text string or closes the
 * screen.
 */
package cn.com.talnobex.evcar.ui.personal;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.component.AppComponent;
import cn.com.talnobex.evcar.ui.BaseIIActivity;
import cn.com.talnobex.evcar.ui.Navigator;
import cn.com.talnobex.evcar.ui.view.TTToolbar;
import cn.com.talnobex.evcharge.util.CommonUtils;

public class AboutActivity extends BaseIIActivity {

    @BindView(R.id.top_bar)
    TTToolbar topBar;
    @BindView(R.id.version_tv)
    TextView versionTv;
    @BindView(R.id.ser_phone_tv)
    TextView serPhoneTv;

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void initInjector(AppComponent component) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public void handleItemClick(AdapterView adapterView, View view, int i, long l) {

    }

    private void initView() {
        // The content view has to be set before ButterKnife.bind, because the bound ids are looked
        // up inside it.
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);

        topBar.setTitle(R.string.about_app_text);
        topBar.getTitleTv().setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        topBar.setup();

        // Passing this as the listener sends the left button's click to onClickEffective under
        // R.id.left_ll.
        topBar.setLeftButton(R.drawable.ic_left, this);

        CommonUtils.setOnClick(serPhoneTv, this);

        //获取包管理器
        PackageManager pm = getPackageManager();
        //获取包信息
        try {
            // Flags 0 asks only for the basic package info; its versionName becomes a label such
            // as V1.2 for versionName 1.2. If the lookup throws, the label keeps whatever text the
            // layout gave it.
            PackageInfo packageInfo = pm.getPackageInfo(getPackageName(), 0);
            versionTv.setText("V" + packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClickEffective(View v) {
        switch (v.getId()) {
            case R.id.ser_phone_tv:
                Navigator.callPhone(this, getString(R.string.phone_no_text));
                break;
            case R.id.left_ll:
                finish();
                break;
        }
    }
}
