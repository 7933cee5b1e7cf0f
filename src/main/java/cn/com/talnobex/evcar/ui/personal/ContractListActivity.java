/*
 * Shows the user's contracts as three tabbed pages. initView builds one ContractListFragment per
 * tab title, in title order, and hands the titles and fragments to a RecordAdapter on a
 * NoScrollViewPager. It then links the SmartTabLayout to the pager and opens the second tab. The
 * toolbar's left button closes the screen, and its right text opens the service product list.
 */
package cn.com.talnobex.evcar.ui.personal;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.adapter.RecordAdapter;
import cn.com.talnobex.evcar.component.AppComponent;
import cn.com.talnobex.evcar.ui.BaseIIActivity;
import cn.com.talnobex.evcar.ui.Navigator;
import cn.com.talnobex.evcar.ui.view.NoScrollViewPager;
import cn.com.talnobex.evcar.ui.view.TTToolbar;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

public class ContractListActivity extends BaseIIActivity {


    @BindView(R.id.top_bar)
    TTToolbar topBar;
    @BindView(R.id.tab_view)
    SmartTabLayout tabView;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.content_view)
    RelativeLayout contentView;
    /**
     * Filled once per onCreate in initView. The same list supplies the tab titles and, through
     * each fragment's constructor, the contract type of each page.
     */
    private List<Integer> tabTitleIds = new ArrayList<>();
    Unbinder unbinder;

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void initInjector(AppComponent component) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        unbinder = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        topBar.setTitle(R.string.contract_text);
        topBar.setLeftButton(R.drawable.ic_left, this);
        topBar.setRightText(R.string.more_contract_text, this);

        List<Fragment> fragments = new ArrayList<>();

        tabTitleIds.add(R.string.cont_type_1_text);
        tabTitleIds.add(R.string.cont_type_2_text);
        tabTitleIds.add(R.string.cont_type_3_text);


        // Index i of fragments matches index i of tabTitleIds, so the adapter pairs each title
        // with the page built from it.
        for (int i = 0; i < tabTitleIds.size(); i++) {
            ContractListFragment contractListFragment = new ContractListFragment(tabTitleIds.get(i));
            fragments.add(contractListFragment);
        }

        RecordAdapter adapter = new RecordAdapter(getSupportFragmentManager(),
                activity, tabTitleIds, fragments);

        viewPager.setNoScroll(true);
        viewPager.setAdapter(adapter);

        tabView.setViewPager(viewPager);

        // Index 1 is the page built for cont_type_2_text, which is contract type 2.
        viewPager.setCurrentItem(1);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        // The bound fields are cleared before the base class teardown.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onClickEffective(View v) {
        switch (v.getId()) {
            case R.id.left_ll:
                finish();
                break;
            case R.id.right_ll:
                Navigator.startServiceProductListActivity(this);
                break;
        }
    }
}
