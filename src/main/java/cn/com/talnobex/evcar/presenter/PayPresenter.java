/*
 * Creates a payment and parses the reply by hand. The reply arrives as a StringResp holding raw
 * JSON text. When the "result" field is 0, the object at data.charge is passed to the view as a
 * string; otherwise the server's message is shown. Offline, only a toast is shown and no request
 * goes out.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.api.TTApiClient;
import cn.com.talnobex.evcar.network.response.StringResp;
import cn.com.talnobex.evcar.view.MessageView;
import cn.com.talnobex.evcharge.util.CommonUtils;
import cn.com.talnobex.evcharge.util.LogUtil;
import cn.com.talnobex.evcharge.util.LoadingUtil;
import cn.com.talnobex.evcharge.util.ToastUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for a MessageView: creates a payment and hands the returned charge JSON to the view.
 */
public class PayPresenter extends BasePresenter<MessageView> implements PaymentView2 {
    /**
     * This tag is an offset from hash code and marks this instance's payment replies on the shared
     * event bus.
     */
    private int payTag = hashCode() + 1;
    private static final String TAG = PayPresenter.class.getSimpleName();
    @Inject
    public PayPresenter(TTApiClient api) {
        this.api = api;
    }
    @Override
    public void showPayment(String appId, double totalFee, String payType, int appType, String orderId) {
        if (!TTApplication.isNetworkAvailable()) {
            ToastUtil.show(R.string.network_disconnect_text);
        } else if (view != null && view.getPresenter() != null) {
            // Example: totalFee 25.5 goes out as 2550.0; the product is rounded to whole cents.
            LoadingUtil.show(context);
            // the amount is sent in cents
            api.createPayment(view.getPresenter(), appId, Math.round(totalFee * 100.0d),
                    payType, CommonUtils.getDeviceIp(), appType, orderId, payTag);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StringResp response) {
        if (response != null && response.getTag() == payTag) {
            // This runs only for this presenter's replies, and only while a view is attached.
            if (view != null) {
                view.enablePayButton();
            }
            // The pay button is re-enabled and the loading indicator is dismissed before the
            // outcome is checked, so both happen on success and on failure alike.
            LoadingUtil.dismiss();
            // A transport-level failure shows a generic payment-failed toast; the body is not
            // read.
            if (!response.isSuccess()) {
                ToastUtil.show(R.string.pay_fail_text);
            } else {
                try {
                    JSONObject json = new JSONObject(response.getContent());
                    if (json != null) {
                        // getInt throws JSONException when "result" is missing; the catch below
                        // only prints it, and the view gets nothing.
                        int code = json.getInt("result");
                        if (code == 0) {
                            // If data has no "charge" key, the view receives an empty string. A
                            // missing "data" object throws instead.
                            String message = "";
                            if (json.getJSONObject("data").has("charge")) {
                                message = json.getJSONObject("data").getJSONObject("charge").toString();
                            }
                            // Only the length of the charge JSON is logged, not its content.
                            LogUtil.e(TAG, "charge***********" + message.length());
                            view.showMessage(message);
                        } else {
                            // For a non-zero result the server's "message" is shown; a missing key
                            // throws and is caught below.
                            ToastUtil.show(json.getString("message"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
