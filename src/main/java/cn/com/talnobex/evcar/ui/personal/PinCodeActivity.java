/*
 * Collects a new PIN twice through two code-entry views, checks the two entries and hands the
 * encrypted PIN to a PasswordPresenter. onCreate attaches the presenter and calls initView, which
 * binds the views, reads the "type" extra and installs listeners that store each completed entry.
 * The setting button runs submitPin, which sends the PIN only after every check passes. When the
 * presenter calls showSuccessAndClose, the activity posts the type on the event bus, shows a tip
 * and finishes. onDestroy detaches the presenter again.
 */
package cn.com.talnobex.evcar.ui.personal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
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
import cn.com.talnobex.evcar.event.NumberHolder;
import cn.com.talnobex.evcar.network.EventBusManager;
import cn.com.talnobex.evcar.presenter.PasswordPresenter;
import cn.com.talnobex.evcar.ui.BaseIIActivity;
import cn.com.talnobex.evcar.ui.view.TTToolbar;
import cn.com.talnobex.evcar.ui.view.dialog.TipPopupWindow;
import cn.com.talnobex.evcar.view.LoadingView;
import cn.com.talnobex.evcharge.util.CommonUtils;
import cn.com.talnobex.evcharge.util.EncryptUtils;
import cn.com.talnobex.evcharge.util.ToastUtil;

import com.jyn.vcview.VerificationCodeView;

public class PinCodeActivity extends BaseIIActivity<PasswordPresenter> implements LoadingView {
    private static final String TAG = PinCodeActivity.class.getSimpleName();
    @BindView(R.id.top_bar)
    TTToolbar topBar;
    @BindView(R.id.setting_btn)
    Button settingBtn;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.pin_code_edit)
    VerificationCodeView pinCodeEdit;
    @BindView(R.id.root_view)
    RelativeLayout rootView;

    /**
     * Holds the last completed entry of the first code view. It stays null until that view reports
     * completion.
     */
    private String pinCode;
    /**
     * Holds the last completed entry of the confirmation view, and is null until that view reports
     * completion.
     */
    private String rePinCode;

    @BindView(R.id.re_pin_code_edit)
    VerificationCodeView rePinCodeEdit;
    /**
     * Created on first success and kept; its dismiss listener finishes the activity.
     */
    private TipPopupWindow tipPopupWindow;

    /**
     * Holds the "type" extra. initView compares it with the login layout id, and
     * showSuccessAndClose posts it back unchanged in a NumberHolder.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (presenter != null) {
            presenter.setView((LoadingView) this);
            presenter.setContext(this);
        }
        this.initView();
    }

    private void initView() {
        setContentView(R.layout.activity_pin);
        ButterKnife.bind(this);
        // The caller must start this activity with extras; a missing "type" key reads as 0, which
        // never equals the login layout id.
        type = getIntent().getExtras().getInt("type");
        // Only when opened with the login layout id as type, true is stored under the current
        // user's id in "evcat_data", written synchronously by commit.
        if (type == R.layout.activity_login) {
            SharedPreferences.Editor editor = getSharedPreferences("evcat_data", Context.MODE_PRIVATE).edit();
            editor.putBoolean(TTApplication.getInstance().getLoginUserId(), true);
            editor.commit();
        }
        topBar.setTitle(R.string.pin_setting_text);
        topBar.initStyle();
        topBar.setLeftButton(R.drawable.ic_left, this);
        CommonUtils.setClickListener(settingBtn, this);
        CommonUtils.setClickListener(cancelTv, this);
        // Only completed entries reach these fields, so a partly typed code leaves the previous
        // value or null in place.
        pinCodeEdit.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onComplete(String content) {
                pinCode = content;
            }
        });

        rePinCodeEdit.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onComplete(String content) {
                rePinCode = content;
            }
        });
        // Keeps the soft keyboard shown while the screen is up; onStop hides it again through
        // rootView.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    protected void onStop() {
        CommonUtils.hideSoftInput(this, rootView);
        super.onStop();
    }

    @Override
    protected boolean isEventBusEnabled() {
        // Opts in to the base class's event-bus handling.
        return true;
    }

    @Override
    public void handleItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    protected void initInjector(AppComponent appComponent) {
        // Supplies the presenter; onCreate and onDestroy guard against it being null.
        DaggerPersonalComponent.builder().initialize(appComponent).build().inject(this);
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.setView((LoadingView) null);
            presenter.setContext(null);
        }
        super.onDestroy();
    }

    @Override
    public void onClickEffective(View v) {
        switch (v.getId()) {
            // left_ll is the toolbar's left button registered in initView; it and the cancel text
            // both close without sending anything.
            case R.id.left_ll:
            case R.id.cancel_tv:
                this.finish();
                break;
            case R.id.setting_btn://点击设置PIN码按钮
                submitPin();
                break;
        }
    }

    @Override
    public void showSuccessAndClose() {
        // Posting comes first, so listeners receive the type even though the activity finishes
        // right after the tip is shown.
        EventBusManager.getInstance().post(new NumberHolder(type));
        if (tipPopupWindow == null) {
            tipPopupWindow = new TipPopupWindow(this, new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    finish();
                }
            });
        }
        tipPopupWindow.showTip(rootView, R.string.action_success_text);
        finish();
    }

    private void submitPin() {
        // Checks run in a fixed order and the first failure shows its own toast and stops. The
        // order is: first entry empty, first entry shorter than 4, second entry empty, second
        // entry shorter than 4, entries differ. For example, "1234" and "1243" pass the length
        // checks and reach the mismatch toast. Only the encrypted PIN and the user id leave the
        // activity.
        if (pinCode == null || pinCode.equals("")) {
            ToastUtil.showToast(R.string.pin_err_text);
        } else {
            if (pinCode.length() < 4) {
                ToastUtil.showToast(R.string.pin_err2_text);
            } else {
                if (rePinCode == null || rePinCode.equals("")) {
                    ToastUtil.showToast(R.string.pin_err3_text);
                } else {
                    if (rePinCode.length() < 4) {
                        ToastUtil.showToast(R.string.pin_err4_text);
                    } else {
                        if (!pinCode.equals(rePinCode)) {
                            ToastUtil.showToast(R.string.pin_err5_text);
                        } else {
                            presenter.showNotice(TTApplication.getInstance().getLoginUserId(), EncryptUtils.encrypt(pinCode));
                        }
                    }
                }
            }
        }
    }
}
