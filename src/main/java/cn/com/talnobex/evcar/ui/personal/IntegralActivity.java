/*
 * Shows the logged-in user's score total above a pull-to-refresh list of score records. The
 * presenter does all fetching and calls back into the IntegralView methods here. initViews sends
 * the first list request and the total request, and later pull-down and pull-up gestures send more
 * list requests that carry the current item count. showIntegrals replaces the contents of the
 * shared integralList and appendIntegrals extends it. The adapter renders that same list object,
 * so it must only be changed in place and then followed by notifyDataSetChanged.
 */
package cn.com.talnobex.evcar.ui.personal;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.adapter.IntegralAdapter;
import cn.com.talnobex.evcar.component.AppComponent;
import cn.com.talnobex.evcar.component.DaggerPersonalComponent;
import cn.com.talnobex.evcar.network.response.entity.IntegralInfo;
import cn.com.talnobex.evcar.network.response.entity.UserInfo;
import cn.com.talnobex.evcar.presenter.IntegralPresenter;
import cn.com.talnobex.evcar.ui.BaseIIActivity;
import cn.com.talnobex.evcar.ui.Navigator;
import cn.com.talnobex.evcar.ui.view.NoDataTipsView;
import cn.com.talnobex.evcar.ui.view.TTToolbar;
import cn.com.talnobex.evcar.ui.view.pullview.PullToRefreshBase;
import cn.com.talnobex.evcar.ui.view.pullview.PullToRefreshListView;
import cn.com.talnobex.evcar.view.IntegralView;
import cn.com.talnobex.evcharge.util.ServerConfig;

import java.util.ArrayList;
import java.util.List;

public class IntegralActivity extends BaseIIActivity<IntegralPresenter> implements IntegralView {

    /**
     * Holds the binding so onDestroy can release the bound view fields; it stays null until
     * ButterKnife.bind runs in onCreate.
     */
    Unbinder unbinder;

    @BindView(R.id.top_bar)
    TTToolbar topBar;

    @BindView(R.id.list_view)
    PullToRefreshListView listView;

    @BindView(R.id.root_view)
    LinearLayout rootView;

    @BindView(R.id.count_tv)
    TextView countTv;

    private NoDataTipsView noDataTipsView;
    private IntegralAdapter adapter;
    /**
     * Handed to the adapter by reference in initViews, so assigning a new list to this field would
     * leave the adapter showing the old one.
     */
    private ArrayList<IntegralInfo> integralList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_list);
        // Binding must come after setContentView and before initViews, which reads every bound
        // view.
        unbinder = ButterKnife.bind(this);
        // Attaches this activity as the presenter's view and context so its callbacks land here;
        // onDestroy undoes this.
        if (presenter != null) {
            presenter.setView(this);
            presenter.setContext(this);
        }
        initViews();
    }

    private void initViews() {
        topBar.setTitle(R.string.integral2_text);
        topBar.setLeftIcon(R.drawable.ic_arrow_left_wire, this);
        topBar.hideRightView();
        topBar.setRightIcon(R.drawable.ic_nav_question, this);
        topBar.getTopBarLl().setBackgroundResource(R.color.textColorBlue1);
        topBar.getTitleTv().setTextColor(ContextCompat.getColor(activity, R.color.textColorWhiteC1));

        adapter = new IntegralAdapter(activity);
        adapter.setItems(integralList);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Clears the no-data tip before a fresh load, so it only returns if the reload
                // also comes back empty through showNoDataTip.
                if (noDataTipsView != null) {
                    noDataTipsView.setText(false);
                }
                // The flag is true for a top load and false for a bottom load, and the current row
                // count goes along with it, for example 15 after fifteen records are listed.
                presenter.showStatusDetail(true, TTApplication.getInstance().getLoginUserId(), adapter.getCount());
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                presenter.showStatusDetail(false, TTApplication.getInstance().getLoginUserId(), adapter.getCount());
            }
        });

        // Attached to the inner ListView from getRefreshableView, not to the pull-to-refresh
        // wrapper.
        noDataTipsView = Navigator.attachNoDataTipsView(listView.getRefreshableView());

        // The first load uses flag true like a pull-down, with count 0 because integralList is
        // still empty; the score total is requested separately and arrives in showUserInfo.
        presenter.showStatusDetail(true, TTApplication.getInstance().getLoginUserId(), adapter.getCount());
        presenter.showStatus(TTApplication.getInstance().getLoginUserId());

        // setStatusBarColor exists only from API 21, so older devices keep their default status
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.textColorBlue1));
        }
    }


    @Override
    protected void initInjector(AppComponent appComponent) {
        DaggerPersonalComponent.builder()
                .initialize(appComponent)
                .build()
                .inject(this);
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
            case R.id.right_ll:
                // The help page address is built by appending integral.html to the configured
                // ServerConfig.htmlUrl base.
                Navigator.startWebActivity(activity, getString(R.string.integral_pro_text),
                        ServerConfig.htmlUrl + "integral.html");
                break;
        }
    }

    @Override
    public void handleItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void showNoDataTip() {
        if (noDataTipsView != null) {
            noDataTipsView.setText(true);
        }
        Navigator.setListMode(listView, 20);
    }

    @Override
    public void endRefresh() {
        listView.onRefreshComplete();
    }

    @Override
    public void showIntegrals(List<IntegralInfo> infos) {
        // The list is emptied and the adapter notified first, so an empty or null result leaves no
        // stale rows behind the no-data tip.
        integralList.clear();
        adapter.notifyDataSetChanged();
        if (infos != null && infos.size() > 0) {
            integralList.addAll(infos);
            adapter.notifyDataSetChanged();
            Navigator.setListMode(listView, 20);
        } else {
            showNoDataTip();
        }
    }

    @Override
    public void appendIntegrals(List<IntegralInfo> infos) {
        // A null or empty page leaves the list unchanged, but the list mode is reset either way.
        if(infos!= null && infos.size()>0) {
            integralList.addAll(infos);
            adapter.notifyDataSetChanged();
        }
        Navigator.setListMode(listView, 20);
    }

    @Override
    public void showUserInfo(UserInfo userInfo) {
        // Expects a non-null userInfo; the score is shown as its decimal string.
        countTv.setText(String.valueOf(userInfo.getScore()));
    }


    @Override
    public void onDestroy() {
        // The presenter is detached before unbind nulls the bound view fields, so it no longer
        // holds this activity when those fields become null.
        if (presenter != null) {
            presenter.setView(null);
            presenter.setContext(null);
        }
        unbinder.unbind();
        super.onDestroy();
    }
}
