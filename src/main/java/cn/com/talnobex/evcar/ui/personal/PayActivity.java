/*
 * Pays a travel bill, signing payment or deposit, with the mode chosen by the "payType" extra. It
 * reads the bill and mode from the intent, shows the amount, and lists every PayType so the user
 * can pick a channel. The pay button requests phone permission and then startPayment disables the
 * button and asks the presenter for payment. The presenter answers through showMessage: a
 * non-empty message is passed to Ping++ as the charge, and an empty one goes straight to the
 * success tip. The Ping++ result comes back in onActivityResult. Dismissing the success tip posts
 * an event for the mode, may open the home screen, and finishes.
 */
package cn.com.talnobex.evcar.ui.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.adapter.PayTypeAdapter;
import cn.com.talnobex.evcar.component.AppComponent;
import cn.com.talnobex.evcar.component.DaggerPersonalComponent;
import cn.com.talnobex.evcar.event.BillPaidEvent;
import cn.com.talnobex.evcar.event.LabelHolder;
import cn.com.talnobex.evcar.event.SelStationEvent;
import cn.com.talnobex.evcar.event.SignSuccessEvent;
import cn.com.talnobex.evcar.network.EventBusManager;
import cn.com.talnobex.evcar.network.response.entity.PayType;
import cn.com.talnobex.evcar.network.response.entity.TravelBillInfo;
import cn.com.talnobex.evcar.presenter.PayPresenter;
import cn.com.talnobex.evcar.ui.BaseIIActivity;
import cn.com.talnobex.evcar.ui.Navigator;
import cn.com.talnobex.evcar.ui.view.TTToolbar;
import cn.com.talnobex.evcar.ui.view.dialog.TipPopupWindow;
import cn.com.talnobex.evcar.view.MessageView;
import cn.com.talnobex.evcharge.util.CommonUtils;
import cn.com.talnobex.evcharge.util.LogUtil;
import cn.com.talnobex.evcharge.util.PermissionCallback;
import cn.com.talnobex.evcharge.util.PermissionHelper;
import cn.com.talnobex.evcharge.util.ToastUtil;

import com.pingplusplus.android.Pingpp;
import com.pingplusplus.android.PingppLog;
import com.umeng.analytics.MobclickAgent;

import java.util.Arrays;
import java.util.List;

