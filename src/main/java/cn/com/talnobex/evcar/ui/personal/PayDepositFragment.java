/*
 * Shows one organisation area's deposit (total, frozen amount, summary and a list of deposit
 * settings) and leads the user from a check result either to paying or to authentication. The area
 * arrives in the arguments. Once the view exists, initView calls showError with the area's own
 * orgId, which clears the display and calls presenter.showDepositChannel. Presenter callbacks
 * carry an orgId and are ignored unless it matches this page's area. showCheckResult then chooses
 * between the payment popup and handleAuthTypes, and the popup's action button leads through
 * submitDeposit and showPayResult to the pay screen.
 */
package cn.com.talnobex.evcar.ui.personal;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.adapter.DepositSettingAdapter;
import cn.com.talnobex.evcar.component.AppComponent;
import cn.com.talnobex.evcar.component.DaggerPersonalComponent;
import cn.com.talnobex.evcar.event.DepositProtocolEvent;
import cn.com.talnobex.evcar.event.DepositSettingEvent;
import cn.com.talnobex.evcar.network.EventBusManager;
import cn.com.talnobex.evcar.network.request.DepositForm;
import cn.com.talnobex.evcar.network.response.entity.DepositDetail;
import cn.com.talnobex.evcar.network.response.entity.DepositSetting;
import cn.com.talnobex.evcar.network.response.entity.OrgAreaInfo;
import cn.com.talnobex.evcar.network.response.entity.TravelBillInfo;
import cn.com.talnobex.evcar.network.response.entity.UserAuthType;
import cn.com.talnobex.evcar.presenter.DepositPresenter;
import cn.com.talnobex.evcar.ui.BaseIIFragment;
import cn.com.talnobex.evcar.ui.Navigator;
import cn.com.talnobex.evcar.ui.view.NoDataTipsView;
import cn.com.talnobex.evcar.ui.view.dialog.CreditPopupWindow;
import cn.com.talnobex.evcar.ui.view.dialog.DepositPopupWindow;
import cn.com.talnobex.evcar.ui.view.dialog.StatePopupWindow;
import cn.com.talnobex.evcar.ui.view.pullview.PullToRefreshListView;
import cn.com.talnobex.evcar.view.AccountView;
import cn.com.talnobex.evcharge.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc: 支付押金
 */

@SuppressLint("ValidFragment")
public class PayDepositFragment extends BaseIIFragment<DepositPresenter> implements AccountView {

    /**
     * Bound in onCreateView and nulled in onDestroyView, so these views are only valid while the
     * fragment's view exists.
     */
    @BindView(R.id.count_tv)
    TextView countTv;
    @BindView(R.id.refund_tv)
    TextView refundTv;
    @BindView(R.id.summary_tv)
    TextView summaryTv;
    @BindView(R.id.list_view)
    PullToRefreshListView listView;
    Unbinder unbinder;
    @BindView(R.id.root_view)
    LinearLayout rootView;

    /**
     * Attached to the list in initView and null before that, which is why showLoading checks it.
     */
    private NoDataTipsView noDataTips;

    private DepositSettingAdapter settingAdapter;
    /**
     * Handed to the adapter once in initView; after that it is only cleared and refilled in place,
     * and each change is followed by notifyDataSetChanged.
     */
    private ArrayList<DepositSetting> depositSettings = new ArrayList<>();
    /**
     * Set by showDepositDetail; showCheckResult only offers the deposit popup once this is
     * non-null.
     */
    private DepositDetail depositDetail;
    /**
     * Latest check result for this area; supplies the balance used by submitDeposit and
     * showPayResult, and the setting the credit popup passes on.
     */
    private DepositSettingEvent accountInfo;


    /**
     * Appended to by showAuthTypes and never cleared in this class; showCheckResult treats an
     * empty list as the signal to fetch auth types.
     */
    private List<UserAuthType> authTypes = new ArrayList<>();
    /**
     * Each popup is built on first use and reused afterwards.
     */
    private StatePopupWindow statePopup;
    private DepositPopupWindow depositPopup;
    private CreditPopupWindow creditPopup;
    private OrgAreaInfo orgAreaInfo;


    /**
     * Lets the framework re-create the fragment; onCreate then restores the area from the
     * arguments.
     */
    public PayDepositFragment() {
    }

    /**
     * Stores the area in the arguments bundle as well as in the field, because the bundle is what
     * survives re-creation.
     */
    public PayDepositFragment(OrgAreaInfo orgAreaInfo) {
        this.orgAreaInfo = orgAreaInfo;
        Bundle args = new Bundle();
        args.putSerializable("orgAreaInfo", orgAreaInfo);
        setArguments(args);
    }

