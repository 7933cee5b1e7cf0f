/*
 * Lets a user sign in with an account name and a six-character password, and stores the returned
 * account on success. A tap on the login button must pass validateInput before login(true) runs.
 * login checks the network and the device identifier, may ask for the phone permission and retry
 * once with login(false), then hands the encrypted password to the presenter, with or without a
 * push registration ID. The presenter reports back through showLoginInfo, which saves the account
 * and requests label data by user ID, and through showUserInfo, which may open PIN setup and then
 * closes this screen.
 */
package cn.com.talnobex.evcar.ui.personal;

import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.component.AppComponent;
import cn.com.talnobex.evcar.component.DaggerPersonalComponent;
import cn.com.talnobex.evcar.entity.SettingInfo;
import cn.com.talnobex.evcar.entity.UserAccount;
import cn.com.talnobex.evcar.event.AccountInfo;
import cn.com.talnobex.evcar.network.response.LoginInfoResp;
import cn.com.talnobex.evcar.network.response.entity.UserInfo;
import cn.com.talnobex.evcar.presenter.LoginPresenter;
import cn.com.talnobex.evcar.ui.BaseIIActivity;
import cn.com.talnobex.evcar.ui.Navigator;
import cn.com.talnobex.evcar.ui.view.CustomEditText;
import cn.com.talnobex.evcar.ui.view.TTToolbar;
import cn.com.talnobex.evcar.view.LoginView;
import cn.com.talnobex.evcharge.util.CommonUtils;
import cn.com.talnobex.evcharge.util.EncryptUtils;
import cn.com.talnobex.evcharge.util.PermissionCallback;
import cn.com.talnobex.evcharge.util.PermissionHelper;
import cn.com.talnobex.evcharge.util.ToastUtil;
import cn.jpush.android.api.JPushInterface;

import java.util.Date;

public class LoginActivity extends BaseIIActivity<LoginPresenter> implements LoginView {

