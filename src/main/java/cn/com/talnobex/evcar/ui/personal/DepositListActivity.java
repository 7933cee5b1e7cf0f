/*
 * Tabbed screen listing deposit records for several organisation areas. initView reads the
 * OrgAreaInfo list and the starting tab index from the intent, hands the list to a
 * DepositRecordAdapter backed by the support fragment manager, and links the SmartTabLayout to the
 * pager before selecting the starting tab. The injected presenter is attached in onCreate and
 * detached in onDestroy. The only click handled is left_ll, which closes the screen.
 */
package cn.com.talnobex.evcar.ui.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.adapter.DepositRecordAdapter;
import cn.com.talnobex.evcar.component.AppComponent;
import cn.com.talnobex.evcar.component.DaggerPersonalComponent;
import cn.com.talnobex.evcar.network.response.entity.OrgAreaInfo;
import cn.com.talnobex.evcar.presenter.InvoicePresenter;
import cn.com.talnobex.evcar.ui.BaseIIActivity;
import cn.com.talnobex.evcar.ui.view.NoScrollViewPager;
import cn.com.talnobex.evcar.ui.view.TTToolbar;
import cn.com.talnobex.evcar.view.HolderView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;

public class DepositListActivity extends BaseIIActivity<InvoicePresenter> implements HolderView {
    @BindView(R.id.top_bar)
    TTToolbar topBar;
    @BindView(R.id.tab_view)
    SmartTabLayout tabView;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.content_view)
    RelativeLayout contentView;

    /**
     * Replaced in initView by the list from the intent, so this empty list only matters before
     * initView runs.
     */
    private ArrayList<OrgAreaInfo> orgAreaInfos = new ArrayList<>();
    Unbinder unbinder;
    /**
     * Index of the tab shown first; 0 when the intent carries no "selPos".
     */
    private int selectedPos=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit_record_list);
        unbinder = ButterKnife.bind(this);

        if(null != presenter){
            presenter.setView(this);
            presenter.setContext(this);
        }
        initView();
    }

    @Override
    protected void initInjector(AppComponent appComponent) {
        DaggerPersonalComponent.builder().initialize(appComponent).build().inject(this);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        // The extras bundle must be non-null, and the caller must put an ArrayList of OrgAreaInfo
        // under "orgAreaInfoList" for this unchecked cast to hold.
        orgAreaInfos = (ArrayList<OrgAreaInfo>) getIntent().getExtras().getSerializable("orgAreaInfoList");
        selectedPos = getIntent().getExtras().getInt("selPos",0);
        topBar.setTitle(R.string.deposit_record_text);
        topBar.setLeftIcon(R.drawable.ic_left, this);
        topBar.applyStyle();
//        orgAreaInfos 数据是传过来的
        DepositRecordAdapter depositRecordAdapter = new DepositRecordAdapter(getSupportFragmentManager(),orgAreaInfos);
        viewPager.setNoScroll(false);
        viewPager.setAdapter(depositRecordAdapter);
        // The tab strip is attached after the adapter is set, since SmartTabLayout builds its tabs
        // from the pager's adapter; the starting page is selected last so the strip shows it too.
        tabView.setViewPager(viewPager);
        viewPager.setCurrentItem(selectedPos);
    }

    @Override
    public void onClickEffective(View v) {
        switch (v.getId()) {
            case R.id.left_ll:
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    public void handleItemClick(AdapterView parent, View view, int position, long id) {

    }


    @Override
    public void onDestroy() {
        if(null != presenter){
            presenter.setView(null);
            presenter.setContext(null);
        }
        super.onDestroy();
        // Here the views are unbound after super.onDestroy rather than before it.
        unbinder.unbind();
    }



}
