/*
 * Registration screen that takes a phone number, a verification code and a password typed twice,
 * checks them locally, and hands them to RegisterPresenter. The presenter is attached in onCreate
 * and detached in onDestroy. In between it drives the screen through the SettingView callbacks:
 * startCodeCountdown runs the code-button timer, showComplete ticks the agreement box, and
 * saveAccountAndClose stores the account and closes. Clicks reach onClickEffective, which sends
 * the code button to requestAuthCode and the register button to register. The code is read from
 * the authCode field, which the code view's finish listener fills, not from the view at submit
 * time.
 */
package cn.com.talnobex.evcar.ui.personal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.entity.UserAccount;
import cn.com.talnobex.evcar.event.AccountInfo;
import cn.com.talnobex.evcar.network.EventBusManager;
import cn.com.talnobex.evcar.presenter.RegisterPresenter;
import cn.com.talnobex.evcar.ui.BaseIIActivity;
import cn.com.talnobex.evcar.ui.Navigator;
import cn.com.talnobex.evcar.ui.view.AutoFitTextView;
import cn.com.talnobex.evcar.ui.view.CustomEditText;
import cn.com.talnobex.evcar.ui.view.TTToolbar;
import cn.com.talnobex.evcar.view.SettingView;
import cn.com.talnobex.evcar.component.AppComponent;
import cn.com.talnobex.evcar.component.DaggerPersonalComponent;
import cn.com.talnobex.evcharge.util.AuthCodeCountDown;
import cn.com.talnobex.evcharge.util.CommonUtils;
import cn.com.talnobex.evcharge.util.EncryptUtils;
import cn.com.talnobex.evcharge.util.ServerConfig;
import cn.com.talnobex.evcharge.util.ToastUtil;

import com.jyn.vcview.VerificationCodeView;

public class RegisterActivity extends BaseIIActivity<RegisterPresenter> implements SettingView {

    @BindView(R.id.top_bar)
    TTToolbar topBar;
    @BindView(R.id.register_btn)
    Button registerBtn;
    @BindView(R.id.phone_edit)
    CustomEditText phoneEdit;
    @BindView(R.id.auth_code_edit)
    VerificationCodeView authCodeEdit;
    @BindView(R.id.auth_code_btn)
    TextView authCodeBtn;
    @BindView(R.id.passwd_edit)
    CustomEditText passwdEdit;
    @BindView(R.id.re_passwd_edit)
    CustomEditText rePasswdEdit;
    @BindView(R.id.login_tv)
    TextView loginTv;
    @BindView(R.id.agree_check)
    CheckBox agreeCheck;
    @BindView(R.id.protocol_view)
    AutoFitTextView protocolView;
    @BindView(R.id.protocol_l)
    LinearLayout protocolL;

