/*
 * Settings screen for the signed-in account, with a push switch, PIN status and entry, the app
 * version with an update dialog, an about page and logout. initViews reads the user info and auth
 * status passed in the intent, labels the version with a suffix picked from the server URL, and
 * wires the switch and rows. Clicks call the presenter, which answers through the VehicleInfoView
 * callbacks. Several callbacks only re-enable a control that a click disabled, and showUserInfo
 * replaces the stored user info and refreshes the PIN label.
 */
package cn.com.talnobex.evcar.ui.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.component.AppComponent;
import cn.com.talnobex.evcar.component.DaggerPersonalComponent;
import cn.com.talnobex.evcar.entity.SettingInfo;
import cn.com.talnobex.evcar.event.NumberHolder;
import cn.com.talnobex.evcar.network.response.VersionInfoResp;
import cn.com.talnobex.evcar.network.response.entity.UserInfo;
import cn.com.talnobex.evcar.presenter.PushSettingPresenter;
import cn.com.talnobex.evcar.ui.BaseIIActivity;
import cn.com.talnobex.evcar.ui.Navigator;
import cn.com.talnobex.evcar.ui.view.SlideSwitch;
import cn.com.talnobex.evcar.ui.view.TTToolbar;
import cn.com.talnobex.evcar.view.VehicleInfoView;
import cn.com.talnobex.evcharge.util.CommonUtils;
import cn.com.talnobex.evcharge.util.ServerConfig;
import cn.com.talnobex.evcharge.util.ToastUtil;
import cn.com.talnobex.evcharge.util.UpdateHelper;
import cn.jpush.android.api.JPushInterface;

public class SettingActivity extends BaseIIActivity<PushSettingPresenter> implements VehicleInfoView {

    @BindView(R.id.top_bar)
    TTToolbar topBar;
    @BindView(R.id.logout_btn)
    Button logoutBtn;
    @BindView(R.id.push_msg_ss)
    SlideSwitch pushMsgSs;
    @BindView(R.id.push_msg_rl)
    RelativeLayout pushMsgRl;
    @BindView(R.id.pin_status_tv)
    TextView pinStatusTv;
    @BindView(R.id.pin_rl)
    RelativeLayout pinRl;
    @BindView(R.id.version_rl)
    RelativeLayout versionRl;
    @BindView(R.id.version_tv)
    TextView versionTv;
    @BindView(R.id.version_flag_iv)
    ImageView versionFlagIv;
    @BindView(R.id.about_rl)
    RelativeLayout aboutRl;
    @BindView(R.id.law_rl)
    RelativeLayout lawRl;

