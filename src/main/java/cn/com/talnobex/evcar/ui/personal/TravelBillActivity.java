/*
 * Shows the bill for a service order and drives its payment. The activity reads a ServiceOrder
 * from the launching intent and asks the injected PaymentPresenter2 to load data for it. When
 * showTravelBill delivers a TravelBillInfo, it fills two expandable panels and the amount summary.
 * Payment runs as a chain of OrderView callbacks: the pay button calls the presenter's
 * showAddress, and showOrder checks order status, bill status and the call-phone permission before
 * requestPay sends the request. showError then either opens a Ping++ payment or reports success,
 * and onActivityResult turns the Ping++ outcome into a toast or the success popup.
 */
package cn.com.talnobex.evcar.ui.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.adapter.PayAdapter;
import cn.com.talnobex.evcar.component.AppComponent;
import cn.com.talnobex.evcar.component.DaggerPersonalComponent;
import cn.com.talnobex.evcar.event.PaySuccessEvent;
import cn.com.talnobex.evcar.presenter.PaymentPresenter2;
import cn.com.talnobex.evcar.view.OrderView;
import cn.com.talnobex.evcar.network.EventBusManager;
import cn.com.talnobex.evcar.network.response.entity.PayType;
import cn.com.talnobex.evcar.network.response.entity.ServiceOrder;
import cn.com.talnobex.evcar.network.response.entity.TravelBillInfo;
import cn.com.talnobex.evcar.network.response.entity.TravelBillLine;
import cn.com.talnobex.evcar.ui.BaseIIActivity;
import cn.com.talnobex.evcar.ui.Navigator;
import cn.com.talnobex.evcar.ui.view.TTToolbar;
import cn.com.talnobex.evcar.ui.view.TravelBillLayout;
import cn.com.talnobex.evcar.ui.view.dialog.BottomPopupWindow;
import cn.com.talnobex.evcar.ui.view.dialog.TipPopupWindow;

import cn.com.talnobex.evcharge.util.CommonUtils;
import cn.com.talnobex.evcharge.util.LogUtil;
import cn.com.talnobex.evcharge.util.PermissionCallback;
import cn.com.talnobex.evcharge.util.PermissionHelper;
import cn.com.talnobex.evcharge.util.ToastUtil;

import com.pingplusplus.android.Pingpp;

import java.util.Arrays;
import java.util.List;

/**
 * 账单界面
 */
public class TravelBillActivity extends BaseIIActivity<PaymentPresenter2> implements OrderView {
    @BindView(R.id.top_bar)
    TTToolbar topBar;
    @BindView(R.id.pay_btn)
    Button payBtn;
    @BindView(R.id.pay_tv)
    TextView payTv;
    @BindView(R.id.discount_amount_tv)
    TextView discountAmountTv;
    @BindView(R.id.pay_ll)
    LinearLayout payLl;