public class PayActivity extends BaseIIActivity<PayPresenter>
        implements MessageView {

    private static final String TAG = PayActivity.class.getSimpleName();
    @BindView(R.id.top_bar)
    TTToolbar topBar;
    @BindView(R.id.amount_tv)
    TextView amountTv;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.root_view)
    LinearLayout rootView;
    @BindView(R.id.pay_btn)
    Button payBtn;
    private PayTypeAdapter payTypeAdapter;

    private TravelBillInfo billInfo;
    /**
     * Starts as "alipay" and changes only on a list click. setSelectedPosition(0) in initViews
     * highlights the first row but does not update this field.
     */
    private String selectedChannel = "alipay";
    /**
     * Set from the intent. 1 and 2 pick their own titles, tip texts and dismiss events; any other
     * value uses the deposit branch.
     */
    private int payType = 1; //1是签约
    private String extraText;

    private SelStationEvent orderEvent;
    private String specialLine = "100";

    /**
     * Kept so that onDestroy can release the bindings.
     */
    Unbinder unbinder;
    private TipPopupWindow tipPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView runs inside initViews, after the intent extras are read.
        super.onCreate(savedInstanceState);

        // 绑定Presenter
        if (presenter != null) {
            presenter.setView(this);
            super.presenter.setContext(this);
        }

        initViews();
    }

    private void initViews() {
        // Requires non-null extras holding a "travelBillInfo" bill. A missing "payType" makes
        // getInt return 0, which selects the deposit title and the LabelHolder event on dismiss.
        billInfo = (TravelBillInfo) getIntent().getExtras().getSerializable("travelBillInfo");
        payType = getIntent().getExtras().getInt("payType");
        // Ping++ logging follows the app's debug mode.
        PingppLog.DEBUG = TTApplication.getInstance().isDebugMode();

        setContentView(R.layout.activity_pay);

        // Must come after setContentView, since binding looks views up in that layout.
        unbinder = ButterKnife.bind(this);
        if (payType == 1) {
            topBar.setTitle(R.string.pay_bill2_text);
        } else if (payType == 2) {
            topBar.setTitle(R.string.pay_bill_text);
        } else {
            topBar.setTitle(R.string.deposit_title_text);
        }

        topBar.setLeftIcon(R.drawable.ic_left, this);
        topBar.init();

        CommonUtils.setClickListener(payBtn, this);

        List<PayType> list = Arrays.asList(PayType.values());

        payTypeAdapter = new PayTypeAdapter(this, list);

        listView.setAdapter(payTypeAdapter);
        listView.setOnItemClickListener(itemClickListener);

        payTypeAdapter.setSelectedPosition(0);

        amountTv.setText(CommonUtils.formatMoney(Double.valueOf(billInfo.getPaymentAmount())));
    }

    /**
     * Both highlights the clicked row and switches the channel string sent to the presenter.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            payTypeAdapter.setSelectedPosition(position);
            PayType payType = (PayType) payTypeAdapter.getItem(position);
            selectedChannel = payType.getValue();
        }
    };

    @Override
    protected void onDestroy() {
        // 解绑Presenter
        if (presenter != null) {
            presenter.setView(null);
            super.presenter.setContext(null);
        }
        unbinder.unbind();
        super.onDestroy();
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
            case R.id.pay_btn:
                // Payment starts only when the phone permission is granted. A denial does nothing
                // further.
                PermissionHelper.requestCallPhonePermission(this, new PermissionCallback() {
                    @Override
                    public void onResult(boolean granted) {
                        if (granted) {
                            startPayment();
                        }
                    }
                }, R.string.open_phone_text);

                break;
            default:
                break;
        }
    }

    @Override
    protected void initInjector(AppComponent config) {
        DaggerPersonalComponent.builder()
                .initialize(config)
                .build().inject(this);

    }

    /**
     * Does nothing when billInfo is null. The analytics event name depends on the channel, and a
     * channel other than these four sends none. With no network a toast is shown and the pay
     * button stays active.
     */
    private void startPayment() {
        if (billInfo != null) {
            if (selectedChannel.equals("alipay")) {
                MobclickAgent.onEvent(getApplicationContext(), "zhifubao");
            } else if (selectedChannel.equals("upacp")) {
                MobclickAgent.onEvent(getApplicationContext(), "uppay");
            } else if (selectedChannel.equals("wx")) {
                MobclickAgent.onEvent(getApplicationContext(), "weixin");
            } else if (selectedChannel.equals("bfb")) {
                MobclickAgent.onEvent(getApplicationContext(), "baidu");
            }

            if (!TTApplication.isNetworkAvailable()) {
                ToastUtil.show(R.string.network_disconnect_text);
            } else {
                // Removing the listener stops repeated submits while the request runs;
                // enablePayButton puts it back.
                CommonUtils.setClickListener(payBtn, null);
                presenter.showPayment(billInfo.getBillNo(), billInfo.getPaymentAmount(), selectedChannel, payType, billInfo.getContractId());
            }
        }
    }

    /**
     * Puts back the click listener that startPayment removed. It is also called at the start of
     * onActivityResult.
     */
    @Override
    public void enablePayButton() {
        CommonUtils.setClickListener(payBtn, this);
    }

    @Override
    public void showMessage(String message) {
        // A non-empty message is treated as the charge data for Ping++. A null or empty one shows
        // the success tip without any client payment step.
        if (message != null && !message.equals("")) {
            Pingpp.createPayment(this, message);
        } else {
            showSuccessTip();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs for every request code, so the button is re-enabled even for results not handled
        // below.
        enablePayButton();
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                // On RESULT_OK the result intent must carry extras with "pay_result", or the
                // comparisons below fail.
                String result = data.getExtras().getString("pay_result");
                /* 处理返回值
                 * "success" - 支付成功
                 * "fail"    - 支付失败
                 * "cancel"  - 取消支付
                 * "invalid" - 支付插件未安装
                 */
                String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
                String extraMsg = data.getExtras().getString("extra_msg"); // 额外信息
                LogUtil.d("tag", "charge result:" + result + "@" + errorMsg + extraMsg);

                // "success" shows the tip. The other known results are replaced by localized
                // texts, and an unknown string is shown in the toast as it is.
                if (result.equals("success")) {
                    showSuccessTip();
                } else {
                    if (result.equals("fail")) {
                        result = getString(R.string.pay_fail_text);
                    } else if (result.equals("cancel")) {
                        result = getString(R.string.pay_cancel_text);
                    } else if (result.equals("invalid")) {
                        // For "invalid", the message depends on the channel. For example, "wx"
                        // yields install_weixin_text, while "alipay" yields invalid_pay_text.
                        if (selectedChannel.equals("upacp")) {
                            result = getString(R.string.install_union_plugin_text);
                        } else if (selectedChannel.equals("wx")) {
                            result = getString(R.string.install_weixin_text);
                        } else {
                            result = getString(R.string.invalid_pay_text);
                        }
                    }

                    ToastUtil.show(result);
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // Cancelled at the activity level gives the same text as a "cancel" result. Any
                // other result code shows invalid_certificate_text.
                ToastUtil.show(R.string.pay_cancel_text);
            } else {
                ToastUtil.show(R.string.invalid_certificate_text);
            }
        }
    }

    /**
     * Opens the home screen only when "isSpecialLine" is absent or "0" and the "event" extra has a
     * non-null NStation. For example, "1" or a missing event skips navigation, and the caller just
     * finishes.
     */
    private void openEventDetail() {

        Intent intent = getIntent();
        specialLine = intent.getExtras().getString("isSpecialLine");
        if (specialLine == null || specialLine.equals("0")) {
            if (intent != null) {
                orderEvent = (SelStationEvent) intent.getExtras().getSerializable("event");
            }
            if (orderEvent != null && orderEvent.getNStation() != null) {
                Navigator.startHomeActivity(activity, false, orderEvent,"0");
            }
        }
    }

    private void showSuccessTip() {
        // Created once and reused. The dismiss listener reads payType and billInfo when it fires,
        // and both stay fixed after initViews.
        if (tipPopup == null) {
            tipPopup = new TipPopupWindow(this, new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // The posted event matches the mode: signing, bill payment, or a LabelHolder
                    // built from the bill's org id.
                    if(payType == 1){
                        EventBusManager.getInstance().post(new SignSuccessEvent());
                    }else if(payType == 2){
                        EventBusManager.getInstance().post(new BillPaidEvent());
                    }else{
                        EventBusManager.getInstance().post(new LabelHolder(billInfo.getOrgId()));
                    }

                    // Navigation is started before finish so the home screen is launched from this
                    // still-live activity.
                    openEventDetail();
                    finish();
                }
            });
        }

        //签约
        if (payType == 1) {
            tipPopup.showTip(rootView, R.string.sign_successful_text);
        } else {
            tipPopup.showTip(rootView, R.string.pay_success_text);
        }
    }

}
