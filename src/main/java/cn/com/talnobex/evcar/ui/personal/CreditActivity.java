/*
 * Screen where the logged-in user authorizes a credit check against a deposit setting passed in
 * the launching intent. onCreate binds the views, attaches this activity to the injected presenter
 * and runs initView, which reads the extras and calls the presenter's showSesameResult for this
 * user and authType. The view callbacks drive the rest: showAuthDetail fills the masked name and
 * card number and enables submit, and showError and showCodeResult each show a popup whose button
 * finishes the activity. Submitting sends a SesameCreditForm built from the deposit setting and
 * the stored detail. onDestroy detaches the presenter before unbinding the views.
 */
package cn.com.talnobex.evcar.ui.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.component.AppComponent;
import cn.com.talnobex.evcar.component.DaggerPersonalComponent;
import cn.com.talnobex.evcar.event.CodeHolder;
import cn.com.talnobex.evcar.network.EventBusManager;
import cn.com.talnobex.evcar.network.request.SesameCreditForm;
import cn.com.talnobex.evcar.network.response.entity.AuthDetail;
import cn.com.talnobex.evcar.network.response.entity.DepositSetting;
import cn.com.talnobex.evcar.presenter.SesameCreditPresenter;
import cn.com.talnobex.evcar.ui.BaseIIActivity;
import cn.com.talnobex.evcar.ui.view.TTToolbar;
import cn.com.talnobex.evcar.ui.view.dialog.StatePopupWindow;
import cn.com.talnobex.evcar.view.AuthDetailView;
import cn.com.talnobex.evcharge.util.CommonUtils;
import cn.com.talnobex.evcharge.util.ToastUtil;

public class CreditActivity extends BaseIIActivity<SesameCreditPresenter> implements AuthDetailView {

