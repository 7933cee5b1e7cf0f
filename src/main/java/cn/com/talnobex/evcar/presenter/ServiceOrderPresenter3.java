/*
 * Loads one service order, cancels it and fetches its travel bill, each request under its own tag.
 * The event handlers match replies by tag and pass the results to a TravelBillView. After a
 * successful cancel it posts ServiceOrderCancelEvent, which ServiceOrderListPresenter turns into
 * an empty list state. It also reacts to RefreshOrderEvent, FlagHolder and BoolHolder, and those
 * handlers have no tag check.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.api.TTApiClient;
import cn.com.talnobex.evcar.event.BoolHolder;
import cn.com.talnobex.evcar.event.FlagHolder;
import cn.com.talnobex.evcar.event.RefreshOrderEvent;
import cn.com.talnobex.evcar.event.ServiceOrderCancelEvent;
import cn.com.talnobex.evcar.network.EventBusManager;
import cn.com.talnobex.evcar.network.response.CommonResp;
import cn.com.talnobex.evcar.network.response.ServiceOrderResp;
import cn.com.talnobex.evcar.network.response.TravelBillResp;
import cn.com.talnobex.evcar.view.TravelBillView;
import cn.com.talnobex.evcharge.util.CommonUtils;
import cn.com.talnobex.evcharge.util.LoadingUtil;
import cn.com.talnobex.evcharge.util.ToastUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ServiceOrderPresenter3 extends BasePresenter<TravelBillView> implements SelectableView{
    // Tags used to match event bus responses to the requests of this presenter
    private final int serviceOrderTag = hashCode() + 1;
    /**
     * Each offset gives a request kind its own tag within this instance.
     */
    private final int cancelTag = hashCode() + 2;
    private final int travelBillTag=hashCode()+3;
    private static final String TAG = ServiceOrderPresenter3.class.getSimpleName();
    @Inject
    public ServiceOrderPresenter3(TTApiClient api) {
        this.api = api;
    }

    @Override
    public void onSelect(String entrance) {
        if (!TTApplication.isNetworkAvailable()) {
            // Offline, the order load and the cancel show a network toast, while the travel-bill
            // request is skipped silently.
            ToastUtil.show(R.string.network_disconnect_text);
        } else if (view != null && view.getPresenter() != null) {
            LoadingUtil.show(context);
            api.getServiceOrder(view.getPresenter(), entrance, serviceOrderTag);

        }
    }

    @Override
    public void onSelectPair(String orderId, String openid) {
        if (!TTApplication.isNetworkAvailable()) {
            ToastUtil.show(R.string.network_disconnect_text);
        } else if (view != null && view.getPresenter() != null) {
            LoadingUtil.show(context);
            // The openid is sent as the second argument of the same cancel call that
            // ServiceOrderListPresenter uses for a comment.
            api.cancelServiceOrder(view.getPresenter(), orderId, openid, cancelTag);
        }
    }
    @Override
    public void onCancel(String orderId) {
		// This request shows no loading dialog and no offline toast.
		if (TTApplication.isNetworkAvailable() && view != null && view.getPresenter() != null) {
			api.getTravelBill(view.getPresenter(), orderId, travelBillTag);
		}
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ServiceOrderResp response) {
        if (response != null && response.getTag() == serviceOrderTag) {
            if (!CommonUtils.isRespFailed(context, response)) {
                // A reply that has data but no order info is treated like a reply without data,
                // and only its message is shown.
                if (response.hasAdaptaData() && response.getData().getServiceOrderInfo() != null) {
                    view.showOrder(response.getData().getServiceOrderInfo());
                } else {
                    ToastUtil.show(response.getMessage());
                }
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonResp response) {
        if (response != null && response.getTag() == cancelTag) {
            if (!CommonUtils.isRespFailed(context, response)) {
                if (response.hasAdaptaData()) {
                    // The view is cleared before the event is posted, so this screen updates
                    // whether or not any list screen is subscribed.
                    view.showEmpty();
                    EventBusManager.getInstance().post(new ServiceOrderCancelEvent());
                } else {
                    ToastUtil.show(response.getMessage());
                }
            }
        }
    }
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(TravelBillResp response) {
		if (response != null && response.getTag() == travelBillTag) {
			if (!CommonUtils.isRespFailed(context, response)) {
				if (response.hasAdaptaData()) {
					// Only the travel-bill info from the reply is passed on; a reply without data
					// only shows its message.
					view.showTravelBill(response.getData().getTravelBillInfo());
				} else {
					ToastUtil.show(response.getMessage());
				}
			}
		}
	}
    
    /**
     * Any non-null refresh event reloads the order; the event's content is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshOrderEvent events) {
        if (events != null) {
            view.reloadOrder();
        }
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FlagHolder event) {
        if (event != null) {
            // Any posted FlagHolder sets the cancel option from its flag, whatever its source.
            view.showCancelable(event.getFlag());
        }
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BoolHolder m) {
        if (m != null) {
            // A BoolHolder's flag drives the refreshing state directly, both on and off.
            view.setRefreshing(m.getFlag());
        }
    }

}