    @BindView(R.id.total_amount_tv)
    TextView totalAmountTv;
    @BindView(R.id.take_tv)
    TextView takeTv;
    @BindView(R.id.qty_tv)
    TextView qtyTv;
    @BindView(R.id.info_ll)
    LinearLayout infoLl;
    @BindView(R.id.contract_tv)
    TextView contractTv;
    @BindView(R.id.contract_info_ll)
    LinearLayout contractInfoLl;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.recharge_type_tv)
    TextView rechargeTypeTv;
    @BindView(R.id.recharge_type_iv)
    ImageView rechargeTypeIv;
    @BindView(R.id.pay_rl)
    RelativeLayout payRl;
    @BindView(R.id.bill_info_tv)
    TextView billInfoTv;
    @BindView(R.id.bill_info_tip_iv)
    ImageView billInfoTipIv;
    @BindView(R.id.bill_info_ll)
    LinearLayout billInfoLl;
    @BindView(R.id.bill_info_content_ll)
    LinearLayout billInfoContentLl;

    @BindView(R.id.travel_bill_tv)
    TextView travelBillTv;
    @BindView(R.id.travel_tip_iv)
    ImageView travelTipIv;
    @BindView(R.id.travel_bill_ll)
    LinearLayout travelBillLl;
    @BindView(R.id.travel_bill_content_ll)
    LinearLayout travelBillContentLl;

    /**
     * Expand flags for the contract and bill panels. True means the summary row (contractInfoLl or
     * infoLl) is shown and the detailed rows are hidden. Only the two toggle methods flip them, so
     * calling setRefreshing or showCancelable directly leaves them unchanged.
     */
    boolean contractExpanded = false;
    boolean billInfoExpanded = false;

    /**
     * Set by bindBill. While it is null, requestPay sends nothing and both fill methods skip their
     * bill rows.
     */
    private TravelBillInfo travelBillInfo;
    /**
     * Starts as the intent extra and is replaced by each order passed to showOrder.
     */
    private ServiceOrder serviceOrder;

    private PayAdapter payAdapter;
    /**
     * Holds the value of the PayType picked in the popup and stays "alipay" until the user picks
     * one. requestPay sends it to the presenter, and onActivityResult reads it to choose the
     * message for an "invalid" result.
     */
    private String payType = "alipay";// 支付方式，用于Ping++的回调
    /**
     * Sent unchanged as the payment mode on every request; nothing in this class changes it.
     */
    private int paymentMode = 2;

    /**
     * Both popups are created on first use and reused afterwards, so their listeners are attached
     * only once.
     */
    private BottomPopupWindow payTypePopup;
    private TipPopupWindow tipPopup;

    Unbinder unbinder;

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding must follow setContentView because Butter Knife looks the views up in the
        // inflated layout. The returned Unbinder is released in onDestroy.
        setContentView(R.layout.activity_travel_bill);
        unbinder = ButterKnife.bind(this);

        // The presenter gets this activity as view and context before initView, which already
        // calls the presenter.
        if (null != presenter) {
            presenter.setView(this);
            presenter.setContext(this);
        }

        initView();
    }

    private void initView() {
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.textColorBlue11));
        }

        // The launching intent must carry a ServiceOrder under "serviceOrder"; its id is read at
        // the end of this method without a null check.
        Bundle bundle = getIntent().getExtras();
        serviceOrder = (ServiceOrder) bundle.getSerializable("serviceOrder");

        topBar.setTitle(R.string.pay_bill_text);
        topBar.setLeftIcon(R.drawable.ic_arrow_left_wire, this);
        topBar.applyStyle();
        topBar.getTitleTv().setTextColor(ContextCompat.getColor(activity, R.color.textColorWhiteC1));
        topBar.getTopBarLl().setBackgroundResource(R.color.textColorBlue11);

        // Both summary rows start hidden, which matches both expand flags starting as false.
        infoLl.setVisibility(View.GONE);
        contractInfoLl.setVisibility(View.GONE);

        // The two panel headers get plain listeners, so their taps toggle the panels directly
        // without passing through onClickEffective.
        billInfoLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleBillInfo();
            }
        });

        travelBillLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleContractInfo();
            }
        });

        // Pay button and pay-type row are registered through CommonUtils with this. requestPay
        // later passes null for the button to detach it, and enablePayButton restores it.
        CommonUtils.setOnClickListener(payBtn, this);
        CommonUtils.setOnClickListener(payRl, this);

        // Starts loading for this order's id through the presenter's showRemark.
        presenter.showRemark(serviceOrder.getServiceOrderId());
    }

    @Override
    public void onClickEffective(View v) {
        switch (v.getId()) {
            case R.id.pay_btn:
                // Tapping pay does not pay directly. requestPay, which sends the payment request,
                // is only reached from showOrder.
                presenter.showAddress(serviceOrder.getServiceOrderId());
                break;
            case R.id.left_ll:
                finish();
                break;
            case R.id.pay_rl:
                showPayTypePopup();
                break;
            case R.id.travel_bill_ll:
                toggleContractInfo();
                break;
            case R.id.bill_info_ll:
                toggleBillInfo();
                break;
        }
    }

    @Override
    protected void initInjector(AppComponent appComponent) {
        // Builds the personal component on top of the app-wide AppComponent and injects this
        // activity's fields.
        DaggerPersonalComponent.builder()
                .initialize(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached first so it keeps no reference to this activity. Only then are
        // the bound views cleared.
        if (null != presenter) {
            presenter.setView(null);
            presenter.setContext(null);
        }

        unbinder.unbind();

        super.onDestroy();
    }

    @Override
    public void handleItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void showOrder(ServiceOrder order) {
        serviceOrder = order;
        // Payment starts only when the order status is 5 and the bill status is 0 or 2. For
        // example, status 5 with bill status 1 just stores the order. The call-phone permission
        // must be granted before requestPay runs; a refusal sends nothing.
        if (order.getOrderStatus() == 5
                && (order.getBillStatus() == 0 || order.getBillStatus() == 2)) {
            PermissionHelper.requestCallPhonePermission(this, new PermissionCallback() {
                @Override
                public void onResult(boolean result) {
                    if (result) {
                        requestPay();
                    }
                }
            }, R.string.open_phone_text);
        }
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void showTravelBill(TravelBillInfo billInfo) {
        bindBill(billInfo);
    }

    /**
     * 支付方式
     */
    private void showPayTypePopup() {
        // The first call builds a popup half the screen high that lists every PayType. Later calls
        // only refresh the adapter, so the selection index set by an earlier pick is redrawn.
        if (payTypePopup == null) {
            payTypePopup = new BottomPopupWindow(this, LayoutParams.MATCH_PARENT, screenHeight / 2, R.string.pay_type_text);
            List<PayType> data = Arrays.asList(PayType.values());
            payAdapter = new PayAdapter(this, data);
            payTypePopup.bindAdapter(payAdapter);
            payTypePopup.setItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The local payType shadows the field, so the field is written through
                    // TravelBillActivity.this. A pick records the value, updates the pay-type row,
                    // marks the item and toggles the popup shut.
                    PayType payType = (PayType) payAdapter.getItem(position);
                    TravelBillActivity.this.payType = payType.getValue();
                    rechargeTypeTv.setText(payType.getResName());
                    rechargeTypeIv.setImageResource(payType.getResIcon());

                    payAdapter.setSelectedIndex(position);
                    payTypePopup.toggle(rootView);
                }
            });
        } else {
            payAdapter.notifyDataSetChanged();
        }

        // Same toggle the item listener uses; here it opens the popup after a tap on the pay-type
        // row.
        payTypePopup.toggle(rootView);
    }

    @Override
    public void enablePayButton() {
        CommonUtils.setOnClickListener(payBtn, this);
    }

    @Override
    public void showError(String error) {
        // A non-empty string is passed to Pingpp.createPayment as the charge, which starts the
        // Ping++ payment flow; its outcome returns in onActivityResult. Null or "" goes straight
        // to the success popup.
        if (error != null && !error.equals("")) {
            Pingpp.createPayment(this, error);
        } else {
            showPaySuccess();
        }
    }

    /**
     * Builds the success popup lazily. Dismissing it posts PaySuccessEvent, opens the home map
     * screen and finishes this activity, in that order.
     */
    private void showPaySuccess() {
        if (tipPopup == null) {
            tipPopup = new TipPopupWindow(this, new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    EventBusManager.getInstance().post(new PaySuccessEvent());
                    Navigator.startHomeMapActivity(activity, false, null, "100");
                    finish();
                }
            });
        }

        tipPopup.showTip(rootView, R.string.pay_success_text);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs for every result, whatever the request code, so the pay button detached in
        // requestPay is always re-attached.
        enablePayButton();

        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                // pay_result selects the branch below, while error_msg and extra_msg are only
                // logged.
                String result = data.getExtras().getString("pay_result");
                String errorMsg = data.getExtras().getString("error_msg");
                String extraMsg = data.getExtras().getString("extra_msg");
                LogUtil.d("tag", "charge result:" + result + "@" + errorMsg + extraMsg);

                if (result.equals("success")) {
                    showPaySuccess();
                } else {
                    // Known result codes are swapped for localized text; any other value is shown
                    // as it is.
                    if (result.equals("fail")) {
                        result = getString(R.string.pay_fail_text);
                    } else if (result.equals("cancel")) {
                        result = getString(R.string.pay_cancel_text);
                    } else if (result.equals("invalid")) {
                        // For "invalid" the text depends on the chosen pay type:
                        // install_union_plugin_text for "upacp", install_weixin_text for "wx", and
                        // invalid_pay_text otherwise.
                        if (payType.equals("upacp")) {
                            result = getString(R.string.install_union_plugin_text);
                        } else if (payType.equals("wx")) {
                            result = getString(R.string.install_weixin_text);
                        } else {
                            result = getString(R.string.invalid_pay_text);
                        }
                    }
                    ToastUtil.show(result);
                }

            } else if (resultCode == Activity.RESULT_CANCELED) {
                ToastUtil.showRes(R.string.pay_cancel_text);
            } else {
                // Any result code other than OK or CANCELED shows the invalid-certificate text.
                ToastUtil.showRes(R.string.invalid_certificate_text);
            }
        }
    }

    /**
     * Flips the contract panel. From collapsed it calls setRefreshing(true), which hides the
     * detailed rows and shows the summary row with an up arrow; from expanded it calls
     * setRefreshing(false) to restore them. The flag flips after the view change, so successive
     * taps alternate.
     */
    private void toggleContractInfo() {
        if (!contractExpanded) {
            setRefreshing(true);
        } else {
            setRefreshing(false);
        }
        contractExpanded = !contractExpanded;
    }

    /**
     * Same pattern as toggleContractInfo, applied to the bill panel through showCancelable.
     */
    private void toggleBillInfo() {
        if (!billInfoExpanded) {
            showCancelable(true);
        } else {
            showCancelable(false);
        }
        billInfoExpanded = !billInfoExpanded;
    }

    /**
     * Rebuilds the bill panel from scratch, so repeated calls never duplicate rows. Rows appear in
     * this order: vehicle (only when the order has one), return station, take station, order time,
     * take time, and one quantity row per bill line with valuation rule 0 and item type 1.
     */
    private void fillBillInfo() {
        if (billInfoExpanded) {
            billInfoTipIv.setImageResource(R.drawable.ic_arow_up);
        } else {
            billInfoTipIv.setImageResource(R.drawable.ic_arow_down);
        }

        billInfoTv.setText(R.string.bill_info_text);

        billInfoContentLl.removeAllViews();

        if (serviceOrder != null) {
            if (serviceOrder.getVehicle() != null) {
                // The plate number plus a slash forms the value, and the vehicle type is passed in
                // the unit slot.
                addRowWithUnit(activity.getString(R.string.car_info_text), CommonUtils.safeString(serviceOrder.getVehicle().getPlateNumber()) + "/",
                        CommonUtils.safeString(serviceOrder.getVehicle().getVehicleType()), false, billInfoContentLl);
            }

            addRow(activity.getString(R.string.return_car2_text), CommonUtils.safeString(serviceOrder.getDestinationStation().getStationName()), false, billInfoContentLl);
            addRow(activity.getString(R.string.take_car2_text), CommonUtils.safeString(serviceOrder.getOriginalStation().getStationName()), false, billInfoContentLl);
        }

        if (travelBillInfo != null) {
            addRow(activity.getString(R.string.service_item_type6), CommonUtils.formatNumber(travelBillInfo.getOrderTime()) + activity.getString(R.string.contract_unit4_text), false, billInfoContentLl);
            addRow(activity.getString(R.string.service_item_type3), CommonUtils.formatNumber(travelBillInfo.getTakeTime()) + activity.getString(R.string.contract_unit4_text), false, billInfoContentLl);

            for (TravelBillLine travelBillLine : travelBillInfo.getTravelBillLine()) {
                if (travelBillLine.getValuationRule() == 0 && travelBillLine.getServiceItemType() == 1) {
                    addRow(activity.getString(R.string.service_item_type2), CommonUtils.formatNumber(travelBillLine.getQty()) + activity.getString(R.string.contract_unit4_text),
                            false, billInfoContentLl);
                }
            }
        }
    }

    /**
     * Clears and refills the contract panel only when a bill is present; otherwise the old rows
     * stay. The first row is the contract name, which falls back to unused_contract_text when null
     * or empty.
     */
    private void fillContractInfo() {
        if (contractExpanded) {
            travelTipIv.setImageResource(R.drawable.ic_arow_up);
        } else {
            travelTipIv.setImageResource(R.drawable.ic_arow_down);
        }

        travelBillTv.setText(R.string.contract_info_text);

        if (travelBillInfo != null) {
            travelBillContentLl.removeAllViews();
            String contractName = (travelBillInfo.getContractName() == null || travelBillInfo.getContractName().equals("")) ?
                    activity.getString(R.string.unused_contract_text) : travelBillInfo.getContractName();

            addRow(activity.getString(R.string.service_shop3_text), contractName, false, travelBillContentLl);

            // Rows depend on the valuation rule. Rule 0 with item type 1 adds a bold quantity row
            // and a unit-price row, and item type 3 does the same in kilometres. Every rule-0 line
            // then adds a total row, and rules 1, 2 and 3 add only a total row under their own
            // label. For example, a rule-0, type-3 line gives three rows, a rule-2 line one, and a
            // rule-4 line none.
            for (TravelBillLine travelBillLine : travelBillInfo.getTravelBillLine()) {
                if (travelBillLine.getValuationRule() == 0) {
                    if (travelBillLine.getServiceItemType() == 1) {
                        addRow(activity.getString(R.string.service_item_type2), CommonUtils.formatNumber(travelBillLine.getQty()) + activity.getString(R.string.contract_unit4_text),
                                true, travelBillContentLl);
                        // contract_unit_text is a format string filled with the formatted unit
                        // price, and the unit is appended after it.
                        addRow(activity.getString(R.string.pay_unit_text), String.format(activity.getString(R.string.contract_unit_text), CommonUtils.formatNumber(travelBillLine.getUnitPrice()))
                                        + activity.getString(R.string.contract_unit4_text),
                                false, travelBillContentLl);
                    } else if (travelBillLine.getServiceItemType() == 3) {
                        addRow(activity.getString(R.string.service_item_type5), CommonUtils.formatNumber(travelBillLine.getQty()) + activity.getString(R.string.kilometer_text),
                                true, travelBillContentLl);
                        addRow(activity.getString(R.string.pay_unit_text), String.format(activity.getString(R.string.contract_unit_text), CommonUtils.formatNumber(travelBillLine.getUnitPrice()))
                                        + activity.getString(R.string.kilometer_text),
                                false, travelBillContentLl);
                    }
                    addRow(activity.getString(R.string.pay_total_text), CommonUtils.formatNumber(travelBillLine.getTotalAmountLine()) + activity.getString(R.string.total_amount3_text),
                            false, travelBillContentLl);
                } else if (travelBillLine.getValuationRule() == 1) {
                    addRow(activity.getString(R.string.valuation_rule1), CommonUtils.formatNumber(travelBillLine.getTotalAmountLine()) + activity.getString(R.string.total_amount3_text),
                            false, travelBillContentLl);
                } else if (travelBillLine.getValuationRule() == 2) {
                    addRow(activity.getString(R.string.valuation_rule2), CommonUtils.formatNumber(travelBillLine.getTotalAmountLine()) + activity.getString(R.string.total_amount3_text),
                            false, travelBillContentLl);
                } else if (travelBillLine.getValuationRule() == 3) {
                    addRow(activity.getString(R.string.valuation_rule3), CommonUtils.formatNumber(travelBillLine.getTotalAmountLine()) + activity.getString(R.string.total_amount3_text),
                            false, travelBillContentLl);
                }
            }
        }
    }

    /**
     * Appends one TravelBillLayout row to the given container; needBold is true only for the
     * quantity rows.
     */
    private void addRow(String name, String info, boolean needBold, LinearLayout bill_info_content_ll) {
        TravelBillLayout travelBillLayout = new TravelBillLayout(activity, name, info, needBold);
        bill_info_content_ll.addView(travelBillLayout);
    }

    /**
     * Same as addRow, but passes a separate unit string to TravelBillLayout.
     */
    private void addRowWithUnit(String name, String info, String unit, boolean needBold, LinearLayout bill_info_content_ll) {
        TravelBillLayout travelBillLayout = new TravelBillLayout(activity, name, info, unit, needBold);
        bill_info_content_ll.addView(travelBillLayout);
    }

    @Override
    public void showCancelable(boolean cancelable) {
        if (cancelable) {
            billInfoContentLl.setVisibility(View.GONE);
            billInfoTipIv.setImageResource(R.drawable.ic_arow_up);
            infoLl.setVisibility(View.VISIBLE);
        } else {
            billInfoContentLl.setVisibility(View.VISIBLE);
            billInfoTipIv.setImageResource(R.drawable.ic_arow_down);
            infoLl.setVisibility(View.GONE);
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            travelBillContentLl.setVisibility(View.GONE);
            travelTipIv.setImageResource(R.drawable.ic_arow_up);
            contractInfoLl.setVisibility(View.VISIBLE);
        } else {
            travelBillContentLl.setVisibility(View.VISIBLE);
            travelTipIv.setImageResource(R.drawable.ic_arow_down);
            contractInfoLl.setVisibility(View.GONE);
        }
    }

    private void bindBill(TravelBillInfo billInfo) {
        // A null bill is ignored. The field is set before the fill calls because both read
        // travelBillInfo, not this argument.
        if (billInfo != null) {
            travelBillInfo = billInfo;
            fillBillInfo();
            fillContractInfo();

            takeTv.setText(CommonUtils.formatNumber(billInfo.getTakeTime()) + activity.getString(R.string.contract_unit4_text));

            // Each matching line overwrites qtyTv, so the last rule-0, item-type-1 line wins. With
            // no such line, qtyTv keeps its previous text.
            for (TravelBillLine travelBillLine : billInfo.getTravelBillLine()) {
                if (travelBillLine.getValuationRule() == 0 && travelBillLine.getServiceItemType() == 1) {
                    qtyTv.setText(CommonUtils.formatNumber(travelBillLine.getQty()) + activity.getString(R.string.contract_unit4_text));
                }
            }

            if (billInfo.getContractName() != null && !billInfo.getContractName().equals("")) {
                contractTv.setText(billInfo.getContractName());
            } else {
                contractTv.setText(R.string.unused_contract_text);
            }

            payTv.setText(CommonUtils.formatAmount(this, billInfo.getPaymentAmount()));
            discountAmountTv.setText(CommonUtils.formatAmount(this, billInfo.getDiscountAmount()));
            totalAmountTv.setText(CommonUtils.formatAmount(this, billInfo.getTotalAmount()));
        }
    }

    /**
     * Sends nothing without a bound bill, and only shows a toast when the network is down. Bill
     * number, payment amount and contract id come from the bill, the pay type from the popup
     * choice, and the mode from the fixed field.
     */
    private void requestPay() {
        if (travelBillInfo != null) {
            if (!TTApplication.isNetworkAvailable()) {
                ToastUtil.showRes(R.string.network_disconnect_text);
            } else {
                // Detaches the pay button so a second tap cannot send a duplicate request.
                // onActivityResult re-attaches it through enablePayButton.
                CommonUtils.setOnClickListener(payBtn, null);
                presenter.showOrderDetail(travelBillInfo.getBillNo(), travelBillInfo.getPaymentAmount(), payType, paymentMode, travelBillInfo.getContractId());
            }
        }
    }
}
