/*
 * Resets an account's password by reusing the registration layout: the login link and agreement
 * row are hidden, and the title and submit label are changed. The auth-code button checks the
 * phone number and asks the presenter to send a code. The presenter then calls startCodeCountdown
 * to start the 60-second button countdown. The code view stores the finished code in verifyCode.
 * Submit checks every field in a fixed order and passes the phone, the encrypted password and the
 * code to the presenter. On success the presenter calls saveAccountAndClose, which broadcasts and
 * saves the new credentials and closes the screen.
 */
package cn.com.talnobex.evcar.ui.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.component.AppComponent;
import cn.com.talnobex.evcar.component.DaggerPersonalComponent;
import cn.com.talnobex.evcar.entity.UserAccount;
import cn.com.talnobex.evcar.event.AccountInfo;
import cn.com.talnobex.evcar.network.EventBusManager;
import cn.com.talnobex.evcar.presenter.OrderActionPresenter;
import cn.com.talnobex.evcar.ui.BaseIIActivity;
import cn.com.talnobex.evcar.ui.view.AutoFitTextView;
import cn.com.talnobex.evcar.ui.view.CustomEditText;
import cn.com.talnobex.evcar.ui.view.TTToolbar;
import cn.com.talnobex.evcar.view.ProgressView;
import cn.com.talnobex.evcharge.util.AuthCodeCountDown;
import cn.com.talnobex.evcharge.util.CommonUtils;
import cn.com.talnobex.evcharge.util.EncryptUtils;
import cn.com.talnobex.evcharge.util.ToastUtil;

import com.jyn.vcview.VerificationCodeView;

/**
 * The presenter drives this screen back through the overridden startCodeCountdown and
 * saveAccountAndClose callbacks. It is attached in onCreate and detached in onDestroy.
 */
