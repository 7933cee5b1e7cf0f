/*
 * Lists the contracts of one type in a swipe-menu list. The type, 1 to 3, is chosen from the tab
 * title id given to the constructor and kept in the arguments. After the view is bound, the
 * fragment attaches itself to the injected ContractListPresenter and asks it for the user's
 * contracts of that type; showContracts copies the result into the list the adapter shows. Setting
 * a contract as default in the adapter goes to presenter.showRegionCode, and a matching
 * showSignState callback reloads the list through hideLoading.
 */
package cn.com.talnobex.evcar.ui.personal;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.adapter.UserContractAdapter;
import cn.com.talnobex.evcar.component.DaggerPersonalComponent;
import cn.com.talnobex.evcar.network.response.entity.ContractInfo;
import cn.com.talnobex.evcar.presenter.ContractListPresenter;
import cn.com.talnobex.evcar.ui.BaseIIFragment;
import cn.com.talnobex.evcar.ui.Navigator;
import cn.com.talnobex.evcar.ui.view.NoDataTipsView;
import cn.com.talnobex.evcar.view.ContractView;

import com.tubb.smrv.SwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The lint check is suppressed for the constructor that takes the tab title id.
 */
@SuppressLint("ValidFragment")
public class ContractListFragment extends BaseIIFragment<ContractListPresenter> implements ContractView {

    @BindView(R.id.list_view)
    SwipeMenuListView listView;
    private NoDataTipsView noDataTips;
    Unbinder unbinder;

    private UserContractAdapter adapter;
    /**
     * Shared with the adapter through setItems, so showContracts changes it in place and then
     * notifies the adapter.
     */
    private ArrayList<ContractInfo> contracts = new ArrayList<>();
    private int contractType;

    public ContractListFragment() {
    }

    public ContractListFragment(int resId) {
        // The tab title resource decides which contract type this page lists
        switch (resId) {
            case R.string.cont_type_1_text:
                contractType = 1;
                break;
            case R.string.cont_type_2_text:
                contractType = 2;
                break;
            case R.string.cont_type_3_text:
                contractType = 3;
                break;
        }
        Bundle args = new Bundle();
        args.putInt("contractType", contractType);
        setArguments(args);
    }

    /**
     * Also runs for a page that the framework re-creates through the empty constructor; the
     * arguments hold what the other constructor was given.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must not be null here, so the empty constructor alone is not enough unless
        // arguments have been set.
        contractType = getArguments().getInt("contractType");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.activity_user_contract_list, null);
        return layout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        // The view and context are attached before initView makes its first presenter call.
        if (presenter != null) {
            presenter.setView(this);
            presenter.setContext(getContext());
        }
        initView();
    }

    private void initView() {
        adapter = new UserContractAdapter(context, contractType, new UserContractAdapter.OnSetDefaultListener() {
            @Override
            public void onSetDefault(ContractInfo contractInfo) {
                // The contract type is passed along with the user and contract ids; showSignState
                // later compares a type with this page's own.
                presenter.showRegionCode(TTApplication.getInstance().getLoginUserId(), contractInfo.getContractId(), contractType);
            }
        });

        adapter.setItems(contracts);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(this);

        // The tips view is attached to the list, and showLoading uses it to show the no-contract
        // text.
        noDataTips = Navigator.attachNoDataTipsView(listView);

        noDataTips.getNoDataIv().setImageResource(R.drawable.ic_inanition);
        noDataTips.getNoDataTv().setText(R.string.tips_no_data_contract);

        // The type goes to the presenter as a string, so 2 is sent as "2".
        presenter.showRegion(TTApplication.getInstance().getLoginUserId(), String.valueOf(contractType));
    }

    @Override
    public void onItemClicked(AdapterView<?> adapterView, View view, int position, long id) {
        ContractInfo contractInfo = (ContractInfo) adapter.getItem(position);

        Navigator.startContractInfoActivity(context, contractInfo);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    protected void initInjector(cn.com.talnobex.evcar.component.AppComponent component) {
        DaggerPersonalComponent.builder()
                .appComponent(component)
                .build().inject(this);
    }

    @Override
    public void showContracts(List<ContractInfo> data) {
        // A null or empty result keeps the items already shown and only turns on the no-data tips;
        // a non-empty result replaces all of them.
        if (data == null || data.size() == 0) {
            showLoading();
        } else {
            contracts.clear();
            contracts.addAll(data);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoading() {
        if (noDataTips != null) {
            noDataTips.setEmpty(true, R.string.tips_no_data_contract);
        }
    }

    @Override
    public void hideLoading() {
        // Repeats the initial request, so calling this reloads this page's contracts.
        presenter.showRegion(TTApplication.getInstance().getLoginUserId(), String.valueOf(contractType));
    }

    @Override
    public void showSignState(boolean isSign, int contractType) {
        // Only the page whose type matches reloads; a type 2 event leaves the type 1 and type 3
        // pages as they are.
        if (this.contractType == contractType) {
            hideLoading();
        }
    }

    @Override
    public void onDestroy() {
        // Detaches the presenter, then clears the bound list view before the base class teardown.
        if (presenter != null) {
            presenter.setView(null);
            presenter.setContext(null);
        }
        unbinder.unbind();
        super.onDestroy();
    }
}
