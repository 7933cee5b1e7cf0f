/*
 * Shows the details of one service order and, once available, its travel bill. onCreate binds the
 * views, attaches this screen to the injected presenter and calls initView, which reads the order,
 * the org area list and the selected index from the intent extras and asks the presenter for the
 * order by id. The TravelBillView callbacks showOrder and showTravelBill then fill the text fields
 * and rebuild two collapsible sections of rows. The submit button opens car selection, car
 * operation or travel bill screens depending on the order status and the work order status, and
 * the toolbar's right text opens a popup that sends a pair request. Two hidden flags hold the
 * collapsed state of the sections; onDestroy detaches the presenter and then unbinds the views.
 */
package cn.com.talnobex.evcar.ui.personal;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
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
import cn.com.talnobex.evcar.component.AppComponent;
import cn.com.talnobex.evcar.component.DaggerPersonalComponent;
import cn.com.talnobex.evcar.network.response.entity.OrgAreaInfo;
import cn.com.talnobex.evcar.network.response.entity.ServiceOrder;
import cn.com.talnobex.evcar.network.response.entity.TravelBillInfo;
import cn.com.talnobex.evcar.network.response.entity.TravelBillLine;
import cn.com.talnobex.evcar.presenter.ServiceOrderPresenter3;
import cn.com.talnobex.evcar.ui.BaseIIActivity;
import cn.com.talnobex.evcar.ui.Navigator;
import cn.com.talnobex.evcar.ui.view.TTToolbar;
import cn.com.talnobex.evcar.ui.view.TravelBillLayout;
import cn.com.talnobex.evcar.ui.view.dialog.TaskPopupWindow;
import cn.com.talnobex.evcar.ui.view.dialog.TipPopupWindow;
import cn.com.talnobex.evcar.view.TravelBillView;
import cn.com.talnobex.evcharge.util.CommonUtils;
import cn.com.talnobex.evcharge.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements TravelBillView so the presenter can push order data, bill data and section state into
 * this screen through the overridden callbacks below.
 */
public class OrderInfoActivity extends BaseIIActivity<ServiceOrderPresenter3> implements TravelBillView {

