/*
 * Lets the user set a payment PIN after confirming a code sent to the account's phone number.
 * Three code inputs report their finished values into fields, and the auth code button calls the
 * presenter with the shown phone number. The next button checks the stored values and the card
 * number in a fixed order, then sends a UserForm with the PIN encrypted. The presenter calls back
 * through PaymentView: startCodeCountdown starts the timer on the code button, and showSuccessTip
 * shows a popup that closes the screen when dismissed.
 */
package cn.com.talnobex.evcar.ui.personal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.component.AppComponent;
import cn.com.talnobex.evcar.component.DaggerPersonalComponent;
import cn.com.talnobex.evcar.entity.UserAccount;
import cn.com.talnobex.evcar.network.request.UserForm;
import cn.com.talnobex.evcar.presenter.UserFormPresenter;
import cn.com.talnobex.evcar.ui.BaseIIActivity;
import cn.com.talnobex.evcar.ui.view.CustomEditText;
import cn.com.talnobex.evcar.ui.view.TTToolbar;
import cn.com.talnobex.evcar.ui.view.dialog.TipPopupWindow;
import cn.com.talnobex.evcar.view.PaymentView;
import cn.com.talnobex.evcharge.util.AuthCodeCountDown;
import cn.com.talnobex.evcharge.util.CommonUtils;
import cn.com.talnobex.evcharge.util.EncryptUtils;
import cn.com.talnobex.evcharge.util.ToastUtil;

import com.jyn.vcview.VerificationCodeView;

public class SetPinCodeActivity extends BaseIIActivity<UserFormPresenter> implements PaymentView {

    private static final String tag = SetPinCodeActivity.class.getSimpleName();
    private AuthCodeCountDown authTimer;
    /**
     * authCode, pinCode and rePinCode each hold the last value their code view reported as
     * complete. Each stays null until that view finishes, and submitPinCode treats null the same
     * as an empty entry.
     */
    private String authCode;
    private String pinCode;
    private String rePinCode;
    @BindView(R.id.top_bar)
    TTToolbar topBar;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.next_btn)
    Button nextBtn;
    @BindView(R.id.ide_no_et)
    CustomEditText ideNoEt;
    @BindView(R.id.auth_code_btn)
    TextView authCodeBtn;
    @BindView(R.id.auth_code_edit)
    VerificationCodeView authCodeEdit;
    @BindView(R.id.pin_code_edit)
    VerificationCodeView pinCodeEdit;
    @BindView(R.id.re_pin_code_edit)
    VerificationCodeView rePinCodeEdit;
    @BindView(R.id.phone_tv)
    TextView phoneTv;

    private TipPopupWindow tipPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter is attached before initViews, so it has its view and context before any
        // click can reach it.
        if(null!=presenter){
            presenter.setView(this);
            presenter.setContext(this);
        }
        initViews();
    }

    private void initViews() {
        // initViews sets the layout itself and binds right after it, because binding needs the
        // views to exist.
        setContentView(R.layout.activity_set_pin);
        ButterKnife.bind(this);
        topBar.setTitle(R.string.set_pin_text);
        topBar.getTitleTv().setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        topBar.showBackButton();
        topBar.setLeftButton(R.drawable.ic_left, this);

        CommonUtils.setClickListener(nextBtn, this);
        CommonUtils.setClickListener(authCodeBtn, this);

        UserAccount userAccount = TTApplication.getInstance().getAccount();
        // The phone number shown here is read back from this text view both when requesting a code
        // and when building the submitted form.
        phoneTv.setText(userAccount.getAccount());

        // 60 s countdown, ticking every second
        authTimer = new AuthCodeCountDown(60000L, 1000L, authCodeBtn);

        authCodeEdit.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onComplete(String content) {
                authCode = content;
            }
        });
        rePinCodeEdit.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onComplete(String content) {
                rePinCode = content;
            }
        });
        pinCodeEdit.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onComplete(String content) {
                pinCode = content;
            }
        });
        // Asks for the soft keyboard to be visible when the window gains focus; onStop hides it
        // again through rootView.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    protected void onStop() {
        CommonUtils.hideKeyboard(this, rootView);
        super.onStop();
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void handleItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    protected void initInjector(AppComponent appComponent) {
        DaggerPersonalComponent.builder().initialize(appComponent).build().inject(this);
    }

    @Override
    protected void onDestroy() {
        if(null!=presenter){
            presenter.setView(null);
            presenter.setContext(null);
        }
        super.onDestroy();
    }

    @Override
    public void onClickEffective(View v) {

        switch (v.getId()) {
            case R.id.left_ll:
                finish();
                break;
            case R.id.auth_code_btn:
                requestAuthCode();
                break;
            case R.id.next_btn:
                submitPinCode();
                break;
        }
    }

    private void requestAuthCode() {
        // Sends the trimmed phone number to presenter.showUserError. The countdown starts only
        // when the presenter calls startCodeCountdown.
        presenter.showUserError(phoneTv.getText().toString().trim());
    }

    private void submitPinCode() {
        // The card number is sent as typed, without trimming, unlike the phone number.
        String cardNum = ideNoEt.getText().toString();

        UserForm form = null;
        // Checks run in order and only the first failure shows a toast, so nothing is sent until
        // all pass. For example, auth code "12345" stops at the length check (5 < 6). Auth code
        // "123456" with a card number, PIN "1234" and re-entered PIN "1243" passes every length
        // check and stops at the equality check.
        if (TextUtils.isEmpty(authCode)) {
            ToastUtil.showToast(R.string.auth_code_null_text);
        } else {
            if (authCode.trim().length() < 6) {
                ToastUtil.showToast(R.string.auth_code_err2_text);
            } else if (TextUtils.isEmpty(cardNum)) {
                ToastUtil.showToast(R.string.ide_no_hide_text);
                ideNoEt.requestFocus();
            } else if (pinCode == null || pinCode.equals("")) {
                ToastUtil.showToast(R.string.pin_err_text);
            } else if (pinCode.length() < 4) {
                ToastUtil.showToast(R.string.pin_err2_text);
            } else if (rePinCode == null || rePinCode.equals("")) {
                ToastUtil.showToast(R.string.pin_err3_text);
            } else if (rePinCode.length() < 4) {
                ToastUtil.showToast(R.string.pin_err4_text);
            } else if (!pinCode.equals(rePinCode)) {
                ToastUtil.showToast(R.string.pin_err5_text);
            } else {
                form = new UserForm();
                form.setVerificationCode(authCode);
                form.setPhoneNum(phoneTv.getText().toString().trim());
                form.setCardNum(cardNum);
                form.setUserId(TTApplication.getInstance().getLoginUserId());
                // Only the encrypted PIN goes into the form; the plain pinCode and rePinCode stay
                // in the activity's fields.
                form.setPinCode(EncryptUtils.encrypt(pinCode));

                presenter.submitUserForm(form);
            }
        }
    }

    @Override
    public void startCodeCountdown() {
        // authTimer is created in initViews, so this callback depends on onCreate having run.
        authTimer.start();
    }

    @Override
    public void showSuccessTip() {
        // The popup is built once and reused on later calls. Its dismiss listener finishes the
        // activity, so closing the tip also closes this screen.
        if (tipPopup == null) {
            tipPopup = new TipPopupWindow(SetPinCodeActivity.this,
                    new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            finish();
                        }
                    });
        }
        tipPopup.showTip(rootView, R.string.action_success_text);
    }

}
