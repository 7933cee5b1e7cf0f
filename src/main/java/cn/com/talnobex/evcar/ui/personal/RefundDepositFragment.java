/*
 * One pager page that lists the deposit settings of its org area and submits a refund for the
 * chosen setting. onCreate restores orgAreaInfo from the arguments. onViewCreated binds the views,
 * attaches DepositPresenter2 and calls initView, which builds the list and then asks for data
 * through showError with its own org id. The presenter answers through showDepositDetail, which
 * fills the totals and the list and preselects the first setting. A refund goes out through
 * submitRefund. Success shows a popup whose dismissal posts a LabelHolder and finishes the host
 * activity, while failure shows a popup and leaves the page open.
 */
package cn.com.talnobex.evcar.ui.personal;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.adapter.RefundDepositSettingAdapter;
import cn.com.talnobex.evcar.component.AppComponent;
import cn.com.talnobex.evcar.component.DaggerPersonalComponent;
import cn.com.talnobex.evcar.event.LabelHolder;
import cn.com.talnobex.evcar.network.EventBusManager;
import cn.com.talnobex.evcar.network.request.DepositForm;
import cn.com.talnobex.evcar.network.response.entity.DepositDetail;
import cn.com.talnobex.evcar.network.response.entity.DepositSetting;
import cn.com.talnobex.evcar.network.response.entity.OrgAreaInfo;
import cn.com.talnobex.evcar.presenter.DepositPresenter2;
import cn.com.talnobex.evcar.ui.BaseIIFragment;
import cn.com.talnobex.evcar.ui.Navigator;
import cn.com.talnobex.evcar.ui.view.NoDataTipsView;
import cn.com.talnobex.evcar.ui.view.dialog.StatePopupWindow;
import cn.com.talnobex.evcar.ui.view.pullview.PullToRefreshListView;
import cn.com.talnobex.evcar.view.DepositView;
import cn.com.talnobex.evcharge.util.CommonUtils;

import java.util.ArrayList;

/**
 * One page per org area. orgAreaInfo comes from the constructor or its arguments, and every
 * presenter callback is filtered by its org id.
 */
@SuppressLint("ValidFragment")
public class RefundDepositFragment extends BaseIIFragment<DepositPresenter2> implements DepositView {
    Unbinder unbinder;
    @BindView(R.id.count_tv)
    TextView countTv;
    @BindView(R.id.refund_tv)
    TextView refundTv;
    @BindView(R.id.list_view)
    PullToRefreshListView listView;
    @BindView(R.id.refund_btn)
    Button refundBtn;
    @BindView(R.id.summary_tv)
    TextView summaryTv;
    @BindView(R.id.root_view)
    RelativeLayout rootView;

    /**
     * onItemClicked and showDepositDetail index into this list, so it must match the rows shown.
     */
    private ArrayList<DepositSetting> depositSettings = new ArrayList<>();
    private OrgAreaInfo orgAreaInfo;
    private RefundDepositSettingAdapter adapter;
    /**
     * The setting sent by submitRefund. showDepositDetail sets it to the first entry and taps
     * replace it; with no setting loaded it stays null and submitting does nothing.
     */
    private DepositSetting selectedSetting;
    private NoDataTipsView noDataTipsView;
    private StatePopupWindow failPopup;
    private StatePopupWindow successPopup;

    public RefundDepositFragment() {
    }

    /**
     * Sets both the field and the "orgAreaInfo" argument; onCreate then reads the argument back
     * over the field.
     */
    public RefundDepositFragment(OrgAreaInfo orgAreaInfo) {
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
        orgAreaInfo = (OrgAreaInfo) getArguments().getSerializable("orgAreaInfo");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_refund_deposit_list, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The Unbinder is kept so that onDestroyView can release these views.
        unbinder = ButterKnife.bind(this, view);
        if (presenter != null) {
            presenter.setView(this);
            presenter.setContext(getContext());
        }
        this.initView();
    }

    @Override
    protected void initInjector(AppComponent appComponent) {
        DaggerPersonalComponent.builder().initialize(appComponent).build().inject(this);
    }

    private void initView() {
        // The button stays hidden until showDepositDetail receives at least one setting.
        refundBtn.setVisibility(View.GONE);
        refundBtn.setOnClickListener(this);
        // orgAreaInfo must already be set by onCreate here, because its org id is read.
        adapter = new RefundDepositSettingAdapter(context, orgAreaInfo.getOrgId());
        adapter.setItems(depositSettings);
        listView.setAdapter(adapter);
        noDataTipsView = Navigator.attachNoDataTipsView((ListView) listView.getRefreshableView());
        ((ListView) listView.getRefreshableView()).setOnItemClickListener(this);
        // The page's own org id passes the filter in showError, so this resets the view and sends
        // the first request; showLoading then updates the no-data view.
        showError(orgAreaInfo.getOrgId());
        showLoading();
    }

