/*
 * Loads a service product and its contract bill for a ServiceProductView. Each request is tagged
 * from this presenter's hashCode, so each response handler ignores replies meant for other
 * presenters. A loaded contract bill is announced to the app by posting ContractBillLoadedEvent
 * and is then shown. Untagged registration events close the screen, and web-page-closed events
 * tick the agreement.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.api.TTApiClient;
import cn.com.talnobex.evcar.event.ContractBillLoadedEvent;
import cn.com.talnobex.evcar.event.ServiceContractRegisterEvent;
import cn.com.talnobex.evcar.event.WebPageClosedEvent;
import cn.com.talnobex.evcar.network.EventBusManager;
import cn.com.talnobex.evcar.network.response.ContractBillResp;
import cn.com.talnobex.evcar.network.response.ServiceProductResp;
import cn.com.talnobex.evcar.view.ServiceProductView;
import cn.com.talnobex.evcharge.util.CommonUtils;
import cn.com.talnobex.evcharge.util.LoadingUtil;
import cn.com.talnobex.evcharge.util.ToastUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 合同状态（Presenter层）
 *
 */
public class ServiceContractPresenter extends BasePresenter<ServiceProductView> implements AlertView {
    private static final String TAG20 = ServiceContractPresenter.class.getSimpleName();
    /**
     * Offsets 1 and 2 on hashCode keep product replies apart from bill replies.
     */
    private final int serviceProductTag = this.hashCode() + 1;
    private final int contractBillTag = this.hashCode() + 2;

    @Inject
    public ServiceContractPresenter(TTApiClient api) {
        this.api = api;
    }

    /**
     * 显示服务合同
     */
    @Override
    public void showProgressText(String orderId) {
        if(!TTApplication.isNetworkAvailable()){
            ToastUtil.show(R.string.network_disconnect_text);
        } else if(view != null && view.getPresenter() != null){
            LoadingUtil.show(context);
            api.getServiceProduct(view.getPresenter(), orderId, serviceProductTag);
        }
    }

    /**
     * 显示合同账单
     */
    @Override
    public void showAlert(String contractId, String payPrice) {
        if(!TTApplication.isNetworkAvailable()){
            ToastUtil.show(R.string.network_disconnect_text);
        } else if(view != null && view.getPresenter() != null){
            LoadingUtil.show(context);
            // payPrice is forwarded as the caller's String with no conversion, unlike
            // PaymentPresenter2, which sends a rounded cent amount.
            api.getContractBill(view.getPresenter(), contractId, payPrice, contractBillTag);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ServiceProductResp event){
        if(event != null && event.getTag() == serviceProductTag){
            if(!CommonUtils.hasError(context, event)){
                // A reply without data or without service order info toasts the server message
                // instead of showing the product.
                if(event.hasAdaptaData() && event.getData().getServiceOrderInfo() != null){
                    view.showProduct(event.getData().getServiceOrderInfo());
                } else {
                    ToastUtil.show(event.getMessage());
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ContractBillResp event){
        if(event != null && event.getTag() == contractBillTag){
            if(!CommonUtils.hasError(context, event)){
                // ContractBillLoadedEvent is posted only when a bill is present. A missing bill
                // sends the server message to view.showError rather than to a toast.
                if(event.hasAdaptaData() && event.getData().getContractBill() != null){
                    EventBusManager.getInstance().post(new ContractBillLoadedEvent());
                    view.showTravelBill(event.getData().getContractBill());
                } else {
                    view.showError(event.getMessage());
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ServiceContractRegisterEvent event) {
         // The event is untagged, so any ServiceContractRegisterEvent closes this screen.
         if(event != null){
            view.closeScreen();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WebPageClosedEvent event) {
        // Any WebPageClosedEvent triggers tickAgreement, whichever page it came from.
        if(event != null){
            view.tickAgreement();
        }
    }

}
