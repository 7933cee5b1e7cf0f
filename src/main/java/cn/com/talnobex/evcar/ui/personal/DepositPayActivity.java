/*
 * Shows a payment screen for the bill carried in the launching Intent, lets the user pick a
 * payment channel from a list, and hands the bill to the injected presenter, which answers through
 * the PayView callbacks below. A pay tap goes through a permission request to submitPayment, which
 * disables the button and calls presenter.pay. The presenter then calls payWithAlipay,
 * payWithWechat or enablePayButton. payChannel and payType are shared state: the list listener and
 * the intent set them, and submitPayment and the result popup read them.
 */
package cn.com.talnobex.evcar.ui.personal;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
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
import cn.com.talnobex.evcar.contract.PayView;
import cn.com.talnobex.evcar.component.AppComponent;
import cn.com.talnobex.evcar.component.DaggerPersonalComponent;
import cn.com.talnobex.evcar.event.BillEvent;
import cn.com.talnobex.evcar.event.DepositPaidEvent;
import cn.com.talnobex.evcar.event.OrgChangedEvent;
import cn.com.talnobex.evcar.event.PayPaidEvent;
import cn.com.talnobex.evcar.network.EventBusManager;
import cn.com.talnobex.evcar.network.response.entity.PayType;
import cn.com.talnobex.evcar.network.response.entity.TravelBillInfo;
import cn.com.talnobex.evcar.network.response.entity.UnionPayOrder;
import cn.com.talnobex.evcar.network.response.entity.WechatPayOrder;
import cn.com.talnobex.evcar.presenter.DepositPresenter;
import cn.com.talnobex.evcar.ui.BaseIIActivity;
import cn.com.talnobex.evcar.ui.NavigationHelper;
import cn.com.talnobex.evcar.ui.view.TTToolbar;
import cn.com.talnobex.evcar.ui.view.dialog.TipPopupWindow;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import cn.com.talnobex.evcharge.util.ServerConfig;
import cn.com.talnobex.evcharge.util.PayResult;
import cn.com.talnobex.evcharge.util.PermissionCallback;
import cn.com.talnobex.evcharge.util.PermissionHelper;
import cn.com.talnobex.evcharge.util.ToastUtil;
import cn.com.talnobex.evcharge.util.CommonUtils;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class DepositPayActivity extends BaseIIActivity<DepositPresenter> implements PayView {
    private static final String TAG = DepositPayActivity.class.getSimpleName();
    @BindView(R.id.top_bar)
    TTToolbar topBar;
    @BindView(R.id.pay_btn)
    Button payBtn;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.root_view)
    LinearLayout rootView;
    @BindView(R.id.amount_tv)
    TextView amountTv;
    Unbinder unbinder;
    private PayTypeAdapter adapter;

    /**
     * Starts as alipay while initView highlights list position 0; the item listener replaces it
     * with the chosen PayType's value.
     */
    private String payChannel = "alipay";
    private TravelBillInfo billInfo;
    private TipPopupWindow tipPopup;
    /**
     * Overwritten from the payType extra; Bundle.getInt yields 0 when the key is absent, which
     * falls to the deposit branches. 1 and 2 pick the toolbar title, the popup text and the event
     * posted on dismiss, and the value is also passed to presenter.pay.
     */
    private int payType = 1;
    private String pendingOrderNo;


    private BillEvent event = null;
    /**
     * Replaced in handleEvent; only null or "0" leads to navigation there.
     */
    private String isSpecialLine = "100";

    public static WeakReference<DepositPayActivity> instance = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit_pay);
        // When injection supplied a presenter, it gets this activity as both view and context, so
        // its results arrive through the PayView methods of this class.
        if (presenter != null) {
            presenter.setView((PayView) this);
            presenter.setContext(this);
        }
        initView();
    }

    private void initView() {
        // Requires Intent extras holding a TravelBillInfo under travelBillInfo; its payment amount
        // is read at the end of this method.
        billInfo = (TravelBillInfo) getIntent().getExtras().getSerializable(
                "travelBillInfo");
        payType = getIntent().getExtras().getInt("payType");
        // Binding must follow setContentView in onCreate so the id lookups find the layout; topBar
        // is used on the next lines.
        unbinder = ButterKnife.bind(this);
        if (payType == 1)
            topBar.setTitle(R.string.pay_bill2_text);
        else if (payType == 2)
            topBar.setTitle(R.string.pay_bill_text);
        else
            topBar.setTitle(R.string.deposit_title_text);
        topBar.setLeftButton(R.drawable.ic_left, this);
        topBar.refreshButtons();

        // Clicks on the pay button reach onClickEffective; submitPayment removes this listener and
        // enablePayButton puts it back.
        CommonUtils.setClickListener(payBtn, this);
        List<PayType> list = Arrays.asList(PayType.values());
        adapter = new PayTypeAdapter(this, list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        adapter.setSelectedPosition(0);
        amountTv.setText(CommonUtils.formatAmount(billInfo.getPaymentAmount()));
    }

    @Override
    protected void onDestroy() {
        // The presenter's view and context are cleared before the views are unbound.
        if (presenter != null) {
            presenter.setView((PayView) null);
            presenter.setContext(null);
        }
        // Nulls the bound view fields; a second unbind throws IllegalStateException.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onClickEffective(View view) {
        switch (view.getId()) {
            case R.id.pay_btn:
                // Payment starts only when the callback reports granted; on denial nothing happens
                // and the button stays enabled.
                PermissionHelper.requestCallPhonePermission(this, new PermissionCallback() {
                    @Override
                    public void onResult(boolean granted) {
                        if (granted) {
                            submitPayment();
                        }
                    }
                }, R.string.open_phone_text);
                break;
            case R.id.left_ll:
                finish();
                break;
        }
    }

    @Override
    protected void initInjector(AppComponent appComponent) {
        DaggerPersonalComponent.builder().appComponent(appComponent).build().inject(this);

    }

    /**
     * Returns silently without a bill. Logs one analytics event per known channel, and unknown
     * channels log nothing. When offline it only shows a toast and leaves the button enabled;
     * otherwise it removes the button's listener so repeat taps cannot start a second payment
     * until enablePayButton runs.
     */
    private void submitPayment() {
        if (null == billInfo) {
            return;
        }

        if (payChannel.equals("alipay")) {
            MobclickAgent.onEvent(getApplicationContext(), "zhifubao");
        } else if (payChannel.equals("upacp")) {
            MobclickAgent.onEvent(getApplicationContext(), "uppay");
        } else if (payChannel.equals("wx")) {
            MobclickAgent.onEvent(getApplicationContext(), "weixin");
        } else if (payChannel.equals("bfb")) {
            MobclickAgent.onEvent(getApplicationContext(), "baidu");
        }

        if (!TTApplication.isNetworkAvailable()) {
            ToastUtil.showToast(R.string.network_disconnect_text);
        } else {
            CommonUtils.setClickListener(payBtn, null);
            presenter.pay(billInfo.getBillNo(), billInfo.getPaymentAmount(), payChannel, payType, billInfo.getContractId());
        }
    }

    /**
     * Keeps the highlighted row and payChannel in step; the next submitPayment sends the selected
     * PayType's value.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            adapter.setSelectedPosition(position);
            PayType type = (PayType) adapter.getItem(position);
            payChannel = type.getValue();
        }

    };

    /**
     * Called by the presenter and by handlePayResult to restore the listener removed in
     * submitPayment.
     */
    @Override
    public void enablePayButton() {
        CommonUtils.setClickListener(payBtn, this);
    }

    @Override
    public void onMessage(String msg) {
        if (msg != null && msg.equals("")) {

        }
    }

    @Override
    public void payWithAlipay(final String paySign) {
        // payV2 blocks until the payment UI returns, so it runs on a new thread rather than the UI
        // thread, and the result is handled on that same thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(DepositPayActivity.this);
                Map<String, String> result = alipay.payV2(paySign, true);// 调用支付接口，获取支付结果
                handlePayResult(result);
            }
        };
        new Thread(payRunnable).start();
    }

    /**
     * Maps the status: 9000 gives the success text and finishes, 4000 gives failure, 6001 gives
     * cancel, and any other status shows an empty toast. Because Looper.loop blocks until the
     * posted quit runs, the worker thread stays alive about 3.5 seconds after the result.
     */
    private void handlePayResult(Map<String, String> result) {
        // runs on the payment worker thread, which needs a Looper for toasts
        Looper.prepare();
        enablePayButton();
        PayResult payResult = new PayResult(result);
        payResult.getResult();
        String resultStatus = payResult.getResultStatus();

        String msg = "";
        if (TextUtils.equals(resultStatus, "9000")) {// 支付成功
            msg = "支付成功";
            finish();

        } else if (TextUtils.equals(resultStatus, "4000")) {
            msg = "支付失败";
        } else if (TextUtils.equals(resultStatus, "6001")) {
            msg = "支付取消";
        }
        ToastUtil.showToast(msg);
        // Quits this thread's looper once the toast has had time to show and hide.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Looper.myLooper().quit();
            }
        }, 3500);

        // Processes the queued toast. This call returns when the looper is quit above.
        Looper.loop();
    }

    /**
     * The app id copied into each PayReq; wxApi is created once per activity with the application
     * context and no app id.
     */
    private String wxAppId = ServerConfig.wxId;
    final IWXAPI wxApi = WXAPIFactory.createWXAPI(TTApplication.getInstance(), null);

    /**
     * Copies the server-built order fields into a PayReq and hands it to the WeChat API. The
     * activity finishes 2500 ms later on a Timer thread whatever the payment outcome, since this
     * method reads no result.
     */
    @Override
    public void payWithWechat(WechatPayOrder wechatPayOrder) {
        PayReq payReq = new PayReq();
        payReq.appId = wxAppId;
        payReq.partnerId = wechatPayOrder.getPartnerId();
        payReq.prepayId = wechatPayOrder.getPrepayId();
        payReq.packageValue = wechatPayOrder.getPackageValue();
        payReq.nonceStr = wechatPayOrder.getNonceStr();
        payReq.timeStamp = wechatPayOrder.getTimeStamp();
        payReq.sign = wechatPayOrder.getSign();
        payReq.extData = "2";
        wxApi.sendReq(payReq);

        TimerTask task = new TimerTask() {

            @Override
            public void run() {
                finish();
            }
        };
        new Timer().schedule(task, 2500);
    }

    /**
     * Presenter callback for a confirmed payment: toast, then close the screen.
     */
    @Override
    public void onPaySuccess() {
        ToastUtil.showToast(R.string.pay_success_text);
        finish();
    }


    @Override
    public void payWithUnionPay(UnionPayOrder order) {

    }

    /**
     * Reads isSpecialLine again from the extras. For null or "0": a BillEvent with data opens the
     * event screen with "0"; no BillEvent opens the default screen with "100"; a BillEvent whose
     * data is null does nothing. Either navigation also finishes this activity.
     */
    public void handleEvent() {
        Intent intent = getIntent();

        isSpecialLine = intent.getExtras().getString("isSpecialLine");

        if (null == isSpecialLine || isSpecialLine.equals("0")) {
            event = (BillEvent) intent.getExtras().getSerializable("event");
            if (intent != null) {
                event = (BillEvent) intent.getExtras().getSerializable("event");

            }
            if (event != null) {
                if (event.getData() != null) {
                    NavigationHelper.openWithEvent(activity, false, event, "0");
                    finish();
                }
            } else {
                NavigationHelper.openDefault(activity, false, null, "100");
                finish();
            }
        }
    }

    /**
     * The popup is built once and reused. Dismissing it posts DepositPaidEvent for payType 1,
     * PayPaidEvent for 2, or OrgChangedEvent with the bill's org id otherwise, then runs
     * handleEvent and finishes. Type 1 shows the signing text; all others show the payment text.
     */
    private void showResultPopup() {
        if (tipPopup == null) {
            tipPopup = new TipPopupWindow(this,
                    new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            if (payType == 1) {
                                EventBusManager.getInstance().post(
                                        new DepositPaidEvent());
                            } else if (payType == 2) {
                                EventBusManager.getInstance().post(
                                        new PayPaidEvent());
                            } else {
                                EventBusManager.getInstance().post(
                                        new OrgChangedEvent(billInfo.getOrgId()));
                            }
                            handleEvent();
                            finish();
                        }
                    });
        }
        if (payType == 1) {
            tipPopup.showTip(rootView, R.string.sign_successful_text);
        } else {
            tipPopup.showTip(rootView, R.string.pay_success_text);
        }
    }

    public void onPayComplete() {
    }
}