    private String accountName;
    private UpdateHelper versionUpdater;
    private UserInfo userInfo;
    /**
     * Overwritten in initViews from the intent. When a PIN is already set, only the value 3 lets
     * the user open the set-PIN screen.
     */
    private int authStatus = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        if(null!=presenter){
            presenter.setView(this);
            presenter.setContext(this);
        }
        initViews();
    }

    private void initViews(){
        // Both extras come from the starting intent, which must carry a bundle. A missing
        // "authStatus" key reads as 0, and a missing "userInfo" leaves userInfo null until
        // showUserInfo supplies one.
        userInfo = (UserInfo) getIntent().getExtras().getSerializable("userInfo");
        authStatus = getIntent().getExtras().getInt("authStatus");

        topBar.setTitle(R.string.setting_text);
        topBar.setLeftButton(R.drawable.ic_left, this);
        topBar.showBackButton();

        accountName = TTApplication.getInstance().getAccount().getAccount();

        versionUpdater = new UpdateHelper();
        versionUpdater.init(this, true);

        String env = "";
        // A URL containing "icppre" appends env2_text and hides the law row. One containing
        // "prepd1" appends env1_text and shows it, and any other URL adds nothing and hides it.
        // "icppre" is checked first, so a URL containing both gets the env2 label.
        if(ServerConfig.serverUrl.contains("icppre")){
            env = getString(R.string.env2_text);
            lawRl.setVisibility(View.GONE);
        }else if(ServerConfig.serverUrl.contains("prepd1")){
            env = getString(R.string.env1_text);
            lawRl.setVisibility(View.VISIBLE);
        }else{
            lawRl.setVisibility(View.GONE);
        }
        versionTv.setText(CommonUtils.getVersionName(this)+env);
        if (TTApplication.getInstance().isTagsEnabled()) {
            versionFlagIv.setVisibility(View.VISIBLE);
        } else {
            versionFlagIv.setVisibility(View.GONE);
        }

        CommonUtils.setClickListener(logoutBtn, this);
        CommonUtils.setClickListener(pinRl, this);
        CommonUtils.setClickListener(versionRl, this);
        CommonUtils.setClickListener(aboutRl, this);

        // The switch starts from the push setting stored for this account, keyed by account name.
        boolean isSupportPush = SettingInfo.supportPush(accountName);
        pushMsgSs.setChecked(isSupportPush);
        // open acts only while push is stored as off, and close only while it is on. Each disables the
        // switch until showStatus enables it again. Offline, only a toast is shown.
        pushMsgSs.setSlideListener(new SlideSwitch.SlideListener() {
            @Override
            public void open() {
                if (TTApplication.isNetworkAvailable()) {

                    if (!SettingInfo.supportPush(accountName)) {
                        pushMsgSs.setEnabled(false);
                        presenter.showDialog(TTApplication.getInstance().getLoginUserId(), JPushInterface.getRegistrationID(activity));
                    }
                } else {
                    ToastUtil.showToast(R.string.network_disconnect_text);
                }
            }

            @Override
            public void close() {
                if (TTApplication.isNetworkAvailable()) {
                    if (SettingInfo.supportPush(accountName)) {
                        pushMsgSs.setEnabled(false);
                        presenter.showToast(TTApplication.getInstance().getLoginUserId());
                    }
                } else {
                    ToastUtil.showToast(R.string.network_disconnect_text);
                }
            }
        });

        refreshPinStatus();
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onClickEffective(View v) {
        // An exception from any branch is caught and dropped. For example, a null userInfo in the
        // PIN branch makes the tap do nothing.
        try {
            switch (v.getId()) {
                case R.id.left_ll:
                    finish();
                    break;
                case R.id.logout_btn:
                    // Stays disabled until showCount enables it, or until logout
                    // leaves the screen.
                    logoutBtn.setEnabled(false);
                    presenter.showWarning(TTApplication.getInstance().getLoginUserId());
                    break;
                case R.id.about_rl:
                    Navigator.startAboutActivity(activity);
                    break;
                case R.id.version_rl:
                    // The version row only calls presenter.hideLoading; the update dialog itself
                    // is opened by showVersion.
                    presenter.hideLoading();
                    break;
                case R.id.pin_rl:
                    // A PIN status of 0 opens the PIN screen with this layout's id, the same value
                    // showVehicle looks for. Any other status opens the set-PIN screen only when
                    // authStatus is 3, and otherwise shows not_auth_text.
                    if (userInfo.getPinCodeStatus() == 0) {
                        Navigator.startPinCodeActivity(activity,R.layout.activity_setting);
                    } else {
                        if (authStatus == 3) {
                            Navigator.startSetPinCodeActivity(activity);
                        } else {
                            ToastUtil.showToast(R.string.not_auth_text);
                        }
                    }
                    break;
            }
        }catch (Exception e){

        }
    }

    @Override
    protected void initInjector(AppComponent appComponent) {
        DaggerPersonalComponent.builder().initialize(appComponent).build().inject(this);
    }

    @Override
    public void logout() {
        // Ends the local sign-in, then starts the login screen before all activities are finished,
        // so the app keeps a screen in front.
        CommonUtils.logout(this);
    }

    @Override
    public void showStatus(int status) {
        // The status value is ignored; this only re-enables the switch that open or close
        // disabled.
        pushMsgSs.setEnabled(true);
    }

    @Override
    public void showCount(int count) {
        // The count is ignored; this only re-enables the logout button disabled by its click.
        logoutBtn.setEnabled(true);
    }

    @Override
    public void showVehicle(NumberHolder item) {
        if (null==item) return;
        // Only a holder carrying R.layout.activity_setting, the value the PIN row passes to
        // startPinCodeActivity, leads to presenter.showSuccess. Null or other values are ignored.
        if (item.getNumber() == R.layout.activity_setting) {
            presenter.showSuccess(TTApplication.getInstance().getLoginUserId());
        }
    }

    @Override
    public void showUserInfo(UserInfo item) {
        // Replacing userInfo also changes which branch the PIN row takes on its next tap.
        userInfo = item;
        refreshPinStatus();
    }

    private void refreshPinStatus() {
        // With no user info the label keeps its layout text. Status 0 shows pin_0_text, and any
        // other value shows pin_1_text.
        if (null!=userInfo) {
            if (userInfo.getPinCodeStatus() == 0) {
                pinStatusTv.setText(R.string.pin_0_text);
            } else {
                pinStatusTv.setText(R.string.pin_1_text);
            }
        }
    }

    @Override
    public void showVersion(VersionInfoResp resp) {
        // dialogWidth comes from the base activity. The first listener starts the update and the
        // second skips it, both with this activity as context.
        versionUpdater.showUpdateDialog(this, resp, true,
                dialogWidth, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        versionUpdater.startUpdate(SettingActivity.this);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        versionUpdater.skipUpdate(SettingActivity.this);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Detaching the presenter leaves it without a reference to this activity.
        if(null!=presenter){
            presenter.setView(null);
            presenter.setContext(null);
        }
        super.onDestroy();
    }
}
