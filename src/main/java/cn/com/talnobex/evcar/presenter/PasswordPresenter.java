/*
 * Sends a phone number and PIN code to the server for verification and reacts to the tagged
 * CommonResp that comes back over EventBus. The tag is this instance's hashCode plus one, so the
 * handler ignores responses to other presenters' requests.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.api.TTApiClient;
import cn.com.talnobex.evcar.network.response.CommonResp;
import cn.com.talnobex.evcar.view.LoadingView;
import cn.com.talnobex.evcharge.util.CommonUtils;
import cn.com.talnobex.evcharge.util.LoadingUtil;
import cn.com.talnobex.evcharge.util.ToastUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PasswordPresenter extends BasePresenter<LoadingView> implements NoticeView2 {
    private static final String TAG16 = PasswordPresenter.class.getSimpleName();
    /**
     * Each incoming CommonResp is compared against this value; with a hashCode of 70 it is 71.
     */
    private int requestTag = hashCode() + 1;

    @Inject
    public PasswordPresenter(TTApiClient ttApiClient) {
        this.api = ttApiClient;
    }

    @Override
    public void showNotice(String phone, String pinCode) {
        // Offline, the user gets a toast and no request is sent; a null view or view presenter
        // silently skips the request.
        if (!TTApplication.isNetworkAvailable()) {
            ToastUtil.show(R.string.network_disconnect_text);
        } else {
            if (view != null && view.getPresenter() != null) {
                LoadingUtil.showLoading(context);
                api.verifyPinCode(view.getPresenter(), phone, pinCode, requestTag);
            }
        }
    }

    /**
     * Only the response to this instance's verify request is handled. With data the view's
     * showSuccessAndClose is called; otherwise the server message is toasted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonResp resp) {
        if (resp != null && resp.getTag() == requestTag) {
            // A response for which handleRespError returns true stops here with no view call.
            if (!CommonUtils.handleRespError(context, resp)) {
                if (resp.hasAdaptaData()) {
                    view.showSuccessAndClose();
                } else {
                    ToastUtil.show(resp.getMessage());
                }
            }
        }
    }
}
