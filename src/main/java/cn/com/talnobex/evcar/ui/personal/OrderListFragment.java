/*
 * Shows one tab of the order list: a pull-to-refresh swipe list of ServiceOrder items for a single
 * order type, loaded through ServiceOrderListPresenter. The constructor sets the order type, area
 * list and area index and saves them in the arguments. onCreate reads them back before
 * onViewCreated binds the views, attaches the presenter and builds the list. Pulling down or up
 * asks the presenter for orders, passing the current item count. The OrderListView callbacks
 * showOrders and appendOrders change the one orders list that the adapter shows. The popups for a
 * matching pay event and for a finished action are created on first use and then reused.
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
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.adapter.OrderAdapter;
import cn.com.talnobex.evcar.component.AppComponent;
import cn.com.talnobex.evcar.component.DaggerPersonalComponent;
import cn.com.talnobex.evcar.event.ActionSuccessEvent;
import cn.com.talnobex.evcar.event.CommentEvent;
import cn.com.talnobex.evcar.network.EventBusManager;
import cn.com.talnobex.evcar.network.response.entity.OrgAreaInfo;
import cn.com.talnobex.evcar.network.response.entity.ServiceOrder;
import cn.com.talnobex.evcar.presenter.ServiceOrderListPresenter;
import cn.com.talnobex.evcar.ui.BaseIIFragment;
import cn.com.talnobex.evcar.ui.Navigator;
import cn.com.talnobex.evcar.ui.view.NoDataTipsView;
import cn.com.talnobex.evcar.ui.view.dialog.TaskPopupWindow;
import cn.com.talnobex.evcar.ui.view.dialog.TipPopupWindow;
import cn.com.talnobex.evcar.ui.view.pullview.PullToRefreshSwipeBase;
import cn.com.talnobex.evcar.ui.view.pullview.PullToRefreshSwipeListView;
import cn.com.talnobex.evcar.view.OrderListView;

import com.tubb.smrv.SwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The lint check is suppressed because a constructor takes arguments. Its values live in fields
 * and in the arguments.
 */
@SuppressLint("ValidFragment")
public class OrderListFragment extends BaseIIFragment<ServiceOrderListPresenter> implements OrderListView {

    @BindView(R.id.list_view)
    PullToRefreshSwipeListView listView;
    @BindView(R.id.root_view)
    LinearLayout rootView;
    private OrderAdapter orderAdapter;
    /**
     * This is the list handed to the adapter; it is changed in place by showOrders and
     * appendOrders.
     */
    private ArrayList<ServiceOrder> orders = new ArrayList<>();

    /**
     * Values 1 to 4 match the four tab titles; 1 also stays when the title is none of them.
     */
    private int orderType = 1;
    private NoDataTipsView emptyTipsView;

    private TipPopupWindow tipPopup;
    private TaskPopupWindow taskPopup;
    /**
     * Holds the order the task popup currently acts on. It is kept in a field because the popup's
     * click listener is created only once.
     */
    private ServiceOrder taskOrder;
    private int selOrgAreaIndex = 0;
    private ArrayList<OrgAreaInfo> orgAreaInfoList;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the root layout parameters in the layout file are not applied, and
        // the fragment manager attaches the view itself.
        return inflater.inflate(R.layout.activity_order_record, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes before initListView, which uses listView and rootView.
        ButterKnife.bind(this, view);
        if(presenter != null) {
            presenter.setView(this);
            presenter.setContext(getContext());
        }
        initListView();
    }

    @Override
    protected void initInjector(AppComponent appComponent) {
        DaggerPersonalComponent.builder().initialize(appComponent).build().inject(this);
    }

    public OrderListFragment() {
    }

    /**
     * For example, the title order_type_3_text gives orderType 3, and the arguments then hold 3
     * together with the unchanged area list and index.
     */
    public OrderListFragment(int title , ArrayList<OrgAreaInfo> orgAreaInfoList,int selOrgAreaIndex) {
        // map the tab title to its order type
        switch (title){
            case R.string.order_type_1_text :
                orderType = 1;
                break;
            case R.string.order_type_2_text :
                orderType = 2;
                break;
            case R.string.order_type_3_text :
                orderType = 3;
                break;
            case R.string.order_type_4_text :
                orderType = 4;
                break;
            // An unrecognised title leaves orderType at its field default of 1.
            default:
                break;
        }
        this.orgAreaInfoList = orgAreaInfoList;
        this.selOrgAreaIndex = selOrgAreaIndex;
        Bundle args = new Bundle();
        args.putInt("orderType", orderType);
        args.putSerializable("orgAreaInfoList", orgAreaInfoList);
        args.putInt("selOrgAreaIndex", selOrgAreaIndex);
        // Storing the values as arguments is what lets onCreate restore them when the page is
        // rebuilt through the empty constructor.
        setArguments(args);
    }

