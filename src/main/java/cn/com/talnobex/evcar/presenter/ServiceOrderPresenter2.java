/*
 * Loads one service order for the detail view and cancels it. showSearch requests the order with
 * queryTag, and showSearchResult sends the cancellation with cancelTag. The event bus then
 * delivers ServiceOrderResp and CommonResp on the main thread, and each handler acts only on its
 * own tag. ShowLoadingEvent from elsewhere turns on the view's loading state. A successful cancel
 * shows the empty state and posts OrderCancelEvent so that listeners such as ChargePresenter react
 * as well.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.api.TTApiClient;
import cn.com.talnobex.evcar.event.OrderCancelEvent;
import cn.com.talnobex.evcar.event.ShowLoadingEvent;
import cn.com.talnobex.evcar.network.EventBusManager;
import cn.com.talnobex.evcar.network.response.CommonResp;
import cn.com.talnobex.evcar.network.response.ServiceOrderResp;
import cn.com.talnobex.evcar.view.ServiceOrderDetailView;
import cn.com.talnobex.evcharge.util.CommonUtils;
import cn.com.talnobex.evcharge.util.LoadingUtil;
import cn.com.talnobex.evcharge.util.ToastUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ServiceOrderPresenter2 extends BasePresenter<ServiceOrderDetailView> implements SearchView {
	private static final String TAG = ServiceOrderPresenter2.class.getSimpleName();

	/**
	 * Two tags keep query and cancel responses apart and separate this instance's CommonResp from
	 * those of other presenters.
	 */
	private final int queryTag = hashCode()+1;
	private final int cancelTag = hashCode()+2;

	@Inject
    public ServiceOrderPresenter2(TTApiClient dataManager) {
		api = dataManager;
	}

	@Override
	public void showSearch(String serviceOrderId) {
        if (!TTApplication.isNetworkAvailable()) {
            ToastUtil.show(R.string.network_disconnect_text);
        } else {
            if (view == null || view.getPresenter() == null) {
                return;
            }
            api.getServiceOrder(view.getPresenter(),serviceOrderId,queryTag);
        }
	}

	@Override
	public void showSearchResult(String serviceOrderId, String vehicleInfoId) {
        if (!TTApplication.isNetworkAvailable()) {
            ToastUtil.show(R.string.network_disconnect_text);
        } else {
            if (view == null || view.getPresenter() == null) {
                return;
            }
            // Only the cancellation starts the loading indicator; the order query does not.
            LoadingUtil.show(context);
            api.cancelServiceOrder(view.getPresenter(),serviceOrderId,vehicleInfoId,cancelTag);
        }
	}

	/**
	 * 查询运营服务订单
	 * @param evt
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ServiceOrderResp evt) {
		if (evt != null && evt.getTag() == queryTag) {
			// Every outcome except a usable order calls hideLoading. That covers an error
			// response, or a response whose data flag is false or whose order info is null; the
			// latter cases also toast the server message.
			if(CommonUtils.checkError(context, evt)) {
				view.hideLoading();
			} else if(evt.hasAdaptaData() && evt.getData().getServiceOrderInfo() != null){
				view.showOrder(evt.getData().getServiceOrderInfo());
			} else {
				ToastUtil.show(evt.getMessage());
				view.hideLoading();
			}
		}
	}

    /**
     * 显示加载中
     * @param evt
     */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ShowLoadingEvent evt) {
		if(evt != null){
			view.showLoading();
        }
	}

    /**
     * 处理订单取消结果
     * @param evt 订单取消结果
     */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(CommonResp evt) {
		if (evt != null && evt.getTag() == cancelTag &&!CommonUtils.checkError(context, evt)) {
			if(evt.hasAdaptaData()) {
				view.showEmpty();
				EventBusManager.getInstance().post(new OrderCancelEvent());
			} else {
				ToastUtil.show(evt.getMessage());
			}
		}
	}
}