public class PasswordActivity extends BaseIIActivity<OrderActionPresenter>
        implements ProgressView {

    @BindView(R.id.top_bar)
    TTToolbar topBar;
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
    @BindView(R.id.register_btn)
    Button registerBtn;
    @BindView(R.id.login_tv)
    TextView loginTv;
    @BindView(R.id.protocol_l)
    LinearLayout protocolLl;
    @BindView(R.id.agree_check)
    CheckBox agreeCheck;
    @BindView(R.id.protocol_view)
    AutoFitTextView protocolView;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.root_view)
    LinearLayout rootView;

    private AuthCodeCountDown countDownTimer;
    /**
     * Starts empty, so submitReset reports a missing code until the code view fires onComplete.
     * After that it keeps the last completed code rather than tracking partial edits.
     */
    private String verifyCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Must follow setContentView because the bindings look views up in the inflated layout.
        // The returned Unbinder is not kept here.
        ButterKnife.bind(this);
        // 绑定Presenter
        if (presenter != null) {
            presenter.setView(this);
            super.presenter.setContext(this);
        }

        initViews();
    }

    private void initViews() {
        // GONE removes the login link from the layout, while INVISIBLE hides the agreement row but
        // keeps its space.
        loginTv.setVisibility(View.GONE);
        protocolLl.setVisibility(View.INVISIBLE);

        // 60000 ms total in 1000 ms ticks, i.e. 60 one-second steps shown on authCodeBtn; created
        // here but started only in startCodeCountdown.
        countDownTimer = new AuthCodeCountDown(60000, 1000, authCodeBtn);

        // Both buttons report to onClickEffective, which switches on the view id.
        CommonUtils.setClickListener(authCodeBtn,this);
        CommonUtils.setClickListener(registerBtn,this);

        Intent intent = getIntent();
        topBar.setTitle(R.string.reset_passwd_text);
        topBar.getTitleTv().setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        registerBtn.setText(R.string.submit_btn_text);
        topBar.setLeftIcon(R.drawable.ic_left, this);

        // A caller can pass a "phone" extra to pre-fill the number. A missing key leaves the field
        // as laid out.
        if (intent != null) {
            String phone = intent.getExtras().getString("phone");
            if (phone != null) {
                phoneEdit.setText(phone);
            }
        }
        // Fires only when the code view considers the code complete, so verifyCode never holds a
        // half-typed code.
        authCodeEdit.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onComplete(String vCode) {
                verifyCode = vCode;
            }
        });

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    protected void onStop() {
        // Hides the keyboard before stopping, because onCreate's soft-input mode keeps it always
        // visible.
        CommonUtils.hideKeyboard(this, rootView);
        super.onStop();
    }
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onClickEffective(View v) {
        switch (v.getId()) {
            case R.id.left_ll:
                finish();
                break;
            case R.id.auth_code_btn:
                sendAuthCode();
                break;
            case R.id.register_btn:
                submitReset();
                break;
            default:
                break;
        }
    }

    /**
     * An empty number shows account_null_text and an invalid one shows account_err_text; neither
     * calls the presenter. The countdown does not start here; it waits for the presenter's
     * startCodeCountdown callback.
     */
    private void sendAuthCode() {
        String phone = phoneEdit.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(R.string.account_null_text);
        } else if (!CommonUtils.isValidPhone(phone)) {
            ToastUtil.show(R.string.account_err_text);
        } else {
            presenter.showDepositAmount(phoneEdit.getText().toString(), 3);
        }
    }

    /**
     * Checks stop at the first failure, which shows a toast and, for the text fields, moves focus
     * there. For example, code "12345" fails the length check. A 5-character password shows
     * passwd_not_6_text. Passwords "123456" and "123465" pass the length check but fail equals, so
     * they show passwd_err_text.
     */
    private void submitReset() {
        String account = phoneEdit.getText().toString();
        String passwd = passwdEdit.getText().toString();
        String rePasswd = rePasswdEdit.getText().toString();

        if (TextUtils.isEmpty(account)) {
            ToastUtil.show(R.string.account_null_text);
            phoneEdit.requestFocus();
        } else if (!CommonUtils.isValidPhone(account)) {
            ToastUtil.show(R.string.account_err_text);
            phoneEdit.requestFocus();
        } else if (TextUtils.isEmpty(verifyCode)) {
            ToastUtil.show(R.string.auth_code_null_text);
        } else if (verifyCode.trim().length() < 6) {
            ToastUtil.show(R.string.auth_code_err2_text);
        } else if (TextUtils.isEmpty(passwd)) {
            ToastUtil.show(R.string.passwd_null_text);
            passwdEdit.requestFocus();
        } else if (passwd.length() != 6) {
            ToastUtil.show(R.string.passwd_not_6_text);
            passwdEdit.requestFocus();
        } else if (TextUtils.isEmpty(rePasswd)) {
            ToastUtil.show(R.string.passwd_null_text);
            rePasswdEdit.requestFocus();
        } else if (!passwd.equals(rePasswd)) {
            ToastUtil.show(R.string.passwd_err_text);
            rePasswdEdit.requestFocus();
        } else {
            // The phone is trimmed and the password encrypted before handoff. The password itself
            // is not trimmed, so surrounding spaces count toward the 6-character check.
            presenter.showDepositResult(phoneEdit.getText().toString().trim(),
                    EncryptUtils.encrypt(passwdEdit.getText().toString()), verifyCode);
        }
    }

    @Override
    protected void initInjector(AppComponent config) {
        // Builds the personal component on top of the app component and injects this activity,
        // which is what fills presenter.
        DaggerPersonalComponent.builder()
                .initialize(config)
                .build().inject(this);
    }

    @Override
    protected void onDestroy() {
        // 解绑Presenter
        if (presenter != null) {
            presenter.setView(null);
            super.presenter.setContext(null);
        }
        super.onDestroy();
    }

    @Override
    public void startCodeCountdown() {
        // Starts the timer created in initViews. Calling start again restarts it from 60 seconds.
        countDownTimer.start();
    }

    @Override
    public void saveAccountAndClose() {

        String passwd = passwdEdit.getText().toString().trim();

        // 更新账号密码数据
        EventBusManager.getInstance().post(new AccountInfo(phoneEdit.getText().toString(), passwd));

        UserAccount user = TTApplication.getInstance().getAccount();
        user = user != null ? user : new UserAccount();
        user.setAccount(phoneEdit.getText().toString());
        user.setPassword(EncryptUtils.encrypt(passwd));
        user.save();

        finish();
    }
}
