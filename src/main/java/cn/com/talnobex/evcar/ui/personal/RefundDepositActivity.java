/*
 * Hosts a tab strip over a pager with one page per OrgAreaInfo. The areas come from the
 * "orgAreaInfoList" extra, and the tab at "selPos" opens first. onCreate sets the layout, binds
 * the views and keeps the Unbinder, attaches the presenter as EmptyStateView, then builds the
 * pager. onDestroy detaches the presenter and releases the bound views.
 */
package cn.com.talnobex.evcar.ui.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.adapter.RefundDepositAdapter;
import cn.com.talnobex.evcar.component.AppComponent;
import cn.com.talnobex.evcar.component.DaggerPersonalComponent;
import cn.com.talnobex.evcar.network.response.entity.OrgAreaInfo;
import cn.com.talnobex.evcar.presenter.FeedbackPresenter;
import cn.com.talnobex.evcar.ui.BaseIIActivity;
import cn.com.talnobex.evcar.ui.view.NoScrollViewPager;
import cn.com.talnobex.evcar.ui.view.TTToolbar;
import cn.com.talnobex.evcar.view.EmptyStateView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;

public class RefundDepositActivity extends BaseIIActivity<FeedbackPresenter> implements EmptyStateView {

    @BindView(R.id.top_bar)
    TTToolbar topBar;
    @BindView(R.id.root_view)
    LinearLayout rootView;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    /**
     * Kept from ButterKnife.bind so onDestroy can release the views.
     */
    Unbinder unbinder;
    @BindView(R.id.tab_view)
    SmartTabLayout tabView;

    /**
     * Replaced in initView by the list from the intent.
     */
    private ArrayList<OrgAreaInfo> orgAreaInfoList = new ArrayList<>();
    private int selectedPos = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit_list);
        unbinder = ButterKnife.bind(this);
        if (presenter != null) {
            presenter.setView((EmptyStateView) this);
            presenter.setContext(this);
        }
        this.initView();
    }

    private void initView() {
        topBar.setTitle(R.string.deposit_refund_text);
        topBar.setLeftButton(R.drawable.ic_left, this);
        topBar.initStyle();
        // The extra must be an ArrayList of OrgAreaInfo, because the cast fails for any other
        // Serializable.
        orgAreaInfoList = (ArrayList<OrgAreaInfo>) getIntent().getExtras().getSerializable("orgAreaInfoList");
        // Defaults to the first tab when "selPos" is absent.
        selectedPos = getIntent().getExtras().getInt("selPos", 0);
        RefundDepositAdapter adapter = new RefundDepositAdapter(getSupportFragmentManager(), orgAreaInfoList);
        viewPager.setNoScroll(false);
        viewPager.setAdapter(adapter);
        // The tab strip is wired after the adapter is set, because it builds its tabs from the
        // pager's adapter.
        tabView.setViewPager(viewPager);
        // This is set after the tabs exist, so the tab strip's selection follows the chosen page.
        viewPager.setCurrentItem(selectedPos);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void initInjector(AppComponent appComponent) {
        DaggerPersonalComponent.builder().initialize(appComponent).build().inject(this);
    }

    @Override
    public void handleItemClick(AdapterView parent, View view, int position, long id) {

    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.setView((EmptyStateView) null);
            presenter.setContext(null);
        }
        // Called after the presenter is detached, so no presenter callback reaches the cleared
        // views.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onClickEffective(View v) {
        switch (v.getId()) {
            case R.id.left_ll:
                this.finish();
                break;
        }
    }
}