    /**
     * Created once in onCreate around authCodeBtn and reused, so each startCodeCountdown call runs
     * the same timer on the same button.
     */
    private AuthCodeCountDown countDownTimer;
    /**
     * Starts empty and is only set when authCodeEdit reports a finished code; nothing in this
     * class clears it, so register() sees the last completed code.
     */
    private String authCode = "";
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.root_view)
    LinearLayout rootView;

    /**
     * Views must be bound before any field is used, and the presenter is attached before listeners
     * are set, so no click can reach a presenter that has no view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        if (presenter != null) {
            presenter.setView(this);      //绑定视图到presenter
            presenter.setContext(this);   //绑定当前activity到presenter
        }

        topBar.setTitle(R.string.register_text);//设置标题
        topBar.setLeftIcon(R.drawable.ic_left, this);
        topBar.getTitleTv().setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        // The code button counts down for 60 * 1000L = 60000 ms in 1000 ms steps. It starts only
        // when the presenter calls startCodeCountdown.
        countDownTimer = new AuthCodeCountDown(60 * 1000L, 1000L, authCodeBtn);

        // The register button is enabled only while the agreement box is ticked. showComplete
        // ticks it from the presenter side, which enables the button through this listener.
        agreeCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    registerBtn.setEnabled(true);
                } else {
                    registerBtn.setEnabled(false);
                }
            }
        });
        // The listener only fires on later changes, so the button is synced once here with the
        // box's starting state.
        registerBtn.setEnabled(agreeCheck.isChecked());

        // All four views share this activity as handler; onClickEffective tells them apart by view
        // id.
        CommonUtils.setClickListener(authCodeBtn, this);
        CommonUtils.setClickListener(registerBtn, this);
        CommonUtils.setClickListener(loginTv, this);
        CommonUtils.setClickListener(protocolView, this);
        // The callback fires when the code view reports the full code; that value is the only copy
        // register() checks.
        authCodeEdit.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onComplete(String content) {
                authCode = content;
            }
        });
        // Keeps the soft keyboard shown whenever the window gets focus, so the phone field can be
        // typed into at once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * Hides the keyboard before stopping, since onCreate forces it visible for this window.
     */
    @Override
    protected void onStop() {
        CommonUtils.hideKeyboard(this, rootView);
        super.onStop();
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Presenter callback after registration succeeds. It posts the plain phone and password as an
     * AccountInfo event, then reuses the application's current UserAccount or creates one if there
     * is none, stores the phone and the encrypted password, saves it and closes.
     */
    @Override
    public void saveAccountAndClose() {
        //发送账号密码消息
        EventBusManager.getInstance().post(
                new AccountInfo(phoneEdit.getText().toString(), passwdEdit.getText().toString()));

        UserAccount account = TTApplication.getInstance().getAccount();
        if (account == null) {
            account = new UserAccount();
        }

        account.setAccount(phoneEdit.getText().toString());
        // Only the encrypted password is persisted; the event above carries it in plain text.
        account.setPassword(EncryptUtils.encrypt(passwdEdit.getText().toString()));

        account.save();

        finish();
    }

    @Override
    public void startCodeCountdown() {
        countDownTimer.start();
    }

    @Override
    public void showComplete() {
        agreeCheck.setChecked(true);
    }

    /**
     * Back and the login link both just close this screen; the protocol link opens a web page
     * whose address is ServerConfig.htmlUrl plus a fixed page name.
     */
    @Override
    public void onClickEffective(View v) {
        switch (v.getId()) {
            case R.id.left_ll:
            case R.id.login_tv:
                finish();
                break;
            case R.id.protocol_view:
                Navigator.startWebActivity(activity, getString(R.string.reg_pro2_text), ServerConfig.htmlUrl + "realNameCertification.html");
                break;
            case R.id.auth_code_btn:
                requestAuthCode();
                break;
            case R.id.register_btn:
                register();
                break;
            default:
                break;
        }
    }

    /**
     * The phone is checked before the presenter is asked: empty shows one toast, an invalid number
     * another, and only a valid number reaches presenter.showTitle. The countdown is not started
     * here; the presenter starts it through startCodeCountdown.
     */
    private void requestAuthCode() {
        String account = phoneEdit.getText().toString();
        if (TextUtils.isEmpty(account)) {
            ToastUtil.showToast(R.string.account_null_text);
        } else if (!CommonUtils.isValidPhone(account)) {
            ToastUtil.showToast(R.string.account_err_text);
        } else {
            presenter.showTitle(phoneEdit.getText().toString());
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing a toast and, for text
     * fields, focusing the field at fault. Example: a valid phone with authCode "123" gives a
     * trimmed length of 3, which is below 6, so the code-length toast appears and the password
     * fields are never checked.
     */
    private void register() {
        String account_s = phoneEdit.getText().toString();
        String passwd_s = passwdEdit.getText().toString();
        String rePasswd_s = rePasswdEdit.getText().toString();
        if (TextUtils.isEmpty(account_s)) {
            ToastUtil.showToast(R.string.account_null_text);
            phoneEdit.requestFocus();
        } else if (!CommonUtils.isValidPhone(account_s)) {
            ToastUtil.showToast(R.string.account_err_text);
            phoneEdit.requestFocus();
        } else if (TextUtils.isEmpty(authCode)) {
            ToastUtil.showToast(R.string.auth_code_null_text);
        } else if (authCode.trim().length() < 6) {
            ToastUtil.showToast(R.string.auth_code_err2_text);
        } else if (TextUtils.isEmpty(passwd_s)) {
            ToastUtil.showToast(R.string.passwd_null_text);
            passwdEdit.requestFocus();
        } else if (passwd_s.length() != 6) {
            ToastUtil.showToast(R.string.passwd_not_6_text);
            passwdEdit.requestFocus();
        } else if (TextUtils.isEmpty(rePasswd_s)) {
            ToastUtil.showToast(R.string.passwd_null_text);
            rePasswdEdit.requestFocus();
        } else if (!passwd_s.equals(rePasswd_s)) {
            ToastUtil.showToast(R.string.passwd_err_text);
            rePasswdEdit.requestFocus();
        } else {
            // The password is encrypted before it reaches the presenter; the phone and authCode
            // are passed as entered.
            presenter.showDetail(phoneEdit.getText().toString(), EncryptUtils.encrypt(passwdEdit.getText().toString()), authCode);
        }
    }

    /**
     * Builds the personal Dagger component on top of the application component and injects this
     * activity.
     */
    @Override
    protected void initInjector(AppComponent appComponent) {
        DaggerPersonalComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    /**
     * The presenter is detached before super.onDestroy so it stops referring to this activity once
     * the activity is gone.
     */
    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.setView(null);      //释放使用的视图
            presenter.setContext(null);   //释放使用的Activity
        }
        super.onDestroy();
    }
}
