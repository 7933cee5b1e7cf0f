/*
 * Shows a tabbed pager with one page per organisation area passed in through the intent, and
 * tracks which area is selected. init reads the list and the starting index from the extras,
 * builds PayDepositAdapter over the list and links the tab strip to the pager. A page-change
 * listener keeps selectedPos and selectedOrgArea in step with the visible page. The toolbar's
 * right button opens a three-item menu: the first item asks the presenter for the selected area's
 * deposit rule, which comes back through showResult, and the other two pass the whole list and the
 * current index on to other screens.
 */
package cn.com.talnobex.evcar.ui.personal;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.adapter.PayDepositAdapter;
import cn.com.talnobex.evcar.component.AppComponent;
import cn.com.talnobex.evcar.component.DaggerPersonalComponent;
import cn.com.talnobex.evcar.network.response.entity.OrgAreaInfo;
import cn.com.talnobex.evcar.presenter.DepositRulePresenter;
import cn.com.talnobex.evcar.ui.BaseIIActivity;
import cn.com.talnobex.evcar.ui.Navigator;
import cn.com.talnobex.evcar.ui.view.NoScrollViewPager;
import cn.com.talnobex.evcar.ui.view.TTToolbar;
import cn.com.talnobex.evcar.ui.view.dialog.StringPopupWindow;
import cn.com.talnobex.evcar.view.ResultView;
import cn.com.talnobex.evcharge.util.ToastUtil;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc: 押金类别主界面
 */

public class PayDepositActivity extends BaseIIActivity<DepositRulePresenter> implements ResultView {


    /**
     * Filled by ButterKnife.bind in onCreate through PayDepositActivity_ViewBinding and set back
     * to null by unbind in onDestroy, so these views are only usable between those two calls.
     */
    @BindView(R.id.top_bar)
    TTToolbar topBar;
    @BindView(R.id.root_view)
    LinearLayout rootView;
    @BindView(R.id.tab_view)
    SmartTabLayout tabView;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;

    /**
     * Handle returned by ButterKnife.bind; onDestroy calls unbind on it, and a second unbind would
     * throw IllegalStateException.
     */
    Unbinder unbinder;
    @BindView(R.id.content_view)
    RelativeLayout contentView;


    // 机构区域
    private ArrayList<OrgAreaInfo> orgAreaList = new ArrayList<>();
    /**
     * Index into orgAreaList of the page on screen; starts from the "selPos" extra, follows every
     * page selection, and is what the menu's record and refund entries pass on.
     */
    private int selectedPos = 0;
    /**
     * Area whose orgId is sent when the rule is requested and is matched against replies in
     * showResult; stays null until init picks one.
     */
    private OrgAreaInfo selectedOrgArea;

    /**
     * Built on the first tap of the toolbar's right button and reused for every later tap.
     */
    private StringPopupWindow popupWindow;

