/*
 * Shows a swipeable pager of service orders passed in through the launching intent, one fragment
 * per order, with a page indicator and a header label for the selected area. Whenever the user
 * lands on a different page, its position is posted on the event bus as a CountHolder. Views are
 * bound and the presenter is given this screen in onCreate, and both are released in onDestroy.
 * The left and right header areas open other screens, and pressing back twice in quick succession
 * shuts the app down.
 */
package cn.com.talnobex.evcar.ui.station;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.adapter.OrderExeAdapter;
import cn.com.talnobex.evcar.api.TTApiClient;
import cn.com.talnobex.evcar.component.AppComponent;
import cn.com.talnobex.evcar.component.DaggerUiComponent;
import cn.com.talnobex.evcar.event.ExitAppEvent;
import cn.com.talnobex.evcar.event.CountHolder;
import cn.com.talnobex.evcar.presenter.AccountPresenter;
import cn.com.talnobex.evcar.ui.Navigator;
import cn.com.talnobex.evcar.view.RefreshView;
import cn.com.talnobex.evcar.network.EventBusManager;
import cn.com.talnobex.evcar.network.response.entity.OrgAreaInfo;
import cn.com.talnobex.evcar.network.response.entity.ServiceOrder;
import cn.com.talnobex.evcar.ui.BaseIIActivity;
import cn.com.talnobex.evcharge.util.DoubleClickExitHelper;
import cn.com.talnobex.evcharge.util.ToastUtil;
import cn.com.talnobex.evcharge.util.CommonUtils;

import com.rd.PageIndicatorView;
import com.rd.animation.type.AnimationType;
import com.rd.draw.data.Orientation;
import com.rd.draw.data.RtlMode;

import java.util.ArrayList;

