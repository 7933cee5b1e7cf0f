/*
 * Shows a single service order on a vertical pager of two pages, the order page first and the
 * operation page second, and opens on the operation page. onCreate reads the order, an area list
 * and a selected area index from the intent extras, binds the views, attaches itself to the
 * injected presenter, builds both pages around the same order and then calls reloadOrder. Each
 * order handed to showOrder is pushed into both pages, and its order and bill status then decide
 * whether this screen stays, closes or is replaced. The back key exits the whole app only on a
 * second press within two seconds.
 */
package cn.com.talnobex.evcar.ui.station;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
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
import cn.com.talnobex.evcar.adapter.CarOptAdapter;
import cn.com.talnobex.evcar.api.TTApiClient;
import cn.com.talnobex.evcar.component.AppComponent;
import cn.com.talnobex.evcar.component.DaggerUiComponent;
import cn.com.talnobex.evcar.event.ExitAppEvent;
import cn.com.talnobex.evcar.network.EventBusManager;
import cn.com.talnobex.evcar.network.response.entity.OrgAreaInfo;
import cn.com.talnobex.evcar.network.response.entity.ServiceOrder;
import cn.com.talnobex.evcar.presenter.ServiceOrderPresenter4;
import cn.com.talnobex.evcar.ui.BaseIIActivity;
import cn.com.talnobex.evcar.ui.Navigator;
import cn.com.talnobex.evcar.view.OrderDetailView;
import cn.com.talnobex.evcharge.util.CommonUtils;
import cn.com.talnobex.evcharge.util.DoubleClickExitHelper;
import cn.com.talnobex.evcharge.util.ToastUtil;

