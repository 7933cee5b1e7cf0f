/*
 * Drives the order payment screen. It requests a service order, a travel bill or a new payment
 * through the API client, then handles the matching response events from the bus and routes the
 * results to the OrderView. Each request carries a tag derived from this presenter's hashCode, and
 * each tagged handler ignores events with any other tag, so replies to other presenters are
 * skipped. A request is sent only when the network is available and the view and its presenter are
 * set. Untagged events close the screen or toggle its cancelable and refreshing state.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.api.TTApiClient;
import cn.com.talnobex.evcar.event.BoolHolder;
import cn.com.talnobex.evcar.event.FlagHolder;
import cn.com.talnobex.evcar.event.OrderRegisterEvent;
import cn.com.talnobex.evcar.network.response.ServiceOrderResp;
import cn.com.talnobex.evcar.network.response.StringResp;
import cn.com.talnobex.evcar.network.response.TravelBillResp;
import cn.com.talnobex.evcar.view.OrderView;
import cn.com.talnobex.evcharge.util.CommonUtils;
import cn.com.talnobex.evcharge.util.LoadingUtil;
import cn.com.talnobex.evcharge.util.LogUtil;
import cn.com.talnobex.evcharge.util.ToastUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymentPresenter2 extends BasePresenter<OrderView> implements OrderDetailView {
    private static final String TAG24 = PaymentPresenter2.class.getSimpleName();

    /**
     * Request tags are hashCode plus a distinct offset per request kind, fixed at construction: 1
     * for the order, 2 for the travel bill and 3 for the payment.
     */
    private final int orderTag = this.hashCode() + 1;
    private final int travelBillTag = this.hashCode() + 2;
    private int chargeTag = this.hashCode() + 3;

    @Inject
    public PaymentPresenter2(TTApiClient api) {
        this.api = api;
    }

    /**
     * 获取服务订单
     */
    @Override
    public void showAddress(String orderId) {
        // An offline request is dropped with a toast. A missing view or presenter skips the
        // request silently.
        if(!TTApplication.isNetworkAvailable()){
            ToastUtil.show(R.string.network_disconnect_text);
        } else if(view != null && view.getPresenter() != null){
            LoadingUtil.show(context);
            api.getServiceOrder(view.getPresenter(), orderId, orderTag);
        }
    }

    /**
     * 获取行程账单
     */
    @Override
    public void showRemark(String orderId) {
        if(!TTApplication.isNetworkAvailable()){
            ToastUtil.show(R.string.network_disconnect_text);
        } else if(view != null && view.getPresenter() != null){
            LoadingUtil.show(context);
            api.getTravelBill(view.getPresenter(), orderId, travelBillTag);
        }
    }

    /**
     * 提交支付
     */
    @Override
    public void showOrderDetail(String contractId, double payPrice, String storeId, int feeLabelId, String timeStamp) {
        if(!TTApplication.isNetworkAvailable()){
            ToastUtil.show(R.string.network_disconnect_text);
        } else if(view != null && view.getPresenter() != null){
            LoadingUtil.show(context);
            // payPrice is multiplied by 100 and rounded to whole cents before sending. For example, 12.5
            // is sent as 1250.0.
            api.createPayment(view.getPresenter(), contractId,
                Math.round(payPrice * 100), storeId, CommonUtils.getClientInfo(), feeLabelId, timeStamp, chargeTag);
        }
    }

    /**
     * 服务订单信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ServiceOrderResp event) {
        // When CommonUtils.hasError returns true, this handler does nothing more. A success
        // without data or without service order info toasts the server message instead of showing
        // the order.
        if(event != null && event.getTag() == orderTag){
            if(!CommonUtils.hasError(context, event)){
                if(event.hasAdaptaData() && event.getData().getServiceOrderInfo() != null){
                    view.showOrder(event.getData().getServiceOrderInfo());
                } else {
                    ToastUtil.show(event.getMessage());
                }
            }
        }
    }

    /**
     * 行程账单信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TravelBillResp event) {
        if(event != null && event.getTag() == travelBillTag){
            if(!CommonUtils.hasError(context, event)){
                // Unlike the order handler, this one checks only hasAdaptaData, so whatever
                // getTravelBillInfo returns is passed on to showTravelBill.
                if(event.hasAdaptaData()){
                    view.showTravelBill(event.getData().getTravelBillInfo());
                } else {
                    ToastUtil.show(event.getMessage());
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OrderRegisterEvent event) {
        // The event is untagged, so any OrderRegisterEvent delivered here closes the screen,
        // whichever request caused it.
        if(event != null){
            view.closeScreen();
        }
    }

    /**
     * 是否取消
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FlagHolder event) {
        if(event != null){
            view.showCancelable(event.getFlag());
        }
    }

    /**
     * 是否正在刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BoolHolder event) {
        if(event != null){
            view.setRefreshing(event.getFlag());
        }
    }

    /**
     * 支付结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StringResp event) {
        // Only this presenter's payment response re-enables the pay button.
        if(event != null && event.getTag() == chargeTag){
            // The pay button is re-enabled and the loading dialog dismissed before the result is
            // inspected, so both happen on success and on failure.
            if(view != null) view.enablePayButton();
            LoadingUtil.dismiss();
            // A non-success response shows the generic pay failure toast without parsing the
            // content.
            if(!event.isSuccess()){
                ToastUtil.show(R.string.pay_fail_text);
            } else {
                try {
                    JSONObject json = new JSONObject(event.getContent());
                    // A missing "result" key also makes getInt throw JSONException, which ends in
                    // the same catch block.
                    if(json != null){
                        // Only result 0 reaches showError. Any other result toasts the server
                        // message.
                        if(json.getInt("result") == 0){
                            String charge = "";
                            // A missing "data" object throws JSONException and is caught below. A
                            // data object without "charge" leaves charge empty, and that empty
                            // value is still passed to showError.
                            if(json.getJSONObject("data").has("charge")){
                                charge = json.getJSONObject("data").getJSONObject("charge").toString();
                            }
                            // the charge object carries payment credentials, so only its presence is logged
                            LogUtil.e(TAG24, "charge***********" + (charge.isEmpty() ? "empty" : "received"));
                            if(view != null) view.showError(charge);
                        } else {
                            ToastUtil.show(json.getString("message"));
                        }
                    }
                } catch (JSONException e) {
                    // Unparseable content only prints a stack trace. The user sees no message, and
                    // showError is not called.
                    e.printStackTrace();
                }
            }
        }
    }

}
