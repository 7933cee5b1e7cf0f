/*
 * Shows one contract's details. onCreate inflates and binds the views and attaches itself to the
 * injected ContractPresenter. initView then reads the ContractInfo passed in the intent, styles
 * the blue toolbar and status bar, and hands the contract id to presenter.showTip. The presenter
 * reports back through the ContractDetailView callbacks: showContract fills the labels and
 * showSignState shows or hides the submit button. Pressing that button sends the logged-in user id
 * and the current contract id to presenter.showTitledTip, and onDestroy detaches the presenter
 * before releasing the bindings.
 */
package cn.com.talnobex.evcar.ui.personal;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.component.AppComponent;
import cn.com.talnobex.evcar.component.DaggerPersonalComponent;
import cn.com.talnobex.evcar.network.response.entity.ContractInfo;
import cn.com.talnobex.evcar.network.response.entity.ServiceProduct;
import cn.com.talnobex.evcar.presenter.ContractPresenter;
import cn.com.talnobex.evcar.ui.BaseIIActivity;
import cn.com.talnobex.evcar.ui.view.TTToolbar;
import cn.com.talnobex.evcar.view.ContractDetailView;
import cn.com.talnobex.evcharge.util.CommonUtils;

public class ContractInfoActivity extends BaseIIActivity<ContractPresenter> implements ContractDetailView {

    @BindView(R.id.top_bar)
    TTToolbar topBar;
    /**
     * Starts as the contract from the intent and is replaced by each showContract call; the submit
     * button always uses its current contract id.
     */
    private ContractInfo contractInfo;

    @BindView(R.id.sub_btn)
    Button subBtn;
    @BindView(R.id.times_tip_tv)
    TextView timesTipTv;
    @BindView(R.id.times_tv)
    TextView timesTv;
    @BindView(R.id.times_ll)
    LinearLayout timesLl;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.sign_user_tv)
    TextView signUserTv;
    @BindView(R.id.used_times_tv)
    TextView usedTimesTv;
    @BindView(R.id.sign_date_tv)
    TextView signDateTv;
    @BindView(R.id.start_date_tv)
    TextView startDateTv;
    @BindView(R.id.end_date_tv)
    TextView endDateTv;
    @BindView(R.id.product_desc_tv)
    TextView productDescTv;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    Unbinder unbinder;

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void initInjector(AppComponent component) {
        // Injection supplies the presenter field used by onCreate, initView and the click handler.
        DaggerPersonalComponent.builder()
                .appComponent(component)
                .build().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_info);
        // The unbinder is kept so onDestroy can clear the bound fields.
        unbinder = ButterKnife.bind(this);

        // The view and context are attached before initView calls the presenter;
        // onDestroy detaches them again.
        if (presenter != null) {
            presenter.setView(this);
            presenter.setContext(this);
        }
        initView();
    }

    @Override
    public void handleItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    private void initView() {
        Bundle mExtras = getIntent().getExtras();
        // The intent must carry extras with a ContractInfo under contractInfo; otherwise this line
        // or the showTip call below throws a null pointer exception.
        contractInfo = (ContractInfo) mExtras.getSerializable("contractInfo");

        topBar.setTitle(R.string.contract_detail2_text);
        topBar.getTopBarLl().setBackgroundResource(R.color.textColorBlue1);
        topBar.getTitleTv().setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        topBar.getTitleTv().setTextColor(ContextCompat.getColor(activity, R.color.textColorWhiteC1));
        topBar.setLeftButton(R.drawable.ic_arrow_left_wire, this);
        topBar.setup();

        CommonUtils.setOnClick(subBtn, this);

        presenter.showTip(contractInfo.getContractId());

        // setStatusBarColor exists only from API 21, so older devices keep their default status
        // bar colour.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.setStatusBarColor(ContextCompat.getColor(activity, R.color.textColorBlue1));
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter's view and context are cleared before the bindings are released and the
        // base class runs its own teardown.
        if (presenter != null) {
            presenter.setView(null);
            presenter.setContext(null);
        }
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onClickEffective(View v) {
        switch (v.getId()) {
            case R.id.sub_btn:
                // The user id comes from the application singleton and the contract id from the
                // contract last shown.
                presenter.showTitledTip(TTApplication.getInstance().getLoginUserId(), contractInfo.getContractId());
                break;
            case R.id.left_ll:
                finish();
                break;
        }
    }

    @Override
    public void showContract(ContractInfo contract) {
        // contractInfo is replaced even when the product is null, although the labels then stay as
        // they were.
        contractInfo = contract;

        ServiceProduct serviceProduct = contract.getServiceProduct();

        // The labels and the submit button are changed only when the contract has a service
        // product.
        if (serviceProduct != null) {
            nameTv.setText(serviceProduct.getProdName());
            productDescTv.setText(serviceProduct.getProdDesc());

            String text = getString(R.string.not_limit3_text);
            // A negative limit means no limit: -1 shows the not_limit3_text string and hides the
            // tip label, while 5 shows 5 together with the tip.
            if (contract.getUsedTimesLimit() >= 0) {
                text = String.valueOf(contract.getUsedTimesLimit());
                timesTipTv.setVisibility(View.VISIBLE);
            } else {
                timesTipTv.setVisibility(View.GONE);
            }
            timesTv.setText(text);

            text = getString(R.string.not_limit3_text);
            // The product's own limit follows the same rule but has no tip label to toggle.
            if (serviceProduct.getUsedTimesLimit() >= 0) {
                text = String.valueOf(serviceProduct.getUsedTimesLimit());
            }
            usedTimesTv.setText(text);

            text = getString(R.string.sampleText);
            // Each date falls back to the sampleText string when it is null or empty, and
            // otherwise goes through CommonUtils.formatDate.
            if (contract.getStartDate() != null && !contract.getStartDate().equals("")) {
                text = CommonUtils.formatDate(contract.getStartDate());
            }
            startDateTv.setText(text);

            text = getString(R.string.sampleText);
            if (contract.getEndDate() != null && !contract.getEndDate().equals("")) {
                text = CommonUtils.formatDate(contract.getEndDate());
            }
            endDateTv.setText(text);

            text = getString(R.string.sampleText);
            if (contract.getSignDate() != null && !contract.getSignDate().equals("")) {
                text = CommonUtils.formatDate(contract.getSignDate());
            }
            signDateTv.setText(text);

            signUserTv.setText(CommonUtils.maskName(contract.getSignUser()));

            // An isDefault of 1 hides the submit button; every other value, 0 included, shows it.
            if (contract.getIsDefault() == 1) {
                showSignState(false);
            } else {
                showSignState(true);
            }
        }
    }

    @Override
    public void showSignState(boolean isSign) {
        if (isSign) {
            subBtn.setVisibility(View.VISIBLE);
        } else {
            subBtn.setVisibility(View.GONE);
        }
    }
}
