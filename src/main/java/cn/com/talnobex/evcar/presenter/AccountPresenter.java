/*
 * Cancels a service order from this screen and closes the screen once the cancellation succeeds.
 * showLabelled sends the cancel request with requestTag. The answer arrives later as a CommonResp
 * event on the main thread, and only a response with the same tag and no error is acted on. Bus
 * events from elsewhere also end the screen: ViewUpdateEvent calls closeScreen and ExitAppEvent
 * calls closeOnAppExit.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.api.TTApiClient;
import cn.com.talnobex.evcar.event.ExitAppEvent;
import cn.com.talnobex.evcar.event.OrderCancelEvent;
import cn.com.talnobex.evcar.event.ViewUpdateEvent;
import cn.com.talnobex.evcar.network.EventBusManager;
import cn.com.talnobex.evcar.network.response.CommonResp;
import cn.com.talnobex.evcar.view.RefreshView;
import cn.com.talnobex.evcharge.util.CommonUtils;
import cn.com.talnobex.evcharge.util.LoadingUtil;
import cn.com.talnobex.evcharge.util.ToastUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountPresenter extends BasePresenter<RefreshView> implements LabelledView {
	private static final String TAG = AccountPresenter.class.getSimpleName();

    /**
     * Tag sent with the cancel request; other presenters also receive CommonResp events, so the
     * handler ignores any response whose tag differs from this value.
     */
    private final int requestTag = hashCode()+1;

	@Inject
    public AccountPresenter(TTApiClient dataManager) {
		api = dataManager;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ViewUpdateEvent evt) {
		if(evt != null){
			view.closeScreen();
        }
	}

	@Override
	public void showLabelled(String vehicleInfoId, String serviceOrderId) {
        // Offline, only a toast is shown; no request is sent and no loading indicator starts.
        if (!TTApplication.isNetworkAvailable()) {
            ToastUtil.show(R.string.network_disconnect_text);
        } else {
            // The API call needs the view's presenter, so without a bound view nothing is sent and
            // the loading indicator is never shown.
            if (view == null || view.getPresenter() == null) {
                return;
            }
            LoadingUtil.show(context);
            api.cancelServiceOrder(view.getPresenter(),vehicleInfoId,serviceOrderId,requestTag);
        }
	}

	/**
	 * 处理取消运营服务订单的结果
	 * @param evt
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(CommonResp evt) {
		if (evt != null && evt.getTag() == requestTag &&! CommonUtils.checkError(context, evt)) {
			if(evt.hasAdaptaData()) {
				// After a successful cancellation the screen is closed.
				// OrderCancelEvent makes ChargePresenter show its empty state.
				view.closeScreen();
				EventBusManager.getInstance().post(new OrderCancelEvent());
			} else {
				// A response without data shows the server message and leaves the screen
				// open.
				ToastUtil.show(evt.getMessage());
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ExitAppEvent evt) {
		if(evt != null && view != null){
			view.closeOnAppExit();
		}
	}
}