    private static final String TAG = LoginActivity.class.getSimpleName();
    @BindView(R.id.top_bar)
    TTToolbar topBar;
    @BindView(R.id.account_edit)
    CustomEditText accountEdit;
    @BindView(R.id.passwd_edit)
    CustomEditText passwdEdit;
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.register_tv)
    TextView registerTv;
    @BindView(R.id.forget_passwd)
    TextView forgetPasswd;
    @BindView(R.id.root_view)
    RelativeLayout rootView;

    /**
     * Read in showUserInfo: while it is false, a user whose PIN status is 0 is sent to PIN setup.
     */
    private boolean pinCodeDialogShown = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (presenter != null) {
            presenter.setView(this);
            presenter.setContext(this);
        }
        // initView sets the layout and binds the views, so it must run before fillSavedAccount,
        // which writes into accountEdit.
        this.initView();
        this.fillSavedAccount();
    }

    private void initView() {
        setContentView(R.layout.activity_login);
        // Binding debug output follows the application's debug mode.
        ButterKnife.setDebug(TTApplication.getInstance().isDebugMode());
        ButterKnife.bind(this);

        topBar.setTitle(R.string.login2_text);
        topBar.getTitleTv().setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        topBar.hideRightView();

        topBar.setLeftIcon(R.drawable.ic_left, this);
        // These three views and the toolbar's left icon all send their taps to onClickEffective.
        CommonUtils.setClickListener(loginBtn, this);
        CommonUtils.setClickListener(registerTv, this);
        CommonUtils.setClickListener(forgetPasswd, this);
        // Keeps the soft keyboard showing whenever this window has focus; onStop hides it again.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Prefills the account name of the stored account with the cursor at the end; with no stored
     * account the field keeps the layout's content.
     */
    private void fillSavedAccount() {
        UserAccount account = TTApplication.getInstance().getAccount();
        if (account != null) {
            accountEdit.setText(account.getAccount());
            moveCursorToEnd();
        }
    }

    @Override
    public void handleItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    protected void initInjector(AppComponent appComponent) {
        DaggerPersonalComponent.builder()
                .initialize(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected void onStop() {
        // Hides the keyboard before the screen stops so it is not left open afterwards.
        CommonUtils.hideSoftInput(this, rootView);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.setView(null);
            presenter.setContext(null);
        }
        super.onDestroy();
    }

    /**
     * isfirst is true only for a button tap and the permission callback passes false, so the
     * permission is requested at most once per tap.
     */
    private void login(boolean isfirst) {
        if (!TTApplication.isNetworkAvailable()) {
            ToastUtil.show(R.string.network_disconnect_text);
            return;
        }

        String userName = accountEdit.getText().toString();
        // Only the encrypted form of the password is passed on to the presenter.
        String pwd = EncryptUtils.encrypt(passwdEdit.getText().toString());
        String deviceNo = TTApplication.getInstance().getDeviceImei();
        // Example: a first tap with deviceNo null or "" requests the permission; if granted,
        // login(false) reads deviceNo again and skips this branch whatever it holds; if denied,
        // nothing is sent and no message is shown here.
        if (isfirst && (deviceNo == null || deviceNo.equals(""))) {
            //需要唤起手机权限
            PermissionHelper.requestCallPhonePermission(this, new PermissionCallback() {
                @Override
                public void onResult(boolean result) {
                    if (result) {
                        login(false);
                    }
                }
            }, R.string.open_phone_text);
        } else {
            // When SettingInfo.supportPush accepts this user name, the JPush registration ID is
            // sent and push is resumed; otherwise null is sent in its place and push is stopped.
            if (SettingInfo.supportPush(userName)) {
                String registrationID = JPushInterface.getRegistrationID(this);
                presenter.showDetail(userName, pwd, registrationID, deviceNo);
                JPushInterface.resumePush(this.getApplicationContext());
            } else {
                presenter.showDetail(userName, pwd, null, deviceNo);
                JPushInterface.stopPush(this.getApplicationContext());
            }
        }


    }

    private void saveLoginInfo(LoginInfoResp loginInfoResp) {
        // Expects a response whose data and user info are both non-null.
        UserInfo info = loginInfoResp.getData().getUserInfo();
        // Reuses the application's current account object when there is one, so any field not set
        // below keeps its earlier value.
        UserAccount account = TTApplication.getInstance().getAccount();
        if (account == null) {
            account = new UserAccount();
        }
        account.setAccount(info.getUserName());
        // Stores the encrypted text of the password field, the same value login sent, not a value
        // taken from the response.
        account.setPassword(EncryptUtils.encrypt(passwdEdit.getText().toString()));
        account.setLoginStatus(1);
        account.setLoginDate(new Date());
        account.setNickName(info.getNikeName());
        account.setUserId(info.getUserId());
        account.setRealName(info.getRealName());
        account.setAvatarUrl(info.getHeadPicUrl());
        account.setToken(loginInfoResp.getData().getToken());
        // Saved first, then set on the application, so later getAccount calls such as the one in
        // fillSavedAccount return this account.
        account.save();

        TTApplication.getInstance().setAccount(account);
    }

    private void moveCursorToEnd() {
        CharSequence text = accountEdit.getText();
        // A selection can only be set on Spannable text; a single index puts the cursor after the
        // last character, for example index 11 for an 11-digit account.
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
    }


    @Override
    public void onClickEffective(View v) {
        switch (v.getId()) {
            case R.id.left_ll:
                this.finish();
                break;

            case R.id.register_tv:
                Navigator.startRegisterActivity(this);
                break;
            case R.id.forget_passwd:
                // The current account text, which may be empty, is passed on so the reset screen
                // can start with it.
                String userName = accountEdit.getText().toString();
                Navigator.startPasswordActivity(activity, R.string.reset_passwd_text, userName);
                break;
            case R.id.login_btn:
                // validateInput returns true when it finds an error, so login runs only when every
                // check passes.
                if (!validateInput(accountEdit.getText().toString(), passwdEdit.getText().toString())) {
                    //需要唤起手机权限
                    login(true);
                }
                break;
        }
    }

    /**
     * Checks in order and stops at the first failure, showing a toast and focusing the field at
     * fault: empty account, then empty password, then a password whose length is not exactly 6.
     * Example: "12345" fails the last check, while "123456" passes and the method returns false.
     */
    private boolean validateInput(String userName, String pwd) {
        boolean isError = true;
        if (TextUtils.isEmpty(userName)) {
            ToastUtil.show(R.string.login_phone_null_text);
            accountEdit.requestFocus();
        } else if (TextUtils.isEmpty(pwd)) {
            ToastUtil.show(R.string.passwd_null_text);
            passwdEdit.requestFocus();
        } else if (pwd.length() != 6) {
            ToastUtil.show(R.string.passwd_not_6_text);
            passwdEdit.requestFocus();
        } else {
            isError = false;
        }
        return isError;
    }

    @Override
    public void showLoginInfo(LoginInfoResp loginInfoResp) {
        //登录成功，保存用户信息
        saveLoginInfo(loginInfoResp);
        // The account is saved before the presenter's follow-up request with the user ID is made.
        presenter.showLabel(loginInfoResp.getData().getUserInfo().getUserId());
    }

    @Override
    public void showLoginResult(AccountInfo accountInfo) {
        // Clears the password so a new one must be typed, and puts the cursor at the end of the
        // account name.
        accountEdit.setText(accountInfo.getAccount());
        passwdEdit.setText("");
        moveCursorToEnd();
    }

    @Override
    public void showUserInfo(UserInfo info) {
        // finish runs in both branches, so this screen closes whether or not PIN setup is opened.
        if (info.getPinCodeStatus() == 0 && !pinCodeDialogShown) {
            //没有设置PIN码
            Navigator.startPinCodeActivity(activity, R.layout.activity_login);
        }
        finish();
    }
}