    /**
     * Leaves refundBtn's visibility unchanged and hides only the frozen-amount text.
     */
    private void resetView() {
        refundTv.setVisibility(View.GONE);
        countTv.setText("0");
        depositSettings.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.refund_btn:
                submitRefund();
                break;
        }
    }

    @Override
    public void showLoading() {
        if (noDataTipsView != null) {
            noDataTipsView.setText(true);
        }
    }

    private void submitRefund() {
        if (selectedSetting != null) {
            DepositForm form = new DepositForm();
            // A zero balance falls back to the full deposit. For example, balance 0 with deposit
            // 500 sends 500, and balance 200 sends 200.
            if (selectedSetting.getBalance() == 0) {
                form.setDeposit(selectedSetting.getDeposit());
            } else {
                form.setDeposit(selectedSetting.getBalance());
            }
            // Deposit type 2 matches the type passed with each detail request in showError.
            form.setDepositType(2);
            form.setOrgId(orgAreaInfo.getOrgId());
            form.setUserId(TTApplication.getInstance().getLoginUserId());
            form.setFrozenDays(selectedSetting.getFrozenDays());
            presenter.submitDepositForm(form);
        }
    }

    /**
     * Positions count the list's header rows (the pull-to-refresh list here has none).
     */
    @Override
    public void onItemClicked(AdapterView parent, View view, int position, long id) {
        // list positions are offset by the header rows
        position -= ((ListView) parent).getHeaderViewsCount();
        // For example, with one header row, tapping the second row gives 2 − 1 = 1, the second
        // setting.
        selectedSetting = depositSettings.get(position);
        adapter.setSelectedPosition(position);
    }

    @Override
    public void showError(String orgId) {
        // Calls for other org ids are ignored, so the page reloads only for its own org.
        if (orgId.equals(orgAreaInfo.getOrgId())) {
            resetView();
            // The request is issued for the logged-in user, this org and type 2. Its answer
            // arrives in showDepositDetail.
            presenter.showDepositResultCode(TTApplication.getInstance().getLoginUserId(), orgAreaInfo.getOrgId(), 2);
        }
    }

    @Override
    public void showPayResult(final String label, String message) {
        // The popup and its listeners are built once and reused on later calls.
        if (successPopup == null) {
            successPopup = new StatePopupWindow(context, R.layout.refund_deposit_success_dialog, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    successPopup.dismiss();
                }
            });
            // Any dismissal, by its button or otherwise, posts the label and closes the host
            // activity.
            successPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    EventBusManager.getInstance().post(new LabelHolder(label));
                    getActivity().finish();
                }
            });
        }
        successPopup.showState(R.drawable.ic_correct, message, getString(R.string.sign_fail_btn_text));
        successPopup.toggle(rootView);
    }

    @Override
    public void showDepositResult(String title, String message) {
        // The failure popup uses the same layout with a failure icon. It has no dismiss listener,
        // so the page stays open.
        if (failPopup == null) {
            failPopup = new StatePopupWindow(context, R.layout.refund_deposit_success_dialog, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    failPopup.dismiss();
                }
            });
        }
        failPopup.showState(R.drawable.ic_pop_fail, message, getString(R.string.sign_fail_btn_text));
        failPopup.toggle(rootView);
    }

    @Override
    public void showDepositDetail(DepositDetail depositDetail, String orgId) {
        // Only data for this page's org is applied.
        if (orgId.equals(orgAreaInfo.getOrgId())) {
            // The old rows are dropped before refilling, so a repeated answer does not duplicate
            // entries.
            depositSettings.clear();
            adapter.notifyDataSetChanged();
            countTv.setText(String.valueOf(depositDetail.getTotalDeposit()));
            summaryTv.setText(CommonUtils.formatText(depositDetail.getSummary()));
            // The frozen-amount text appears only for a positive amount, formatted into
            // refund_text. For example, 100 fills that string's placeholder with 100. For zero it
            // keeps the state left by resetView.
            if (depositDetail.getFreezeDeposit() > 0) {
                refundTv.setVisibility(View.VISIBLE);
                refundTv.setText(String.format(getString(R.string.refund_text), depositDetail.getFreezeDeposit()));
            }
            ArrayList<DepositSetting> setting = depositDetail.getDepositSetting();
            if (setting != null && setting.size() > 0) {
                refundBtn.setVisibility(View.VISIBLE);
                depositSettings.addAll(setting);
                // The first setting is preselected, so submitRefund works without a tap.
                selectedSetting = depositSettings.get(0);
                adapter.setSelectedPosition(0);
            }
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is detached in onDestroyView, where the bound views are cleared, and
        // again here.
        if (presenter != null) {
            presenter.setView((DepositView) null);
            presenter.setContext(null);
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter's view is cleared before the views are unbound, so callbacks that arrive
        // later do not touch nulled fields.
        if (presenter != null) {
            presenter.setView((DepositView) null);
        }
        unbinder.unbind();
    }
}
