/*
 * Product detail screen. It reads a serviceProductId from the launching intent, asks
 * ServiceContractPresenter to load that product, and fills in the name, description, fee, validity
 * period and usage limit when the presenter calls showProduct. The order button opens a
 * confirmation popup. The popup's action button passes null as the order button's handler and
 * calls presenter.showAlert with the logged-in user id and the product id. The presenter then
 * answers with showTravelBill, which starts the pay screen with the bill and closes, or with
 * showError, which restores the order handler and shows a failure popup.
 */
package cn.com.talnobex.evcar.ui.personal;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.event.SelStationEvent;
import cn.com.talnobex.evcar.network.response.entity.ServiceProduct;
import cn.com.talnobex.evcar.network.response.entity.TravelBillInfo;
import cn.com.talnobex.evcar.presenter.ServiceContractPresenter;
import cn.com.talnobex.evcar.ui.BaseIIActivity;
import cn.com.talnobex.evcar.ui.Navigator;
import cn.com.talnobex.evcar.ui.view.AutoFitTextView;
import cn.com.talnobex.evcar.ui.view.TTToolbar;
import cn.com.talnobex.evcar.ui.view.dialog.TaskFailPopupWindow;
import cn.com.talnobex.evcar.ui.view.dialog.TaskPopupWindow;
import cn.com.talnobex.evcar.view.ServiceProductView;
import cn.com.talnobex.evcar.component.AppComponent;
import cn.com.talnobex.evcar.component.DaggerPersonalComponent;
import cn.com.talnobex.evcharge.util.CommonUtils;
import cn.com.talnobex.evcharge.util.ServerConfig;