    private static final String TAG = OrderInfoActivity.class.getSimpleName();
    @BindView(R.id.info_ll)
    LinearLayout infoLl;
    @BindView(R.id.start_time_tv)
    TextView startTimeTv;
    @BindView(R.id.start_station_tv)
    TextView startStationTv;
    @BindView(R.id.start_station_addr_tv)
    TextView startStationAddrTv;
    @BindView(R.id.end_time_tv)
    TextView endTimeTv;
    @BindView(R.id.end_station_addr_tv)
    TextView endStationAddrTv;
    @BindView(R.id.end_station_tv)
    TextView endStationTv;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.order_create_time_tv)
    TextView orderCreateTimeTv;
    @BindView(R.id.order_status_tv)
    TextView orderStatusTv;
    @BindView(R.id.order_no_tv)
    TextView orderNoTv;
    @BindView(R.id.evaluate_status_tv)
    TextView evaluateStatusTv;
    @BindView(R.id.sub_btn)
    Button subBtn;
    @BindView(R.id.order_info_ll)
    LinearLayout orderInfoLl;
    @BindView(R.id.contract_tv)
    TextView contractTv;
    @BindView(R.id.qty_tv)
    TextView qtyTv;
    @BindView(R.id.take_tv)
    TextView takeTv;
    @BindView(R.id.total_amount_tv)
    TextView totalAmountTv;
    @BindView(R.id.discount_amount_tv)
    TextView discountAmountTv;
    @BindView(R.id.pay_tv)
    TextView payTv;
    @BindView(R.id.contract_info_ll)
    LinearLayout contractInfoLl;
    @BindView(R.id.bill_info_ll)
    LinearLayout billInfoLl;
    @BindView(R.id.pay_info_ll)
    LinearLayout payInfoLl;
    @BindView(R.id.top_bar)
    TTToolbar topBar;
    @BindView(R.id.travel_tip_iv)
    ImageView travelTipIv;
    @BindView(R.id.bill_info_tip_iv)
    ImageView billInfoTipIv;
    @BindView(R.id.travel_bill_tv)
    TextView travelBillTv;
    @BindView(R.id.travel_bill_ll)
    LinearLayout travelBillLl;
    @BindView(R.id.travel_bill_content_ll)
    LinearLayout travelBillContentLl;
    @BindView(R.id.bill_info_tv)
    TextView billInfoTv;
    @BindView(R.id.bill_info_content_ll)
    LinearLayout billInfoContentLl;
    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy; the bound view fields
     * are only usable between those two calls.
     */
    Unbinder unbinder;
    /**
     * Both start false, meaning both sections start expanded; the toggle methods flip them, and
     * the row builders read them to pick the arrow icon.
     */
    boolean travelBillHidden = false, billInfoHidden = false;

    /**
     * Set first from the intent extras and replaced on each showOrder; the click handler,
     * reloadOrder and the tip popup all read the id from whichever order is current.
     */
    private ServiceOrder serviceOrder;
    /**
     * Stays null until showTravelBill receives a non-null bill; addBillInfoViews adds bill rows
     * only after that.
     */
    private TravelBillInfo travelBillInfo;
    private TaskPopupWindow taskPopupWindow;
    private TipPopupWindow tipPopupWindow;
    /**
     * The list and the index below are never changed here; they are only forwarded to the car
     * selection and car operation screens.
     */
    private ArrayList<OrgAreaInfo> orgAreaInfoList;
    private int selectedOrgAreaIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_info);
        unbinder = ButterKnife.bind(this);
        if (presenter != null) {
            presenter.setView(this);
            presenter.setContext(this);
        }
        // Must run after ButterKnife.bind, because initView writes to the bound views straight
        // away.
        initView();

    }

    private void initView() {
        // Window.setStatusBarColor only exists from API level 21, so older devices keep the
        // theme's status bar colour.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.textColorBlue1));
        }
        // Expects the launching intent to carry extras under these keys; the selected index falls
        // back to 0 when the key is absent.
        serviceOrder = (ServiceOrder) getIntent().getExtras().getSerializable("serviceOrder");
        orgAreaInfoList = (ArrayList<OrgAreaInfo>) getIntent().getExtras().getSerializable("orgAreaInfoList");
        selectedOrgAreaIndex = getIntent().getExtras().getInt("selOrgAreaInfo", 0);

        topBar.setTitle(R.string.order2_text);
        topBar.getTopBarLl().setBackgroundResource(R.color.textColorBlue1);
        topBar.getTitleTv().setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        topBar.getTitleTv().setTextColor(ContextCompat.getColor(activity, R.color.textColorWhiteC1));
        topBar.getRightTv().setTextColor(ContextCompat.getColor(activity, R.color.textColorWhiteC1));

        topBar.setLeftIcon(R.drawable.ic_arrow_left_wire, this);
        // The right text stays hidden until showOrder decides, from the order status, whether a
        // cancel action is offered.
        topBar.hideRight();

        // The submit button's id is handled in the sub_btn case of onClickEffective.
        CommonUtils.setClickListener(subBtn, this);
        // Header clicks call the toggle methods directly, so the header cases in onClickEffective
        // are a second route to the same toggles.
        billInfoLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleBillInfo();
            }
        });

        travelBillLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleTravelBill();
            }
        });

        // Both summary layouts start hidden, which matches the expanded state held by the two
        // false flags; collapsing a section is what shows its summary.
        infoLl.setVisibility(View.GONE);
        contractInfoLl.setVisibility(View.GONE);

        // Requests the full order by id; the results come back through the TravelBillView
        // callbacks such as showOrder and showTravelBill.
        presenter.onSelect(serviceOrder.getServiceOrderId());
    }

    @Override
    protected boolean isEventBusEnabled() {
        // Opts this screen into the event bus handling of BaseIIActivity.
        return true;
    }

    /**
     * Handles the submit button, the toolbar's left icon and right text (both registered with this
     * activity) and the two section headers.
     */
    @Override
    public void onClickEffective(View v) {
        switch (v.getId()) {
            case R.id.sub_btn:
                // Mirrors the cases where showOrder makes the button visible: status 3 with work
                // order status 1 opens car selection and 2 opens car operation, while status 5
                // with bill status 0 or 2 opens the travel bill screen; every other combination
                // does nothing.
                if (serviceOrder.getOrderStatus() == 3) {
                    switch (serviceOrder.getOrderTravel().getWorkOrderStatus()) {
                        case 1:
                            Navigator.startCarSelActivity(activity, serviceOrder, orgAreaInfoList, selectedOrgAreaIndex);
                            break;
                        case 2:
                            Navigator.startCarOptActivity(this, serviceOrder, orgAreaInfoList, selectedOrgAreaIndex);
                            break;
                        default:
                            break;
                    }
                } else if (serviceOrder.getOrderStatus() == 5) {
                    if (serviceOrder.getBillStatus() == 0 || serviceOrder.getBillStatus() == 2) {
                        Navigator.startTravelBillActivity(activity, serviceOrder);
                    }
                }

                break;
            case R.id.left_ll:
                finish();
                break;
            case R.id.right_ll:
                // Reached only after showOrder has set the right text with this activity as its
                // listener, which happens for order statuses 1, 2 and status 3 with work order
                // status 1.
                showTaskPopup(serviceOrder);
                break;
            case R.id.travel_bill_ll:
                toggleTravelBill();
                break;
            case R.id.bill_info_ll:
                toggleBillInfo();
                break;
            default:
                break;
        }
    }

    /**
     * Collapses the section when it is expanded and expands it when it is collapsed. Trace: the
     * flag starts false, so the first click calls setRefreshing(true) and sets the flag true; the
     * second click calls setRefreshing(false) and clears it.
     */
    private void toggleTravelBill() {
        if (!travelBillHidden) {
            setRefreshing(true);
        } else {
            setRefreshing(false);
        }
        travelBillHidden = !travelBillHidden;
    }

    /**
     * Same flip as toggleTravelBill, but for the bill info section through showCancelable; the
     * first click collapses it.
     */
    private void toggleBillInfo() {
        if (!billInfoHidden) {
            showCancelable(true);
        } else {
            showCancelable(false);
        }
        billInfoHidden = !billInfoHidden;
    }

    @Override
    protected void initInjector(AppComponent appComponent) {
        // Builds the personal Dagger component on top of the application component and injects
        // this activity's dependencies into it.
        DaggerPersonalComponent.builder().appComponent(appComponent).build().inject(this);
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
    protected void onDestroy() {
        // Detaches the presenter before unbinding, so the presenter no longer holds this activity
        // once its views are released.
        if (presenter != null) {
            presenter.setView(null);
            presenter.setContext((Context) null);
        }
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void showOrder(ServiceOrder serviceOrder) {
        this.serviceOrder = serviceOrder;

        // The sample text is shown whenever a time is null or empty; otherwise the raw time goes
        // through CommonUtils.formatTime.
        String none = getString(R.string.sampleText);
        String tmp = serviceOrder.getLeaveTime() == null || serviceOrder.getLeaveTime().equals("") ? none :
                CommonUtils.formatTime(serviceOrder.getLeaveTime());
        startTimeTv.setText(tmp);

        // Station fields are written only when the station object exists; otherwise they keep
        // whatever text they already had.
        if (serviceOrder.getOriginalStation() != null) {
            startStationTv.setText(CommonUtils.safeString(serviceOrder.getOriginalStation()
                    .getStationName()));
            startStationAddrTv.setText(CommonUtils.safeString(serviceOrder.getOriginalStation()
                    .getAddress()));
        }

        none = getString(R.string.sampleText);
        tmp = serviceOrder.getArriveTime() == null || serviceOrder.getArriveTime().equals("") ?
                none :
                CommonUtils.formatTime(serviceOrder.getArriveTime());
        endTimeTv.setText(tmp);

        if (serviceOrder.getDestinationStation() != null) {
            endStationTv.setText(CommonUtils.safeString(serviceOrder.getDestinationStation()
                    .getStationName()));
            endStationAddrTv.setText(CommonUtils.safeString(serviceOrder.getDestinationStation()
                    .getAddress()));
        }

        none = getString(R.string.sampleText);
        tmp = serviceOrder.getOrderTime() == null || serviceOrder.getOrderTime().equals("") ?
                none :
                CommonUtils.formatTime(serviceOrder.getOrderTime());
        orderCreateTimeTv.setText(tmp);
        orderNoTv.setText(serviceOrder.getServiceOrderNo());

        // Each branch of the switch below assigns strId, so it is always set before being shown.
        int strId;

        // Both are reset to hidden before the switch, so only the branches that explicitly reveal
        // them leave them visible after a refresh.
        payInfoLl.setVisibility(View.GONE);
        subBtn.setVisibility(View.GONE);

        // Order status 1 and 2 offer cancel in the toolbar, 3 offers the use car button, 4, 6 and
        // 7 hide both actions, 5 shows the payment section, and any unknown status falls back to
        // the status 1 text.
        switch (serviceOrder.getOrderStatus()) {
            case 1:
                strId = R.string.order_status_1_text;
                topBar.setRightText(R.string.cancel2_btn_text, this);
                break;
            case 2:
                strId = R.string.order_status_2_text;
                subBtn.setVisibility(View.GONE);
                subBtn.setEnabled(false);
                subBtn.setText(R.string.out_of_time_text);
                topBar.setRightText(R.string.cancel2_btn_text, this);
                break;
            case 3:
                subBtn.setVisibility(View.VISIBLE);
                strId = R.string.order_status_3_text;
                subBtn.setEnabled(true);
                subBtn.setBackgroundResource(R.drawable.btn_green_selector);
                // Only status 3 reads getOrderTravel; work order status 1 keeps cancel available,
                // 2 hides it, and any other value hides the button as well.
                switch (serviceOrder.getOrderTravel().getWorkOrderStatus()) {
                    case 1:
                        topBar.setRightText(R.string.cancel2_btn_text, this);
                        subBtn.setText(R.string.use_car_text);
                        break;
                    case 2:
                        subBtn.setText(R.string.use_car_text);
                        topBar.hideRight();
                        break;
                    default:
                        subBtn.setVisibility(View.GONE);
                        topBar.hideRight();
                        break;
                }
                break;
            case 4:
                subBtn.setVisibility(View.GONE);
                topBar.hideRight();
                strId = R.string.order_status_4_text;
                break;
            case 5:
                // Status 5 is the only branch that makes a presenter call, and the only one that
                // reveals the payment section.
                presenter.onCancel(serviceOrder.getServiceOrderId());
                payInfoLl.setVisibility(View.VISIBLE);
                topBar.hideRight();
                // Bill status 0 and 2 show the button with the pay_status_0 label, 1 and 3 leave
                // it hidden, and an unknown bill status shows the order status 1 text.
                switch (serviceOrder.getBillStatus()) {
                    case 0:
                        subBtn.setVisibility(View.VISIBLE);
                        subBtn.setText(R.string.pay_status_0_text);
                        subBtn.setBackgroundResource(R.drawable.btn_green_selector);
                        subBtn.setEnabled(true);
                        subBtn.setText(R.string.pay_status_0_text);
                        strId = R.string.pay_status_0_text;
                        break;
                    case 1:
                        strId = R.string.pay_status_1_text;
                        break;
                    case 2:
                        strId = R.string.pay_status_2_text;
                        subBtn.setText(R.string.pay_status_0_text);
                        subBtn.setVisibility(View.VISIBLE);
                        subBtn.setBackgroundResource(R.drawable.btn_green_selector);
                        subBtn.setEnabled(true);
                        break;
                    case 3:
                        strId = R.string.pay_status_3_text;
                        break;
                    default:
                        strId = R.string.order_status_1_text;
                        break;
                }
                break;
            case 6:
                strId = R.string.order_status_6_text;
                subBtn.setVisibility(View.GONE);
                topBar.hideRight();
                break;
            case 7:
                subBtn.setVisibility(View.GONE);
                topBar.hideRight();
                strId = R.string.order_status_7_text;
                break;
            default:
                strId = R.string.order_status_1_text;
                break;
        }
        orderStatusTv.setText(strId);
    }


    @Override
    public void closeScreen() {
        // Finishes the screen when the presenter asks for it.
        finish();
    }

    @Override
    public void reloadOrder() {
        presenter.onSelect(serviceOrder.getServiceOrderId());
    }

    @Override
    public void handleItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void showTravelBill(TravelBillInfo travelBillInfo) {

        if (travelBillInfo == null) {//没有行程单就直接返回
            return;
        }
        this.travelBillInfo = travelBillInfo;
        //账单详情
        addBillInfoViews();

        //计费详情
        addTravelBillViews();

        takeTv.setText(CommonUtils.formatDecimal(travelBillInfo.getTakeTime()) + activity.getString(R.string.contract_unit4_text));
        List<TravelBillLine> travelBillLine = travelBillInfo.getTravelBillLine();
        // Every line with valuation rule 0 and service item type 1 overwrites qtyTv, so the last
        // matching line wins. For example, matching lines with qty 3 and then 5 leave 5 plus the
        // unit text.
        for (TravelBillLine line : travelBillLine) {
            if (line.getValuationRule() == 0 && line.getServiceItemType() == 1) {
                qtyTv.setText(CommonUtils.formatDecimal(line.getQty()) + activity.getString(R.string.contract_unit4_text));
            }
        }

        // A null or empty contract name shows the unused contract text instead.
        if (travelBillInfo.getContractName() == null || travelBillInfo.getContractName().equals("")) {
            contractTv.setText(R.string.unused_contract_text);
        } else {
            contractTv.setText(travelBillInfo.getContractName());
        }

        totalAmountTv.setText(CommonUtils.formatMoney(this, travelBillInfo
                .getTotalAmount()));

        discountAmountTv.setText(CommonUtils.formatMoney(this, travelBillInfo
                .getDiscountAmount()));

        payTv.setText(CommonUtils.formatMoney(this, travelBillInfo
                .getPaymentAmount()));
    }

    /**
     * Clears and rebuilds the bill info rows. It only changes the arrow icon to match
     * billInfoHidden and never changes the container's visibility.
     */
    private void addBillInfoViews() {
        if (billInfoHidden) {
            billInfoTipIv.setImageResource(R.drawable.ic_arow_up);

        } else {
            billInfoTipIv.setImageResource(R.drawable.ic_arow_down);
        }
        billInfoTv.setText(R.string.bill_info_text);

        billInfoContentLl.removeAllViews();
        // Rows appear in call order: vehicle, return station, take station, then order time, take
        // time and one quantity row per matching line. Each part is skipped when its object is
        // null.
        if (this.serviceOrder != null) {
            if (serviceOrder.getVehicle() != null) {
                // The plate number with a trailing slash is the content, and the vehicle type is
                // passed as the subtitle.
                addRowWithSubtitle(activity.getString(R.string.car_info_text),
                        CommonUtils.safeString(serviceOrder.getVehicle().getPlateNumber()) + "/", CommonUtils.safeString(serviceOrder.getVehicle().getVehicleType()), false, billInfoContentLl);
            }
            if (serviceOrder.getDestinationStation() != null) {
                addRow(activity.getString(R.string.return_car2_text),
                        CommonUtils.safeString(serviceOrder.getDestinationStation().getStationName()), false, billInfoContentLl);
            }
            if (serviceOrder.getOriginalStation() != null) {
                addRow(activity.getString(R.string.take_car2_text),
                        CommonUtils.safeString(serviceOrder.getOriginalStation().getStationName()), false, billInfoContentLl);
            }
        }
        if (travelBillInfo != null) {
            addRow(activity.getString(R.string.service_item_type6),
                    CommonUtils.formatDecimal(travelBillInfo.getOrderTime()) + activity.getString(R.string.contract_unit4_text), false, billInfoContentLl);
            addRow(activity.getString(R.string.service_item_type3),
                    CommonUtils.formatDecimal(travelBillInfo.getTakeTime()) + activity.getString(R.string.contract_unit4_text), false, billInfoContentLl);

            List<TravelBillLine> travelBillLine = travelBillInfo.getTravelBillLine();
            // Unlike qtyTv, every matching line adds its own row here, so two matching lines
            // produce two quantity rows.
            for (TravelBillLine line : travelBillLine) {
                if (line.getValuationRule() == 0 && line.getServiceItemType() == 1) {
                    addRow(activity.getString(R.string.service_item_type2),
                            CommonUtils.formatDecimal(line.getQty()) + activity.getString(R.string.contract_unit4_text), false, billInfoContentLl);
                }
            }
        }
    }

    /**
     * Rebuilds the travel bill rows from travelBillInfo. The container is cleared only when a bill
     * is present, so without one the existing rows stay.
     */
    private void addTravelBillViews() {
        if (travelBillHidden) {
            travelTipIv.setImageResource(R.drawable.ic_arow_up);
        } else {
            travelTipIv.setImageResource(R.drawable.ic_arow_down);
        }
        travelBillTv.setText(R.string.contract_info_text);

        if (travelBillInfo != null) {
            travelBillContentLl.removeAllViews();
            String contractName = travelBillInfo.getContractName() == null || travelBillInfo.getContractName().equals("")
                    ? activity.getString(R.string.unused_contract_text) :
                    travelBillInfo.getContractName();
            addRow(activity.getString(R.string.service_shop3_text), contractName, false, travelBillContentLl);

            List<TravelBillLine> travelBillLine = travelBillInfo.getTravelBillLine();
            // Valuation rule 0 adds detail rows for item type 1 (quantity and unit price) or item
            // type 3 (distance and price per kilometre), then always adds a line total. Rules 1 to
            // 3 each add one total row with their own label, and any other rule adds nothing.
            for (TravelBillLine line : travelBillLine) {
                if (line.getValuationRule() == 0) {
                    if (line.getServiceItemType() == 1) {
                        addRow(activity.getString(R.string.service_item_type2), CommonUtils.formatDecimal(line.getQty()) + activity.getString(R.string.contract_unit4_text), true, travelBillContentLl);

                        // The formatted unit price is substituted into the contract_unit_text
                        // pattern, and the time unit suffix is appended after formatting.
                        addRow(activity.getString(R.string.pay_unit_text), String.format
                                (activity.getString(R.string.contract_unit_text), CommonUtils.formatDecimal
                                        (line.getUnitPrice())) + activity.getString(R.string.contract_unit4_text), false, travelBillContentLl);
                    } else if (line.getServiceItemType() == 3) {
                        addRow(activity.getString(R.string.service_item_type5), CommonUtils.formatDecimal
                                (line.getQty()) + activity.getString(R.string.kilometer_text), true, travelBillContentLl);
                        addRow(activity.getString(R.string.pay_unit_text), String.format
                                (activity.getString(R.string.contract_unit_text), CommonUtils.formatDecimal
                                        (line.getUnitPrice())) + activity.getString(R.string.kilometer_text), false, travelBillContentLl);
                    }
                    // A rule 0, item type 1 line therefore yields three rows in this order: the
                    // header quantity row, the unit price row and this total row.
                    addRow(activity.getString(R.string.pay_total_text), CommonUtils.formatDecimal(line.getTotalAmountLine()) + activity.getString(R.string.total_amount3_text), false, travelBillContentLl);
                } else if (line.getValuationRule() == 1) {

                    addRow(activity.getString(R.string.valuation_rule1), CommonUtils.formatDecimal(line.getTotalAmountLine()) + activity.getString(R.string.total_amount3_text), false, travelBillContentLl);

                } else if (line.getValuationRule() == 2) {
                    addRow(activity.getString(R.string.valuation_rule2), CommonUtils.formatDecimal(line.getTotalAmountLine()) + activity.getString(R.string.total_amount3_text), false, travelBillContentLl);

                } else if (line.getValuationRule() == 3) {
                    addRow(activity.getString(R.string
                            .valuation_rule3), CommonUtils.formatDecimal(line.getTotalAmountLine
                            ()) + activity.getString(R.string.total_amount3_text), false, travelBillContentLl);

                }
            }
        }
    }

    /**
     * Appends one TravelBillLayout to the end of the target, so the display order is exactly the
     * order of the addRow calls.
     */
    private void addRow(String name, String content, boolean isHeader, LinearLayout targetLl) {
        TravelBillLayout layout = new TravelBillLayout(activity, name, content, isHeader);
        targetLl.addView(layout);
    }

    /**
     * Same as addRow, but passes an extra subtitle to the TravelBillLayout constructor.
     */
    private void addRowWithSubtitle(String name, String content, String subTitle, boolean isHeader, LinearLayout targetLl) {
        TravelBillLayout layout = new TravelBillLayout(activity, name, content, subTitle, isHeader);
        targetLl.addView(layout);
    }

    @Override
    public void showCancelable(boolean isHide) {
        LogUtil.log("refreshBillInfoLayout", "isHide------------" + isHide);
        if (isHide) {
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
    public void setRefreshing(boolean isHide) {
        LogUtil.log("refreshTravelBillLayout", "isHide------------" + isHide);
        if (isHide) {
            travelBillContentLl.setVisibility(View.GONE);
            travelTipIv.setImageResource(R.drawable.ic_arow_up);
            contractInfoLl.setVisibility(View.VISIBLE);
        } else {
            travelBillContentLl.setVisibility(View.VISIBLE);
            travelTipIv.setImageResource(R.drawable.ic_arow_down);
            contractInfoLl.setVisibility(View.GONE);
        }

    }

    @Override
    public void showEmpty() {
        if (tipPopupWindow == null) {
            tipPopupWindow = new TipPopupWindow(this,
                    new PopupWindow.OnDismissListener() {

                        @Override
                        public void onDismiss() {
                            presenter.onSelect(serviceOrder.getServiceOrderId());
                        }
                    });
        }
        tipPopupWindow.showTip(rootView, R.string.action_success_text);
    }

    private void showTaskPopup(final ServiceOrder serviceOrder) {
        // Built on first call and reused afterwards; toggle shows the popup over rootView or hides
        // it if it is already showing.
        if (taskPopupWindow == null) {
            taskPopupWindow = new TaskPopupWindow(
                    activity, 2,
                    new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            switch (v.getId()) {
                                case R.id.action_btn:
                                    // Only the action button sends the pair request, with the
                                    // logged-in user id and the order id; any click then dismisses
                                    // the popup.
                                    presenter.onSelectPair(TTApplication
                                            .getInstance().getLoginUserId(), serviceOrder.getServiceOrderId());
                                    break;
                                default:
                                    break;
                            }
                            taskPopupWindow.dismiss();
                        }

                    });
        }
        taskPopupWindow.toggle(rootView);
    }
}