    /**
     * Also runs for a page that the framework re-creates through the empty constructor; the
     * arguments hold what the other constructor was given.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must have been set, because getArguments() is dereferenced directly.
        orgAreaInfo = (OrgAreaInfo) getArguments().getSerializable("orgAreaInfo");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so no container applies its layout params to the root.
        View view = inflater.inflate(R.layout.activity_pay_deposit_list, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        if (presenter != null) {
            presenter.setView(this);
            presenter.setContext(getContext());
        }
        // initView needs both the bound views and the presenter link, because its showError call
        // goes straight to the presenter.
        initView();
    }

    @Override
    protected void initInjector(AppComponent appComponent) {
        DaggerPersonalComponent.builder().initialize(appComponent).build().inject(this);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    private void initView() {
        // Depends on orgAreaInfo having been restored in onCreate.
        settingAdapter = new DepositSettingAdapter(context, orgAreaInfo.getOrgId());
        settingAdapter.setItems(depositSettings);
        listView.setAdapter(settingAdapter);

        // The tips view is attached to the ListView inside the pull-to-refresh wrapper.
        noDataTips = Navigator.attachNoDataTipsView((ListView) listView.getRefreshableView());

        // Passing the area's own orgId makes showError's orgId check pass, so its
        // reset-and-request path doubles as the first load.
        showError(orgAreaInfo.getOrgId());
        showLoading();

    }

    /**
     * Brings the screen back to zero: hides the refund line, shows 0 as the count and empties the
     * settings list.
     */
    private void resetDeposit() {
        refundTv.setVisibility(View.GONE);
        countTv.setText("0");
        depositSettings.clear();
        settingAdapter.notifyDataSetChanged();
    }


    @Override
    public void onViewClicked(View view) {
    }


    @Override
    public void showLoading() {
        if (noDataTips != null) {
            noDataTips.setText(true);
        }
    }

    @Override
    public void hideLoading() {
        if (depositPopup!=null){
            depositPopup.checkAgreement();
        }
    }

    @Override
    public void showAuthTypes(List<UserAuthType> authTypeList) {
        // Null or empty lists are ignored; otherwise the new types are appended and every stored
        // type is handled again.
        if (authTypeList != null && authTypeList.size() > 0) {
            authTypes.addAll(authTypeList);
            handleAuthTypes();
        }

    }

    @Override
    public void showCheckResult(DepositSettingEvent event) {
        // Acts only on an event for this area that carries a setting. With the flag set and a
        // detail known: if the total deposit is 0, the popup opens unless isZero is 1; otherwise
        // it opens unless the balance is 0. So total 0 with isZero 0 opens it, and total 500 with
        // balance 0 does not. With the flag clear, auth types are fetched when none are stored,
        // and handled otherwise.
        if (event != null && event.getDepositSetting() != null &&  event.getMessage().equals(orgAreaInfo.getOrgId())) {
            this.accountInfo = event;
            if (accountInfo != null) {
                if (accountInfo.isFlag()) {
                    if (accountInfo.getDepositSetting() != null && depositDetail != null) {
                        if (depositDetail.getTotalDeposit() == 0) {//取审核设置
                            if (accountInfo.getDepositSetting().getIsZero() != 1) {
                                showDepositPopup();
                            }

                        } else {//取余额
                            if (accountInfo.getDepositSetting().getBalance() != 0) {
                                showDepositPopup();
                            }
                        }
                    }
                } else {
                    if (authTypes.size() == 0) {
                        presenter.showDepositError(TTApplication.getInstance().getLoginUserId());
                    } else {

                        handleAuthTypes();
                    }

                }
            }
        }

    }