public class ServiceProductActivity extends BaseIIActivity<ServiceContractPresenter>
        implements ServiceProductView
{
    @BindView(R.id.top_bar)
    TTToolbar topBar;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.product_desc_tv)
    TextView productDescTv;
    @BindView(R.id.period_fixed_fee_tv)
    TextView periodFixedFeeTv;
    @BindView(R.id.expire_date_tv)
    TextView expireDateTv;
    @BindView(R.id.agree_check)
    CheckBox agreeCheck;
    @BindView(R.id.protocol_l)
    LinearLayout protocolL;
    @BindView(R.id.order_product_btn)
    Button orderProductBtn;
    @BindView(R.id.protocol_view)
    AutoFitTextView protocolView;
    @BindView(R.id.product_name_tv)
    TextView productNameTv;
    @BindView(R.id.used_times_limit_tv)
    TextView usedTimesLimitTv;

    /**
     * Kept from ButterKnife.bind so onDestroy can clear the bound views.
     */
    Unbinder unbinder;

    /**
     * Set by showProduct and possibly null; the popup action only calls the presenter when it is
     * set.
     */
    private ServiceProduct serviceProduct;
    /**
     * Built on the first order tap and reused for later taps.
     */
    private TaskPopupWindow taskPopupWindow;
    private TaskFailPopupWindow taskFailPopupWindow;

    /**
     * Overwritten from the intent extra in showTravelBill and set back to "100" once the pay
     * screen has been started.
     */
    private String isSpecialLine = "100";
    private SelStationEvent event;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_product);
        unbinder = ButterKnife.bind(this);
        if (presenter != null) {
            presenter.setView(this);      //绑定视图到presenter
            presenter.setContext(this);   //绑定当前activity到presenter
        }

        initView();
    }

    /**
     * The launching intent must carry extras, or getExtras() returns null and this line throws; a
     * missing serviceProductId key yields null.
     */
    private void initView() {
        String serviceProductId = getIntent().getExtras().getString("serviceProductId");

        topBar.setTitle(R.string.product_detail_text);//设置标题
        topBar.getTopBarLl().setBackgroundResource(R.color.textColorBlue1);
        topBar.getTitleTv().setTextColor(ContextCompat.getColor(activity, R.color.textColorWhiteC1));
        topBar.setLeftIcon(R.drawable.ic_arrow_left_wire, this);
        topBar.applyStyle();

        // The box is ticked before its listener is attached, so this tick does not call setEnabled
        // and the order button keeps its layout state.
        agreeCheck.setChecked(true);

        CommonUtils.setClickListener(orderProductBtn, this);
        CommonUtils.setClickListener(protocolView, this);

        // The load is requested here, and its result arrives later through showProduct or
        // showError.
        presenter.showProgressText(serviceProductId);

        agreeCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    orderProductBtn.setEnabled(true);
                } else {
                    orderProductBtn.setEnabled(false);
                }
            }
        });


        // setStatusBarColor exists only from API 21 (Lollipop), so older devices keep the default
        // status bar colour.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.textColorBlue1));
        }
    }

    @Override
    public void handleItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Back closes the screen, the protocol link opens a web page at ServerConfig.htmlUrl plus a
     * fixed page name, and the order button opens the confirmation popup over rootView.
     */
    @Override
    public void onClickEffective(View v) {
        switch (v.getId()) {
            case R.id.left_ll:
                finish();
                break;
            case R.id.protocol_view:
                Navigator.startWebActivity(activity, getString(R.string.ser_pro2_text), ServerConfig.htmlUrl + "licensingAgreement.html");
                break;
            case R.id.order_product_btn:
                showOrderPopup(rootView);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initInjector(AppComponent appComponent) {
        DaggerPersonalComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    /**
     * The presenter is detached first, then the views are unbound and set to null, then super
     * runs; any UI callback after this point would find null view fields.
     */
    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.setView(null);      //释放使用的视图
            presenter.setContext(null);   //释放使用的Activity
        }

        unbinder.unbind();

        super.onDestroy();
    }

    /**
     * The protocol row and the order button are shown even when the product is null; only the text
     * fields depend on it.
     */
    @Override
    public void showProduct(ServiceProduct serviceProduct) {
        this.serviceProduct = serviceProduct;

        if (serviceProduct != null) {
            productNameTv.setText(serviceProduct.getProdName());
        }

        protocolL.setVisibility(View.VISIBLE);
        orderProductBtn.setVisibility(View.VISIBLE);

        if (serviceProduct != null) {
            productDescTv.setText(serviceProduct.getProdDesc());

            // The fee falls back to the sampleText string when it is null or empty. Otherwise it
            // is parsed to a double, formatted as money and placed into the contract_unit9_text
            // pattern.
            String periodFixedFee_s = getString(R.string.sampleText);
            if (serviceProduct.getPeriodFixedFee() != null && !serviceProduct.getPeriodFixedFee().equals("")) {
                double periodFixedFee = CommonUtils.parseDouble((Object) serviceProduct.getPeriodFixedFee());
                periodFixedFee_s = String.format(getString(R.string.contract_unit9_text), CommonUtils.formatMoney(Double.valueOf(periodFixedFee)));
            }
            periodFixedFeeTv.setText(periodFixedFee_s);

            getString(R.string.sampleText);
            // Period text: the start date alone, or "start ~ end" when both dates exist. If only
            // the expiry is set, the result is the sampleText string followed by " ~ " and the end
            // date.
            String effectiveDate_s = getString(R.string.sampleText);
            if (serviceProduct.getEffectiveDate() != null && !serviceProduct.getEffectiveDate().equals("")) {
                effectiveDate_s = CommonUtils.formatDate(serviceProduct.getEffectiveDate());
            }

            if (serviceProduct.getExpireDate() != null && !serviceProduct.getExpireDate().equals("")) {
                effectiveDate_s += " ~ ";
                effectiveDate_s += CommonUtils.formatDate(serviceProduct.getExpireDate());
            }
            expireDateTv.setText(effectiveDate_s);

            // Any limit of 0 or more is shown as the number, so 3 gives "3" and 0 gives "0"; a
            // negative value such as -1 shows the not_limit3_text string.
            String usedTimes_s = getString(R.string.not_limit3_text);
            if (serviceProduct.getUsedTimesLimit() >= 0) {
                usedTimes_s = String.valueOf(serviceProduct.getUsedTimesLimit());
            }
            usedTimesLimitTv.setText(usedTimes_s);
        }
    }

    /**
     * Restores the order button's handler, then reads isSpecialLine and the SelStationEvent from
     * the launching intent's extras, passes them with the bill to the pay screen, resets the flag
     * and closes this screen.
     */
    @Override
    public void showTravelBill(TravelBillInfo travelBillInfo) {
        CommonUtils.setClickListener(orderProductBtn, this);

        Intent intent = getIntent();
        isSpecialLine = intent.getExtras().getString("isSpecialLine");
        event = (SelStationEvent) intent.getExtras().getSerializable("event");
        Navigator.startPayActivity(activity, travelBillInfo, 1, event, isSpecialLine);

        isSpecialLine = "100";
        finish();
    }

    @Override
    public void showError(String error) {
        showFailPopup(rootView, error);
    }

    @Override
    public void closeScreen() {
        finish();
    }

    /**
     * Once the listener from initView is attached, ticking the box here also enables the order
     * button.
     */
    @Override
    public void tickAgreement() {
        agreeCheck.setChecked(true);
    }

    /**
     * The popup is built with this click handler only once; each later tap toggles the same popup
     * over the given root view.
     */
    private void showOrderPopup(View rootView) {
        try {
            if (taskPopupWindow == null) {
                taskPopupWindow = new TaskPopupWindow(activity, 4, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every click in the popup dismisses it; only action_btn also clears the
                        // order button's handler and, when a product is loaded, calls the
                        // presenter.
                        switch (v.getId()) {
                            case R.id.action_btn:
                                CommonUtils.setClickListener(orderProductBtn, (View.OnClickListener) null);
                                if (serviceProduct != null) {
                                    presenter.showAlert(TTApplication.getInstance().getLoginUserId(), serviceProduct.getServiceProductId());
                                }
                                break;
                            default:
                                break;
                        }
                        taskPopupWindow.dismiss();
                    }
                });
            }
            taskPopupWindow.toggle(rootView);
        } catch (Exception er) {

        }
    }

    /**
     * Re-registers the order button's handler that the popup action cleared, so ordering can be
     * tried again. It then shows the failure popup with fixed icon and texts plus the given error;
     * the popup's button only dismisses it.
     */
    private void showFailPopup(View rootView, String error) {
        CommonUtils.setClickListener(orderProductBtn, this);

        if (taskFailPopupWindow == null) {
            taskFailPopupWindow = new TaskFailPopupWindow(activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    taskFailPopupWindow.dismiss();
                }
            });
        }
        taskFailPopupWindow.toggleWithContent(rootView,
                R.drawable.ic_popup_windowfail,
                R.string.sign_fail1_text,
                R.string.sign_fail2_text,
                error,
                R.string.sign_fail_btn_text);
    }
}
