/*
 * Shows the order list screen as four tabs, one for each order type, each backed by its own
 * OrderListFragment. onCreate sets the layout, binds the annotated views, hands the injected
 * presenter this activity as view and context, and then builds the pages from the intent extras.
 * onDestroy detaches the presenter and unbinds the views. The area list and the selected index
 * read from the intent are passed unchanged to every page.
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
import cn.com.talnobex.evcar.adapter.RecordAdapter;
import cn.com.talnobex.evcar.component.AppComponent;
import cn.com.talnobex.evcar.component.DaggerPersonalComponent;
import cn.com.talnobex.evcar.network.response.entity.OrgAreaInfo;
import cn.com.talnobex.evcar.presenter.ChargeRecordPresenter;
import cn.com.talnobex.evcar.ui.BaseIIActivity;
import cn.com.talnobex.evcar.ui.view.NoScrollViewPager;
import cn.com.talnobex.evcar.ui.view.TTToolbar;
import cn.com.talnobex.evcar.view.ChargeRecordView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends BaseIIActivity<ChargeRecordPresenter> implements ChargeRecordView {

    @BindView(R.id.top_bar)
    TTToolbar topBar;
    @BindView(R.id.tab_view)
    SmartTabLayout tabView;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.content_view)
    RelativeLayout contentView;
    /**
     * Filled once in initView with the four tab title string ids, in the same order as the pages
     * built from them.
     */
    private List<Integer> orderTypes = new ArrayList<>();
    private ArrayList<OrgAreaInfo> orgAreaInfoList ;
    /**
     * Keeps its default of 0 when the intent has no selOrgAreaInfo extra.
     */
    private int selOrgAreaIndex = 0;
    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        unbinder = ButterKnife.bind(this);
        // The null check lets the screen open even when no presenter was injected.
        if (presenter != null) {
            presenter.setView(this);
            presenter.setContext(this);
        }
        // Runs after binding, because initView writes to topBar, viewPager and tabView.
        initView();
    }

    @Override
    protected void initInjector(AppComponent appComponent) {
        DaggerPersonalComponent.builder().initialize(appComponent).build().inject(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        orgAreaInfoList = (ArrayList<OrgAreaInfo>) getIntent().getExtras().getSerializable("orgAreaInfoList");
        selOrgAreaIndex = getIntent().getExtras().getInt("selOrgAreaInfo",0);
        topBar.setTitle(R.string.order_text);
        // This activity is the listener for the left button; onClickEffective finishes the screen
        // when the clicked view has the id left_ll.
        topBar.setLeftButton( R.drawable.ic_left, OrderListActivity.this );
        topBar.hideRight( );

        List orderFragments = new ArrayList<>();
        orderTypes.add(R.string.order_type_1_text);
        orderTypes.add(R.string.order_type_2_text);
        orderTypes.add(R.string.order_type_3_text);
        orderTypes.add(R.string.order_type_4_text);
        // Builds one fragment per title, so the pager has four pages, and each page gets the same
        // area list and index.
        for (int i=0;i<orderTypes.size();i++) {
            orderFragments.add(new OrderListFragment(orderTypes.get(i),orgAreaInfoList,selOrgAreaIndex));
        }

        RecordAdapter adapter = new RecordAdapter( getSupportFragmentManager(), activity, orderTypes, orderFragments );
        viewPager.setNoScroll(true);
        viewPager.setAdapter(adapter);

        // Called after setAdapter because SmartTabLayout creates its tab views from the pager's
        // adapter when the pager is set.
        tabView.setViewPager(viewPager);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public void handleItemClick(AdapterView l, View view, int position, long id) {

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
    public void onDestroy() {
        // The presenter is detached before super.onDestroy so it no longer holds this activity;
        // the views are unbound last.
        if (presenter != null) {

            presenter.setView(null);
            presenter.setContext(null);
        }
        super.onDestroy();
        unbinder.unbind();
    }
}
