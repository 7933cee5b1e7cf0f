/*
 * Shows a pull-to-refresh list of deposits for one organisation area. The area travels in the
 * fragment arguments, so it is recovered in onCreate whichever constructor made the fragment.
 * onViewCreated binds the views, attaches the presenter and runs initView, which gives the adapter
 * the fragment's deposit list, adds a no-data tip and calls the presenter's showCredentials for
 * this user and org. showDepositInfo then refills that list when the data's org id matches this
 * fragment's.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.adapter.DepositReListAdapter;
import cn.com.talnobex.evcar.component.AppComponent;
import cn.com.talnobex.evcar.component.DaggerPersonalComponent;
import cn.com.talnobex.evcar.network.response.entity.DepositInfo;
import cn.com.talnobex.evcar.network.response.entity.OrgAreaInfo;
import cn.com.talnobex.evcar.presenter.DepositPresenter3;
import cn.com.talnobex.evcar.ui.BaseIIFragment;
import cn.com.talnobex.evcar.ui.Navigator;
import cn.com.talnobex.evcar.ui.view.NoDataTipsView;
import cn.com.talnobex.evcar.ui.view.pullview.PullToRefreshListView;
import cn.com.talnobex.evcar.view.DepositInfoView;

import java.util.ArrayList;

/**
 * The lint check is suppressed because of the constructor that takes an argument; putting the area
 * into the arguments keeps re-creation through the empty constructor working.
 */
@SuppressLint("ValidFragment")
public class DepositListFragment extends BaseIIFragment<DepositPresenter3> implements DepositInfoView {


    @BindView(R.id.list_view)
    PullToRefreshListView listView;
    @BindView(R.id.root_view)
    LinearLayout rootView;
    private OrgAreaInfo orgAreaInfo;
    private DepositReListAdapter adapter;
    /**
     * Handed to the adapter in initView; showDepositInfo refills this same list in place and then
     * calls notifyDataSetChanged.
     */
    private ArrayList<DepositInfo> depositInfos = new ArrayList<>();
    /**
     * Null until initView attaches it, which is why showLoading checks it.
     */
    private NoDataTipsView emptyTips;

    public DepositListFragment() {
    }

    /**
     * orgAreaInfo is set here and again from the arguments in onCreate. It must be non-null,
     * because initView and showDepositInfo read its org id.
     */
    public DepositListFragment(OrgAreaInfo data) {
        this.orgAreaInfo = data;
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
        // Inflated with no parent, so no container's layout parameters are applied to the root of
        // the layout.
        View view = inflater.inflate(R.layout.activity_deposit_record,null);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment binds against the inflated view, so binding has to wait until that view
        // exists.
        ButterKnife.bind(this,view);
        if(null != presenter){
            presenter.setView(this);
            presenter.setContext(getContext());
        }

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

    @Override
    public void onViewClicked(View v) {

    }

    private void initView() {

        adapter = new DepositReListAdapter(context);
        adapter.setItems(depositInfos);
        listView.setAdapter(adapter);
        // The tip is attached to the inner ListView that the pull-to-refresh view wraps.
        emptyTips = Navigator.attachNoDataTipsView((ListView) listView.getRefreshableView());

        // Keyed by this fragment's org id; orgAreaInfo must be non-null here.
        presenter.showCredentials(TTApplication.getInstance().getLoginUserId(),orgAreaInfo.getOrgId());
        // Runs after emptyTips is set, so its null check in showLoading passes.
        showLoading();
    }

    @Override
    public void onItemClicked(AdapterView parent, View view, int position, long id) {

    }

    @Override
    public void showLoading() {
        if(emptyTips != null){
            emptyTips.setText(true);
        }
    }


    @Override
    public void onDestroy() {
        if(null != presenter){
            presenter.setView(null);
            presenter.setContext(null);
        }
        super.onDestroy();
    }

    @Override
    public void showDepositInfo(ArrayList<DepositInfo> datas, String orgId) {

        // Data for another org id is ignored, and orgId must be non-null since equals is called on
        // it. A null or empty list is also ignored, so rows already shown stay in place.
        if(orgId.equals(orgAreaInfo.getOrgId())){
            if(null != datas && datas.size() > 0){
                depositInfos.clear();
                depositInfos.addAll(datas);
                adapter.notifyDataSetChanged();
            }
        }
    }


}