    /**
     * Also runs for a page that the framework re-creates through the empty constructor; the
     * arguments hold what the other constructor was given.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getInt returns 0 when the key is absent, so arguments without orderType give 0 here, not
        // the field default of 1.
        orderType = getArguments().getInt("orderType");
        orgAreaInfoList = (ArrayList<OrgAreaInfo>) getArguments().getSerializable("orgAreaInfoList");
        selOrgAreaIndex = getArguments().getInt("selOrgAreaIndex");
    }

    private void initListView() {
        // The adapter receives the values restored in onCreate, which runs before onViewCreated,
        // so they are already in place here.
        orderAdapter = new OrderAdapter(context, orderType,orgAreaInfoList,selOrgAreaIndex);

        // The adapter is given the orders field itself, the same list that showOrders and
        // appendOrders later change.
        orderAdapter.setItems(orders);
        listView.setAdapter(orderAdapter);
        listView.setOnRefreshListener(new PullToRefreshSwipeBase.OnSwipeRefreshListener<SwipeMenuListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshSwipeBase<SwipeMenuListView> refreshView) {
                // 处理顶部下拉刷新事件
                if(emptyTipsView != null) {
                    emptyTipsView.setText(false);
                }
                // true marks a pull-down request, and the adapter's current item count goes along
                // with it; showEmpty sends the same call.
                presenter.showOrderStatus(true , TTApplication.getInstance().getLoginUserId(), orderType, orderAdapter.getCount());
            }
            // Pulling up sends false together with the number of rows the adapter currently shows.
            @Override
            public void onPullUpToRefresh(PullToRefreshSwipeBase<SwipeMenuListView> refreshView) {
                // 处理底部上拉刷新事件
                presenter.showOrderStatus(false , TTApplication.getInstance().getLoginUserId(), orderType, orderAdapter.getCount());
            }
        });

        emptyTipsView = Navigator.attachNoDataTipsView(listView.getRefreshableView());

        // refresh order list after 200 ms
        if(TTApplication.isNetworkAvailable()) {
            // Posted on the list view, so it runs on the main thread after 200 ms; nothing is
            // posted when no network is available.
            listView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listView.setRefreshing();
                }
            }, 200);
        }

        // Runs whether or not the network is available, so a pull-down request with the adapter's
        // current count is sent each time the list is built.
        showEmpty();
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onViewClicked(View view) {
    }

    @Override
    public void onItemClicked(AdapterView parent, View view, int position, long id) {

    }

    @Override
    public void showLoading() {
        // Passes true where the pull-down listener passes false, and sets the list mode with 20,
        // the same value used after orders arrive.
        if(emptyTipsView != null) {
            emptyTipsView.setText(true);
        }
        Navigator.setSwipeListMode(listView , 20);
    }

    @Override
    public void showOrders(List<ServiceOrder> data) {
        // New orders are added after the existing ones. Null or empty data leaves the list
        // unchanged, but the list mode is still reset.
        if(data != null && data.size() > 0) {
            orders.addAll(data);
            orderAdapter.notifyDataSetChanged();
        }
        Navigator.setSwipeListMode(listView , 20);
    }

    @Override
    public void appendOrders(List<ServiceOrder> data) {

        // Replaces the list instead of adding to it: the old orders are cleared and the adapter is
        // notified before the new data is checked. Empty or null data therefore leaves an empty
        // list and falls through to showLoading.
        orders.clear();
        orderAdapter.notifyDataSetChanged();
        if(data != null && data.size() > 0) {
            orders.addAll(data);
            orderAdapter.notifyDataSetChanged();
            Navigator.setSwipeListMode(listView , 20);
        } else {
            showLoading();
        }
    }

    @Override
    public void hideLoading() {
        // Ends the refresh indicator on the list.
        listView.onRefreshComplete();
    }

    @Override
    public void showEmpty() {
        presenter.showOrderStatus(true, TTApplication.getInstance().getLoginUserId(), orderType, orderAdapter.getCount());
    }

    @Override
    public void showPayInfo(CommentEvent commentEvent) {
        // Only the page whose orderType equals the event's action type opens the popup. The
        // activity gives its four pages the types 1 to 4, so at most one of them matches.
        if(orderType == commentEvent.getActionType()) {
            showTaskPopup(commentEvent.getOrder());
        }
    }

    @Override
    public void showRetry() {
        // Created once and reused; its dismiss listener posts an ActionSuccessEvent each time the
        // tip closes.
        if(tipPopup == null) {
            tipPopup = new TipPopupWindow(getContext(), new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    EventBusManager.getInstance().post(new ActionSuccessEvent());
                }
            });
        }
        tipPopup.showTip(rootView, R.string.action_success_text);
    }

    @Override
    public void onDestroy() {
        // Detached before super.onDestroy so the presenter no longer holds this page.
        if (presenter != null) {

            presenter.setView(null);
            presenter.setContext(null);
        }
        super.onDestroy();
    }

    private void showTaskPopup(final ServiceOrder order) {
        // Set on every call, so the listener created on the first call reads the latest order and
        // not the first one.
        taskOrder = order;
        if(taskPopup == null) {
            taskPopup = new TaskPopupWindow(context, 2, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Every click inside the popup toggles it afterwards, but only action_btn
                    // sends showOrderCreated with the login user id and the stored order's id.
                    switch (view.getId()) {
                        case R.id.action_btn:
                            presenter.showOrderCreated(TTApplication.getInstance().getLoginUserId(), taskOrder.getServiceOrderId());
                            break;
                        default:
                            break;
                    }
                    taskPopup.toggle(rootView);
                }
            });
        }
        // Each call toggles the popup against rootView, and the listener above toggles it again
        // after any click.
        taskPopup.toggle(rootView);
    }
}