public class OrderExeListActivity extends BaseIIActivity<AccountPresenter> implements RefreshView {

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.order_page_Indicator)
    PageIndicatorView orderPageIndicator;

    /**
     * Each order's position in this list is also its page index in the pager.
     */
    private ArrayList<ServiceOrder> serviceOrders;

    private int selectedIndex;

    Unbinder unbinder;

    @BindView(R.id.close_iv)
    ImageView closeIv;

    @BindView(R.id.root_view)
    RelativeLayout rootView;

    @BindView(R.id.left_ll)
    LinearLayout leftLl;

    @BindView(R.id.right_ll)
    LinearLayout rightLl;

    @BindView(R.id.city_tv)
    TextView cityTv;

    @BindView(R.id.city_arrow_iv)
    ImageView cityArrowIv;

    @BindView(R.id.city_ll)
    LinearLayout cityLl;

    private int orgAreaIndex = 0;

    private ArrayList<OrgAreaInfo> orgAreaInfos;

    private DoubleClickExitHelper exitHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_exe_list);
        // Binding has to happen before initViews, because that method reads the bound view fields.
        unbinder = ButterKnife.bind(this);
        if (presenter != null) {
            presenter.setView(this);
            presenter.setContext(this);
        }
        initViews();
    }

    private void initViews() {
        // The intent must carry these extras: the order list is iterated further down without a
        // null check.
        serviceOrders = (ArrayList<ServiceOrder>) getIntent().getExtras().getSerializable("serviceOrderList");
        selectedIndex = getIntent().getExtras().getInt("selIndex", 0);
        orgAreaInfos = (ArrayList<OrgAreaInfo>) getIntent().getExtras().getSerializable("orgAreaInfoList");
        orgAreaIndex = getIntent().getExtras().getInt("selOrgAreaInfo", 0);
        CommonUtils.setClickListener(closeIv, this);
        CommonUtils.setClickListener(rootView, this);
        CommonUtils.setClickListener(rightLl, this);
        CommonUtils.setClickListener(leftLl, this);
        exitHelper = new DoubleClickExitHelper(this, true);
        // The size check keeps the index in range; with 3 areas and index 3, the label is simply
        // left as it is.
        if (orgAreaInfos != null && orgAreaInfos.size() > 0 && orgAreaInfos.size() > orgAreaIndex) {
            cityTv.setText(orgAreaInfos.get(orgAreaIndex).getAreaName());
        }
        // Window.setStatusBarColor exists only from API level 21.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.setStatusBarColor(ContextCompat.getColor(activity, R.color.blackTransparent));
        }
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        // Each fragment gets its own order plus the full area list and index, so page order
        // matches list order.
        for (ServiceOrder serviceOrder : serviceOrders) {
            OrderExeFragment orderExeFragment = new OrderExeFragment(serviceOrder, orgAreaInfos, orgAreaIndex);
            fragmentList.add(orderExeFragment);
        }
        OrderExeAdapter orderExeAdapter = new OrderExeAdapter(getSupportFragmentManager(), activity, fragmentList);
        viewPager.setAdapter(orderExeAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Called only when the selected page changes, not during a drag.
                EventBusManager.getInstance().post(new CountHolder(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The indicator takes its page count and position from the pager, so the pager needs its
        // adapter first.
        orderPageIndicator.setViewPager(viewPager);
        orderPageIndicator.setAnimationType(AnimationType.THIN_WORM);
        orderPageIndicator.setOrientation(Orientation.HORIZONTAL);
        orderPageIndicator.setRtlMode(RtlMode.Off);
        orderPageIndicator.setInteractiveAnimation(false);
        orderPageIndicator.setAutoVisibility(true);
        orderPageIndicator.setSelectedColor(ContextCompat.getColor(activity, R.color.textColorGold01));
        orderPageIndicator.setUnselectedColor(ContextCompat.getColor(activity, R.color.textColorGreyC1));
        // ViewPager clamps an out-of-range index to the nearest valid page, and the indicator is
        // then set to the same index.
        viewPager.setCurrentItem(selectedIndex);
        orderPageIndicator.setSelected(selectedIndex);

    }

    /**
     * Left empty; this screen has no list items to react to.
     */
    @Override
    public void handleItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    protected void onPause() {
        // Gives a fade animation to the transition as this screen leaves the foreground.
        overridePendingTransition(R.anim.fade_in,
                R.anim.fade_out);
        super.onPause();
    }

    @Override
    protected boolean isEventBusEnabled() {
        // Returns true so the base class treats this screen as using the event bus.
        return true;
    }

    @Override
    public void onClickEffective(View v) {
        // close_iv and root_view are also registered for clicks but reach the default branch, so
        // clicking them does nothing here.
        switch (v.getId()) {
            case R.id.left_ll:
                // Passes along the current area list and selection so the next screen opens on the
                // same area.
                Navigator.startPersonalActivity(activity, orgAreaInfos, orgAreaIndex);
                break;
            case R.id.right_ll:
                Navigator.startServiceProductListActivity(activity);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initInjector(AppComponent appComponent) {
        DaggerUiComponent.builder().initialize(appComponent).build().inject(this);
    }

    @Override
    protected void onDestroy() {
        // Clearing these keeps the presenter from holding on to a destroyed activity.
        if (presenter != null) {
            presenter.setView(null);
            presenter.setContext(null);
        }
        // Must run exactly once; a second unbind throws.
        unbinder.unbind();
        super.onDestroy();

    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void closeOnAppExit() {
        closeScreen();
    }

    /**
     * Starting at 0 means the first press always shows the toast, since the current time is far
     * more than 2000 ms past 0.
     */
    private long lastBackPressTime = 0;

    // Back must be pressed twice within two seconds to exit the app.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at 10000 ms shows the toast and stores 10000. A press at 11500 ms
            // is 1500 apart and exits. A press at 12500 ms instead would be 2500 apart, so it
            // shows the toast again and restarts the window.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                ToastUtil.showToast(R.string.exit_app);
                lastBackPressTime = System.currentTimeMillis();
            } else {
                // Exit order: notify subscribers, clear the busy flag, release the API client,
                // finish this screen, then broadcast the exit.
                EventBusManager.getInstance().post(new ExitAppEvent());
                TTApplication.getInstance().setBusy(false);
                TTApiClient.getInstance().release();
                finish();
                sendExitAppBroadcast();
            }
            // Back is consumed in both branches, so the default back handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