    @BindView(R.id.top_bar)
    TTToolbar topBar;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.name_edit)
    TextView nameEdit;
    @BindView(R.id.ide_edit)
    TextView ideEdit;
    @BindView(R.id.credit_tip_tv)
    TextView creditTipTv;
    @BindView(R.id.submit_btn)
    Button submitBtn;

    /**
     * Set only by showAuthDetail, and only to a non-null value; submit reads its name and card
     * number, and submit is reachable only after that same call has enabled the button.
     */
    private AuthDetail authDetail;

    /**
     * Read from the intent extras in initView and passed to the presenter together with the user
     * id.
     */
    private String authType;
    /**
     * May be absent from the extras; initView then leaves the credit tip with its layout text.
     */
    private DepositSetting depositSetting;

    private static final String TAG = CreditActivity.class.getSimpleName();

    /**
     * successPopup is created on first use and then reused, while failPopup is rebuilt on every
     * showCodeResult call.
     */
    private StatePopupWindow successPopup;
    private StatePopupWindow failPopup;
    /**
     * Kept so onDestroy can release the view bindings.
     */
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit);

        // Binding must come before initView, which uses topBar, submitBtn and
        // creditTipTv.
        unbinder = ButterKnife.bind(this);

        // The presenter is attached as view and context before initView, because initView calls
        // presenter.showSesameResult straight away.
        if(null != presenter){
            presenter.setView(this);
            presenter.setContext(this);
        }
        initView();
    }


    private void initView() {
        // getExtras() must be non-null here: the launching intent has to carry the "authType"
        // string and may carry a serializable "depositSetting".
        authType = getIntent().getExtras().getString("authType");
        depositSetting = (DepositSetting) getIntent().getExtras().getSerializable("depositSetting");
        topBar.setTitle(R.string.credit_title_text);
        topBar.setLeftIcon(R.drawable.ic_left, this);
        topBar.applyStyle();
        CommonUtils.setClickListener(submitBtn, this);
        // Stays disabled until showAuthDetail receives a non-null detail, so submit never runs
        // with authDetail still null.
        submitBtn.setEnabled(false);
        presenter.showSesameResult(TTApplication.getInstance().getLoginUserId(), authType);
        if(null != depositSetting){
            // credit_tip2_text is a format string filled with the credit score from the deposit
            // setting.
            creditTipTv.setText(String.format(activity.getString(R.string.credit_tip2_text), depositSetting.getCreditScore()));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }


    /**
     * Clicks reach here from the submit button registered in initView and from the toolbar
     * registered through setLeftIcon; left_ll closes the screen.
     */
    @Override
    public void onClickEffective(View v) {
        switch (v.getId()) {
            case R.id.submit_btn:
                submit();
                break;
            case R.id.left_ll:
                finish();
                break;
            default:
                break;
        }
    }

    //芝麻信用授权认证
    private void submit() {
        // Connectivity is checked first so no form is sent offline; the user gets a toast and
        // nothing else happens.
        if (!TTApplication.isNetworkAvailable()) {
            ToastUtil.showToast(R.string.network_disconnect_text);
            return;
        }
        // The form combines the logged-in user id, the org id, service type and credit score from
        // depositSetting, and the real name and card number from authDetail; the unmasked values
        // go in, not the masked ones shown on screen.
        SesameCreditForm form = new SesameCreditForm();
        form.setUserId(TTApplication.getInstance().getLoginUserId());
        form.setOrgId(depositSetting.getOrgId());
        form.setServiceType(depositSetting.getServiceType());
        form.setRealName(authDetail.getRealName());
        form.setCardNum(authDetail.getCardNum());
        form.setCreditScore(depositSetting.getCreditScore());
        presenter.submitSesameCredit(form);
    }

    @Override
    protected void initInjector(AppComponent appComponent) {
        // Builds the personal component on top of the app component and injects this activity,
        // which supplies the presenter used in onCreate.
        DaggerPersonalComponent.builder().initialize(appComponent).build().inject(this);
    }

    @Override
    protected void onDestroy() {
        // Clearing the presenter's view and context first means it no longer holds this activity
        // once the views below are unbound.
        if(null != presenter){
            presenter.setView(null);
            presenter.setContext(null);
        }
        unbinder.unbind();
        super.onDestroy();
    }


    @Override
    public void showAuthDetail(AuthDetail authDetail) {
        // A null detail is ignored and the submit button stays disabled. The card number goes
        // through maskName and then maskCardNum before display.
        if(null != authDetail){
            this.authDetail = authDetail;
            nameEdit.setText(CommonUtils.maskName(authDetail.getRealName()));
            ideEdit.setText(CommonUtils.maskCardNum(CommonUtils.maskName(authDetail.getCardNum())));
            submitBtn.setEnabled(true);
        }
    }

    @Override
    public void showError(String error) {

        // The error argument is not shown; the call displays the complete icon with
        // credit_msg1_text and a done button.
        if(null == successPopup){
            successPopup = new StatePopupWindow(activity, R.layout.refund_deposit_success_dialog, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Subscribers get the org id of this deposit setting before the popup is
                    // dismissed and the screen closes.
                    EventBusManager.getInstance().post(new CodeHolder(depositSetting.getOrgId()));
                    successPopup.dismiss();
                    finish();
                }
            });
        }

        successPopup.showState(R.drawable.ic_complete,getString(R.string.credit_msg1_text),getString(R.string.done_text));
        successPopup.toggle(rootView);

    }

    @Override
    public void showCodeResult(String key, int resultCode) {

        // Code 3 uses the deposit_fail_dialog layout; every other code uses
        // refund_deposit_success_dialog. Either button dismisses the popup and finishes the
        // activity.
        if(resultCode==3){
            failPopup = new StatePopupWindow(activity, R.layout.deposit_fail_dialog, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    failPopup.dismiss();
                    finish();
                }
            });
        }else{
            failPopup = new StatePopupWindow(activity, R.layout.refund_deposit_success_dialog, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    failPopup.dismiss();
                    finish();
                }
            });
        }
        // Message choice: 3 gives credit_msg3_text, 2 gives credit_msg2_text, and any other code
        // shows key itself, so resultCode 1 displays whatever key string arrived.
        if(resultCode==3){
            failPopup.showState(R.drawable.ic_warn, getString(R.string.credit_msg3_text), getString(R.string.ok_4_btn_text));
        }else if(resultCode==2){
            failPopup.showState(R.drawable.ic_warn, getString(R.string.credit_msg2_text), getString(R.string.ok_4_btn_text));
        }else{
            failPopup.showState(R.drawable.ic_warn, key, getString(R.string.ok_4_btn_text));
        }
        failPopup.toggle(rootView);
    }

}