    @Override
    public void onItemClicked(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Only entries with auth type 8 are acted on, by status: 1 shows the state popup, 2 and 4 open
     * the auth status screen, and 3 shows the credit popup unless the check result's credit status
     * is 1. Other statuses do nothing, and every matching entry in the list is acted on.
     */
    private void handleAuthTypes() {
        for (UserAuthType type : authTypes) {
            if (type != null && type.getAuthType() == 8) {//只解析押金
                switch (type.getStatus()) {
                    case 1:
                        showStatePopup(type);
                        break;
                    case 2:
                    case 4:
                        Navigator.startAuthStatusActivity(context,type);
                        break;
                    case 3:
                        if (accountInfo != null && accountInfo.getDepositSetting().getCreditStatus() != 1) {
                            showCreditPopup();
                        }
                        break;
                }

            }
        }
    }


    /**
     * Does nothing without a check result; the amount sent is the setting's balance, the same
     * value showPayResult later puts on the bill.
     */
    private void submitDeposit() {
        if (accountInfo != null) {
            DepositForm depositForm = new DepositForm();
            depositForm.setDeposit(accountInfo.getDepositSetting().getBalance());
            depositForm.setDepositType(1);
            depositForm.setOrgId(orgAreaInfo.getOrgId());

            depositForm.setUserId(TTApplication.getInstance().getLoginUserId());
            presenter.submitDeposit(depositForm);
        }
    }

    @Override
    public void showPayResult(String billNo, String message) {
        // Replies for another orgId, or replies that arrive before any check result, are dropped;
        // otherwise the returned bill number and the check result's balance form the bill handed
        // to the pay screen.
        if (message.equals(orgAreaInfo.getOrgId()) && accountInfo != null && accountInfo.getDepositSetting() != null) {
            TravelBillInfo billInfo = new TravelBillInfo();
            billInfo.setBillNo(billNo);
            billInfo.setPaymentAmount(accountInfo.getDepositSetting().getBalance());
            billInfo.setOrgId(orgAreaInfo.getOrgId());
            Navigator.startPayActivity(context, billInfo, 3, null, "100");
        }
    }

    @Override
    public void showError(String message) {
        // For this area it clears the display and asks for the deposit channel of the logged-in
        // user again, so this callback also serves as the refresh path.
        if (message.equals(orgAreaInfo.getOrgId())) {
            resetDeposit();
            presenter.showDepositChannel(TTApplication.getInstance().getLoginUserId(), orgAreaInfo.getOrgId(), 1);
        }

    }

    @Override
    public void showDepositDetail(DepositDetail data, String orgId) {
        this.depositDetail = data;
        // The detail is stored before the orgId check, but the screen is only updated when the
        // orgId matches this page.
        if (orgId.equals(orgAreaInfo.getOrgId())) {
            depositSettings.clear();
            settingAdapter.notifyDataSetChanged();
            countTv.setText(String.valueOf(data.getTotalDeposit()));
            summaryTv.setText(CommonUtils.formatText(data.getSummary()));
            settingAdapter.setMode(data.getTotalDeposit());
            // refundTv is never hidden here; only resetDeposit hides it, so a refresh that has 0
            // frozen deposit relies on the reset that showError does first.
            if (data.getFreezeDeposit() > 0) {
                refundTv.setVisibility(View.VISIBLE);
                refundTv.setText(String.format(getString(R.string.refund_text), data.getFreezeDeposit()));
            }
            // This local list shadows the field; this.depositSettings is the adapter's list that
            // gets refilled.
            ArrayList<DepositSetting> depositSettings = data.getDepositSetting();
            if (depositSettings != null && depositSettings.size() > 0) {
                this.depositSettings.addAll(depositSettings);
                settingAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.setView(null);
            presenter.setContext(null);
        }
        super.onDestroy();
    }

    /**
     * onDestroyView can run without onDestroy, so the view fields are released here, apart from
     * the presenter link.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * 显示押金信息窗
     */
    private void showDepositPopup() {
        // Built once: the close button only dismisses, the action button submits before
        // dismissing, and the protocol link posts a DepositProtocolEvent without closing.
        if (depositPopup == null) {
            depositPopup = new DepositPopupWindow(context, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.del_iv://关闭
                            depositPopup.dismiss();
                            break;
                        case R.id.action_btn:
                            submitDeposit();
                            depositPopup.dismiss();
                            break;
                        case R.id.protocol_view:
                            EventBusManager.getInstance().post(new DepositProtocolEvent());
                            break;
                    }
                }
            });
        }
        // Anchored on the count text.
        depositPopup.toggle(countTv);
    }

    /**
     * 显示状态信息窗
     *
     * @param authType
     */
    private void showStatePopup(final UserAuthType authType) {
        if (statePopup == null) {
            statePopup = new StatePopupWindow(context, R.layout.refund_deposit_success_dialog, new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    switch (view.getId()) {
                        case R.id.action_btn:
                            Navigator.startAuthActivity(context,authType);

                            break;
                    }

                    // Any click delivered to this listener dismisses the popup, not only the
                    // action button.
                    statePopup.dismiss();
                }
            });
        }
        statePopup.showState(R.drawable.ic_pop_fail, getString(R.string.no_auth_msg_text), getString(R.string.no_auth_btn_text));
        statePopup.toggle(rootView);
    }

    /**
     * 显示免押信用信息窗，默认认证类型为：押金
     */
    private void showCreditPopup() {
        if (creditPopup == null) {
            creditPopup = new CreditPopupWindow(context, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.action_btn:
                            if (accountInfo != null) {
                                // accountInfo is read when the button is clicked, not when the
                                // popup was built, so the latest check result's setting is passed
                                // along with "8".
                                Navigator.startCreditActivity(context, String.valueOf(8), accountInfo.getDepositSetting());//type 8,押金信用
                            }
                            break;
                    }

                    // Any click delivered to this listener dismisses the popup, after the action
                    // button's navigation if that was the click.
                    creditPopup.dismiss();
                }
            });
        }
        creditPopup.toggle(rootView);
    }

}
