/*
 * Drives a VehicleListView through four tagged requests: loading a service order (showCode),
 * loading the vehicle list (showHint), changing the vehicle with payment details (submitPayment)
 * and a compel operation (showCodedText). Each request carries a tag of hashCode plus 1 to 4, and
 * each response handler acts only on its own tag, so a reply type shared with other presenters,
 * such as ServiceOrderResp, is not handled twice. Untagged bus events also reach the view: a
 * posted Vehicle is shown, RefreshEvent empties the view and PhotoSubmittedEvent closes the
 * screen. A request is dropped without network or without a view presenter, with a toast only when
 * offline.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.api.TTApiClient;
import cn.com.talnobex.evcar.event.PhotoSubmittedEvent;
import cn.com.talnobex.evcar.event.RefreshEvent;
import cn.com.talnobex.evcar.network.response.CommonResp;
import cn.com.talnobex.evcar.network.response.CompelResp;
import cn.com.talnobex.evcar.network.response.SVehicleListResp;
import cn.com.talnobex.evcar.network.response.ServiceOrderResp;
import cn.com.talnobex.evcar.network.response.entity.Vehicle;
import cn.com.talnobex.evcar.view.VehicleListView;
import cn.com.talnobex.evcharge.util.CommonUtils;
import cn.com.talnobex.evcharge.util.LoadingUtil;
import cn.com.talnobex.evcharge.util.ToastUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ServiceStartPresenter extends BasePresenter<VehicleListView>
        implements PaymentView {

    private static final String TAG31 = ServiceStartPresenter.class.getSimpleName();

    /**
     * Example: with hashCode 500, the tags are 501 for the service order, 502 for the vehicle
     * change, 503 for the vehicle list and 504 for the compel operation.
     */
    private final int serviceOrderTag = hashCode() + 1;
    private final int commonTag = hashCode() + 2;
    private final int vehicleListTag = hashCode() + 3;
    private final int compelTag = hashCode() + 4;

    @Inject
    public ServiceStartPresenter(TTApiClient api) {
        this.api = api;
    }

    @Override
    public void showCode(String accessToken, int orderId) {
        if (!TTApplication.isNetworkAvailable()) {
            ToastUtil.show(R.string.network_disconnect_text);
            return;
        }
        if (view != null && view.getPresenter() != null) {
            LoadingUtil.showLoading(context);
            // The ServiceOrderResp handler expects the order id back as the first view-data
            // element, read as an int; that is how the id reaches showOrderStatus.
            api.getServiceOrder(view.getPresenter(), accessToken, serviceOrderTag, orderId);
        }
    }

    @Override
    public void showHint(String accessToken) {
        if (!TTApplication.isNetworkAvailable()) {
            ToastUtil.show(R.string.network_disconnect_text);
            return;
        }
        if (view != null && view.getPresenter() != null) {
            // This is the one request here that is sent without a loading indicator.
            api.getVehicleListByOrder(view.getPresenter(), accessToken, vehicleListTag);
        }
    }

    @Override
    public void submitPayment(String userID, String serviceOrderID, String payType,
                              String token, String journey, int payWay) {
        if (!TTApplication.isNetworkAvailable()) {
            ToastUtil.show(R.string.network_disconnect_text);
            return;
        }
        if (view != null && view.getPresenter() != null) {
            LoadingUtil.showLoading(context);
            // The vehicle change is sent with commonTag, so its reply is handled in the
            // CommonResp handler.
            api.changeVehicle(view.getPresenter(), userID, serviceOrderID, payType,
                    token, journey, payWay, commonTag);
        }
    }

    @Override
    public void showCodedText(String accessToken, String serviceOrderId, int orderId) {
        if (!TTApplication.isNetworkAvailable()) {
            ToastUtil.show(R.string.network_disconnect_text);
            return;
        }
        if (view != null && view.getPresenter() != null) {
            LoadingUtil.showLoading(context);
            api.compelOperation(view.getPresenter(), accessToken, serviceOrderId,
                    orderId, compelTag);
        }
    }

    /**
     * all request is asynchronous
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SVehicleListResp event) {
        // A reply with data but a null vehicle list falls through to the toast, the same as a
        // reply without data.
        if (event != null && event.getTag() == vehicleListTag) {
            if (!CommonUtils.handleCommonError(context, event)) {
                if (event.hasAdaptaData() && event.getData().getVehicleList() != null) {
                    ((VehicleListView) view).showVehicles(event.getData().getVehicleList());
                } else {
                    ToastUtil.show(event.getMessage());
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ServiceOrderResp event) {
        if (event != null && event.getTag() == serviceOrderTag) {
            if (CommonUtils.handleCommonError(context, event)) {
                // An error, or a reply without order info, closes the screen.
                view.closeScreen();
            } else if (event.hasAdaptaData() && event.getData().getServiceOrderInfo() != null) {
                // If the reply has no view data, nothing is shown and the screen stays open, even
                // though the order info arrived.
                Object[] objects=event.getViewDatas();
                if (objects!=null&&objects.length>0){
                    int orderId = (int) objects[0];
                    view.showOrderStatus(event.getData().getServiceOrderInfo(),orderId);
                }
            } else {
                ToastUtil.show(event.getMessage());
                view.closeScreen();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonResp event) {
        if (event != null && event.getTag() == commonTag) {
            // When handleCommonError takes the reply, no view method is called; a reply without
            // data only has its message toasted.
            if (!CommonUtils.handleCommonError(context, event)) {
                if (event.hasAdaptaData()) {
                    // A successful payment reply requests the confirm state.
                    view.requestConfirmState();
                } else {
                    ToastUtil.show(event.getMessage());
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Vehicle event) {
        if (event != null) {
            view.showVehicle(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshEvent refreshEvent) {
        // Here RefreshEvent empties the view, whereas ServiceOrderPresenter4 reloads its order on
        // the same event.
        if (refreshEvent != null) {
            view.showEmpty();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CompelResp event) {
        if (event != null && event.getTag() == compelTag) {
            if (!CommonUtils.handleCommonError(context, event)) {
                if (event.hasAdaptaData()) {
                    // getIsCompel() is passed to showStatus unchanged; this presenter does not
                    // interpret its value.
                    view.showStatus(event.getData().getIsCompel());
                } else {
                    ToastUtil.show(event.getMessage());
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PhotoSubmittedEvent unregisterReceiverEvent) {
        // Untagged: any posted instance closes the screen.
        if (unregisterReceiverEvent != null) {
            view.closeScreen();
        }
    }
}