import com.gigamole.infinitecycleviewpager.VerticalViewPager;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class CarOptActivity extends BaseIIActivity<ServiceOrderPresenter4> implements OrderDetailView {

    private static final String TAG = CarOptActivity.class.getSimpleName();

    @BindView(R.id.view_pager)
    VerticalViewPager viewPager;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.close_iv)
    ImageView closeIv;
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
    Unbinder unbinder;

    private CarOptFragment optFragment;
    private CarOrderFragment orderFragment;

    /**
     * Carried unchanged into the personal screen and into any restart of this screen; the index
     * defaults to 0 and is used for the label only when it points inside the list.
     */
    private ArrayList<OrgAreaInfo> orgAreaInfos;
    private int selOrgAreaIndex = 0;

    /**
     * Starts as the intent's order and is replaced by each showOrder call, so reloadOrder and
     * restarts use the latest one.
     */
    private ServiceOrder serviceOrder;

    private DoubleClickExitHelper exitHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_opt);

        if (this.getIntent().getExtras() != null) {
            serviceOrder = (ServiceOrder) this.getIntent().getExtras().getSerializable("serviceOrder");
            orgAreaInfos = (ArrayList<OrgAreaInfo>) this.getIntent().getExtras().getSerializable("orgAreaInfoList");
            selOrgAreaIndex = this.getIntent().getExtras().getInt("selOrgAreaInfo", 0);
        }

        // Must follow setContentView: the binding looks the ids up in the window's decor view, so
        // an earlier call would find no views and throw.
        unbinder = ButterKnife.bind(this);

        // The presenter is attached only when injection supplied one, and is detached again in
        // onDestroy.
        if (presenter != null) {
            presenter.setView(this);
            presenter.setContext(this);
        }

        // Example: with three areas an index of 2 shows the third area name, while an index of 3
        // leaves the label as the layout sets it.
        if (orgAreaInfos != null && orgAreaInfos.size() > 0 && orgAreaInfos.size() > selOrgAreaIndex) {
            cityTv.setText(orgAreaInfos.get(selOrgAreaIndex).getAreaName());
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.blackTransparent));
        }

        CommonUtils.setClickListener(closeIv, this);
        CommonUtils.setClickListener(rootView, this);
        CommonUtils.setClickListener(rightLl, this);
        CommonUtils.setClickListener(leftLl, this);

        exitHelper = new DoubleClickExitHelper(this, true);

        // The page order fixes the pager indices: 0 is the order page and 1 the operation page,
        // which setCurrentItem(1) shows first.
        List<Fragment> fragments = new ArrayList<Fragment>();
        optFragment = new CarOptFragment(this.serviceOrder);
        orderFragment = new CarOrderFragment(this.serviceOrder);

        fragments.add(orderFragment);
        fragments.add(optFragment);

        CarOptAdapter adapter = new CarOptAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(1);

        // Runs last so both pages exist before showOrder starts calling into them.
        reloadOrder();
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onClickEffective(View v) {
        // The area list and selected index travel on so the next screen can show the same area; an
        // exception from either start is caught and the user stays here.
        try {
            switch (v.getId()) {
                case R.id.left_ll:
                    Navigator.startPersonalActivity(activity, orgAreaInfos, selOrgAreaIndex);
                    break;
                case R.id.right_ll:
                    Navigator.startServiceProductListActivity(activity);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void handleItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    }

    @Override
    protected void initInjector(AppComponent appComponent) {
        DaggerUiComponent.builder().initialize(appComponent).build().inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Detaching before the superclass runs leaves the presenter with no view or context
        // pointing at this destroyed activity.
        if (presenter != null) {
            presenter.setView(null);
            presenter.setContext(null);
        }
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    protected void onPause() {
        // Applies the fade animations to the transition that takes this screen out of the
        // foreground.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        super.onPause();
    }

    @Override
    public void showOrder(ServiceOrder serviceOrder) {
        this.serviceOrder = serviceOrder;

        // Both pages get the new order before the status check, so they are current even when this
        // screen then closes.
        optFragment.refreshOrder(serviceOrder);
        orderFragment.showOrder(serviceOrder);

        // Status 5 with bill status 0 or 2 opens the travel bill and closes; status 5 with bill 3,
        // and statuses 1 to 3, keep this screen; statuses 4 and 7 toast the cancel text and close;
        // status 5 with any other bill status, and any other status, restart this screen with the
        // new order.
        switch (serviceOrder.getOrderStatus()) {
            case 5:
                switch (serviceOrder.getBillStatus()) {
                    case 0:
                    case 2:
                        Navigator.startTravelBillActivity(activity, serviceOrder);
                        finish();
                        break;
                    case 1:
                        Navigator.startCarOptActivity(this, serviceOrder, orgAreaInfos, selOrgAreaIndex);
                        finish();
                        break;
                    case 3:
                        break;
                    default:
                        Navigator.startCarOptActivity(this, serviceOrder, orgAreaInfos, selOrgAreaIndex);
                        finish();
                        break;
                }
                break;
            case 4:
            case 7:
                ToastUtil.showToast(R.string.order_cancel_text);
                finish();
                break;
            case 1:
            case 2:
            case 3:
                break;
            default:
                Navigator.startCarOptActivity(this, serviceOrder, orgAreaInfos, selOrgAreaIndex);
                finish();
                break;
        }
    }

    @Override
    public void reloadOrder() {
        // Asks the presenter to load this order by its id (showNotice).
        presenter.showNotice(serviceOrder.getServiceOrderId());
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void showEmpty() {
        closeScreen();
    }

    /**
     * Starts at 0, so the first back press is always more than 2000 ms after it and shows the
     * prompt.
     */
    private long lastBackPressTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: presses at t and t+1500 ms exit the app; presses at t and t+2500 ms show
            // the prompt twice and restart the window from the second press.
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                ToastUtil.showToast("再按一次退出程序");
                lastBackPressTime = System.currentTimeMillis();
            } else {
                // Exit runs as one sequence: an ExitAppEvent on the event bus, the app's busy flag
                // cleared, the API client released, the exit broadcast sent, then this screen
                // finished.
                EventBusManager.getInstance().post(new ExitAppEvent());
                TTApplication.getInstance().setBusy(false);
                TTApiClient.getInstance().release();
                sendExitAppBroadcast();
                finish();
            }
            // Consuming the back key keeps the default handling from closing the screen on the
            // first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