    private PayDepositAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_deposit_list);
        // Binding has to come before init, because init writes straight to topBar, viewPager and
        // tabView.
        unbinder = ButterKnife.bind(this);
        // The presenter gets this activity as its view and context only when it is set; onDestroy
        // undoes both.
        if (presenter != null) {
            presenter.setView(this);
            presenter.setContext(this);
        }
        init();
    }

    /**
     * Builds the personal component on top of the given app component and injects this activity's
     * dependencies with it.
     */
    @Override
    protected void initInjector(AppComponent appComponent) {
        DaggerPersonalComponent.builder().initialize(appComponent).build().inject(this);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onClickEffective(View view) {
        // init registers this activity as listener for both toolbar buttons, so both clicks arrive
        // here: the left one closes the screen, the right one toggles the menu anchored on the
        // clicked view.
        switch (view.getId()) {
            case R.id.left_ll:
                finish();
                break;
            case R.id.right_ll:
                showMoreMenu(view);
                break;
        }
    }

    @Override
    public void handleItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void closeScreen() {
        finish();
    }

    /**
     * The message carries the orgId the rule was requested for; the result is only opened when it
     * equals the area selected now, so a reply for an area the user has since swiped away from is
     * dropped.
     */
    @Override
    public void showResult(String result, String message) {
        if (message.equals(selectedOrgArea.getOrgId())) {
            Navigator.startProContentActivity(this,result);
        }
    }


    /**
     * Sends the selected area's orgId to the presenter; showResult matches replies against that
     * same orgId.
     */
    @Override
    public void requestDepositRule() {
        if (selectedOrgArea != null) {
            presenter.showMessage(selectedOrgArea.getOrgId());
        }
    }

    /**
     * Clears the presenter's view and context, then unbinds the views, before the base class tears
     * down.
     */
    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.setView(null);
            presenter.setContext(null);
        }
        unbinder.unbind();
        super.onDestroy();
    }

    @SuppressWarnings("unchecked")
    private void init() {
        // The intent must carry extras, because getExtras() is dereferenced directly.
        orgAreaList = (ArrayList<OrgAreaInfo>) getIntent().getExtras().getSerializable("orgAreaInfoList");
        // A missing or empty list ends the activity before any view is set up, so everything below
        // can rely on at least one area.
        if (orgAreaList == null || orgAreaList.size() == 0) {
            ToastUtil.showToast(R.string.data_err);
            finish();
            return;
        }
        // Defaults to 0 and is used as an index without a check, so a caller must pass a value in
        // 0..size-1; with three areas and selPos 2, the third page is shown and the third area
        // becomes selectedOrgArea.
        selectedPos = getIntent().getExtras().getInt("selPos", 0);
        topBar.setTitle(R.string.deposit_text);
        topBar.setLeftButton(R.drawable.ic_left, this);
        topBar.setRightButton(R.drawable.icon_more, this);
        viewPager.setNoScroll(false);
        selectedOrgArea = orgAreaList.get(selectedPos);

        // One page per area, built from the same list this activity keeps.
        adapter = new PayDepositAdapter(getSupportFragmentManager(), orgAreaList);

        viewPager.setAdapter(adapter);
        // Called after the adapter is set, so the pager has pages to move to.
        viewPager.setCurrentItem(selectedPos);

        // Linked after the adapter is in place, because SmartTabLayout builds its tabs from the
        // pager's adapter.
        tabView.setViewPager(viewPager);

        // Added after setCurrentItem, so the starting selection comes from the assignment above
        // rather than from onPageSelected.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The list is non-empty here, because init returns early otherwise. The else
                // branch leaves selectedOrgArea null, and requestDepositRule checks for
                // that.
                if (orgAreaList.size() > 0) {
                    PayDepositActivity.this.selectedPos = position;
                    PayDepositActivity.this.selectedOrgArea = orgAreaList.get(position);
                } else {
                    PayDepositActivity.this.selectedOrgArea = null;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The menu is a third of the screen wide and half of it high, and the x offset is that width
     * less the right button's width: on a 1080-pixel-wide screen with a 120-pixel button, the menu
     * is 360 wide and the offset is 240.
     */
    private void showMoreMenu(View v) {
        if (popupWindow == null) {
            // The order of these three strings must match the positions 0 to 2 handled in
            // onItemClick below.
            List<String> list = new ArrayList<>();
            list.add(getString(R.string.deposit_pro_text));
            list.add(getString(R.string.deposit_record_text));
            list.add(getString(R.string.deposit_refund_text));
            popupWindow = new StringPopupWindow(this, screenWidth / 3, screenHeight / 2, list, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    switch (position) {
                        case 0://查看说明
                            requestDepositRule();
                            break;
                        case 1://押金记录

                            // Both target screens get the full area list and the current index,
                            // the same shape of data this activity takes in.
                            Navigator.startDepositListActivity(PayDepositActivity.this,orgAreaList,selectedPos);
                            break;
                        case 2://查询退款
                           Navigator.startRefundDepositActivity(PayDepositActivity.this,orgAreaList,selectedPos);
                            break;
                    }
                }
            });
        }
        popupWindow.toggleWithXOffset(v, screenWidth / 3 - topBar.getRightLl().getWidth());
    }

}
