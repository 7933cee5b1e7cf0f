/*
 * Runs a paged service-order list and order cancellation for an OrderListView. Page requests use
 * one of two tags, for refresh or load-more, and the list handler branches on that tag.
 * Cancellation uses its own tag and is answered through CommonResp. ServiceOrderCancelEvent and
 * RefreshOrderEvent, the first of which ServiceOrderPresenter3 posts after a successful cancel,
 * both make the view show its empty state.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.api.TTApiClient;
import cn.com.talnobex.evcar.event.ServiceOrderCancelEvent;
import cn.com.talnobex.evcar.event.RefreshOrderEvent;
import cn.com.talnobex.evcar.event.CommentEvent;
import cn.com.talnobex.evcar.network.response.CommonResp;
import cn.com.talnobex.evcar.network.response.ServiceOrderListResp;
import cn.com.talnobex.evcar.view.OrderListView;
import cn.com.talnobex.evcharge.util.CommonUtils;
import cn.com.talnobex.evcharge.util.LoadingUtil;
import cn.com.talnobex.evcharge.util.ToastUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ServiceOrderListPresenter extends BasePresenter<OrderListView> implements ChargeOrderView{
    /**
     * The three offsets from hash code keep refresh, load-more and cancel replies apart from one
     * another and from other presenters' replies.
     */
    private final int refreshTag = hashCode() + 1;
    private final int loadMoreTag = hashCode() + 2;
    private final int cancelTag = hashCode() + 3;
    private static final String TAG = ServiceOrderListPresenter.class.getSimpleName();

    @Inject
    public ServiceOrderListPresenter(TTApiClient api) {
        this.api = api;
    }
    @Override
    public void showOrderStatus(boolean isRefresh, String orderId, int size, int pageNo) {
        // Offline, the loading indicator is hidden and no toast is shown.
        if (!TTApplication.isNetworkAvailable()) {
            if (view != null) {
                view.hideLoading();
            }
        } else if (view != null && view.getPresenter() != null) {
            view.showLoading();
            // A refresh always starts from the first page of 20 entries
            pageNo = isRefresh ? 1 : CommonUtils.calcPageNo(pageNo, 20);
            // This tag decides which branch of the list handler processes the reply.
            int orderTag = isRefresh ? refreshTag : loadMoreTag;
            api.getServiceOrderList(view.getPresenter(), orderId, size, 0, pageNo, orderTag);
        } else {
            if (view != null) {
                view.hideLoading();
            }
        }
    }

    @Override
    public void showOrderCreated(String orderId, String comment) {
        if (!TTApplication.isNetworkAvailable()) {
            ToastUtil.show(R.string.network_disconnect_text);
        } else if (view != null && view.getPresenter() != null) {
            // Cancellation shows the loading dialog, not the view's own indicator as the list
            // requests do.
            LoadingUtil.show(context);
            api.cancelServiceOrder(view.getPresenter(), orderId, comment, cancelTag);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ServiceOrderListResp response) {
        if (response != null && (response.getTag() == loadMoreTag || response.getTag() == refreshTag)) {
            // The view's indicator is hidden first for both tags, before any branch runs.
            view.hideLoading();
            if (CommonUtils.isRespFailed(context, response)) {
                view.showLoading();
            } else {
                if (response.getTag() == loadMoreTag) {
                    if (response.hasAdaptaData()) {
                        view.showOrders(response.getData().getServiceOrderList());
                    }
                } else if (response.getTag() == refreshTag) {
                    if (response.hasAdaptaData()) {
                        view.appendOrders(response.getData().getServiceOrderList());
                    } else {
                        view.showLoading();
                    }
                }
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ServiceOrderCancelEvent m) {
        if (m != null) {
            // Any ServiceOrderCancelEvent, including the one ServiceOrderPresenter3 posts after a
            // cancel, switches this view to its empty state.
            view.showEmpty();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshOrderEvent m) {
        if (m != null) {
            // A RefreshOrderEvent has the same effect here, while ServiceOrderPresenter3 reloads
            // its order on the same event.
            view.showEmpty();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommentEvent event) {
        if (event != null ) {
            // The whole event is passed to the view as pay info.
            view.showPayInfo(event);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonResp response) {
        // Only replies to this instance's cancel request pass; OrderActionPresenter and
        // ServiceOrderPresenter3 also receive every CommonResp and filter by their own tags.
        if (response != null && response.getTag() == cancelTag) {
            if (!CommonUtils.isRespFailed(context, response)) {
                if (response.hasAdaptaData()) {
                    // A successful cancel with data asks the view to retry; without data only the
                    // message is shown.
                    view.showRetry();
                } else {
                    ToastUtil.show(response.getMessage());
                }
            }
        }
    }
}
