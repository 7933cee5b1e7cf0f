/*
 * Submits a ServiceOrderForm to get suggested programs, then passes the result to a ReOrderView
 * once the reply tagged reOrderTag arrives on the main thread. A non-empty suggestion list is
 * shown whether or not the reply reports data. showError receives the service order id only when
 * data is reported but no list is present.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.api.TTApiClient;
import cn.com.talnobex.evcar.network.request.ServiceOrderForm;
import cn.com.talnobex.evcar.network.response.ReOrderListResp;
import cn.com.talnobex.evcar.view.ReOrderView;
import cn.com.talnobex.evcharge.util.CommonUtils;
import cn.com.talnobex.evcharge.util.LoadingUtil;
import cn.com.talnobex.evcharge.util.ToastUtil;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReOrderPresenter extends BasePresenter<ReOrderView>
    implements OrderFormView {

    private static final String TAG35 = ReOrderPresenter.class.getSimpleName();

    private final int reOrderTag = hashCode() + 1;

    @Inject
    public ReOrderPresenter(TTApiClient api) {
        this.api = api;
    }

    @Override
    public void submitOrder(ServiceOrderForm serviceOrder) {
        // Offline, a toast replaces the request and no loading indicator starts.
        if (!TTApplication.isNetworkAvailable()) {
            ToastUtil.show(R.string.network_disconnect_text);
            return;
        }
        if (view != null && view.getPresenter() != null) {
            LoadingUtil.showLoading(context);
            api.getReOrderList(view.getPresenter(), serviceOrder, reOrderTag);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReOrderListResp event) {
        if (event!=null&&event.getTag()==reOrderTag){
            if (!CommonUtils.handleCommonError(context,event)){
                // With data, a non-empty list is shown, an empty list becomes showReOrders(null),
                // and a missing list or data object goes to showError with the order id. Without
                // data, a non-empty list is still shown; otherwise the reply message is toasted
                // through showMessage.
                if (event.hasAdaptaData()){
                    if(event.getData()!=null&&event.getData().getSuggestProgram()!=null) {
                        if (event.getData().getSuggestProgram().size() > 0) {
                            ((ReOrderView) view).showReOrders(event.getData().getSuggestProgram());
                        } else {
                            ((ReOrderView) view).showReOrders((ArrayList) null);
                        }
                    } else {
                        view.showError(event.getData().getServiceOrderId());
                    }
                }else {
                    if (event.getData()!=null&&event.getData().getSuggestProgram() != null
                            &&event.getData().getSuggestProgram().size() > 0) {
                        ((ReOrderView) view).showReOrders(event.getData().getSuggestProgram());
                    } else {

                        ToastUtil.showMessage(event.getMessage());
                    }
                }
            }
        }
    }
}
