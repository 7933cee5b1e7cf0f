/*
 * Drives a two-step sign-up: showTitle asks the server to send a verification code to a phone, and
 * showDetail registers the phone with that code and a password. Each step uses its own tag,
 * hashCode plus 1 or 2, and its own response type, so RegisterResp is matched only against
 * registerTag and CommonResp only against sendCodeTag. Both requests show a loading indicator
 * first and are replaced by a toast when offline.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.api.TTApiClient;
import cn.com.talnobex.evcar.event.ViewRefreshEvent;
import cn.com.talnobex.evcar.network.response.CommonResp;
import cn.com.talnobex.evcar.network.response.RegisterResp;
import cn.com.talnobex.evcar.view.SettingView;
import cn.com.talnobex.evcharge.util.CommonUtils;
import cn.com.talnobex.evcharge.util.LoadingUtil;
import cn.com.talnobex.evcharge.util.ToastUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterPresenter extends BasePresenter<SettingView> implements DetailView2 {
    private static final String TAG18 = RegisterPresenter.class.getSimpleName();

    /**
     * With a hashCode of 40 the tags are 41 for sending the code and 42 for registering.
     */
    private int sendCodeTag = hashCode() + 1;
    private int registerTag = hashCode() + 2;

    @Inject
    public RegisterPresenter(TTApiClient ttApiClient) {
        this.api = ttApiClient;
    }

    @Override
    public void showTitle(String phone) {
        if (!TTApplication.isNetworkAvailable()) {
            ToastUtil.show(R.string.network_disconnect_text);
        } else {
            // A null view or view presenter skips the request without any message.
            if (view != null && view.getPresenter() != null) {
                LoadingUtil.showLoading(context);
                api.sendVerificationCode(view.getPresenter(), phone, 1, sendCodeTag);
            }
        }
    }

    @Override
    public void showDetail(String phone, String pinCode, String password) {
        if (!TTApplication.isNetworkAvailable()) {
            ToastUtil.show(R.string.network_disconnect_text);
        } else {
            if (view != null && view.getPresenter() != null) {
                LoadingUtil.showLoading(context);
                api.registerWithCode(view.getPresenter(), phone, pinCode, password, registerTag);
            }
        }

    }

    /**
     * The server message is toasted whether or not data came back. saveAccountAndClose runs
     * only with data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RegisterResp resp) {
        if (resp != null && resp.getTag() == registerTag) {
            if (!CommonUtils.handleRespError(context, resp)) {
                if (resp.hasAdaptaData()) {
                    view.saveAccountAndClose();
                }
                ToastUtil.show(resp.getMessage());
            }
        }
    }

    /**
     * A successful code request starts the view's countdown; either way the server message is
     * toasted, unless handleRespError returned true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonResp resp) {
        if (resp != null && resp.getTag() == sendCodeTag) {
            if (!CommonUtils.handleRespError(context, resp)) {
                if (resp.hasAdaptaData()) {
                    view.startCodeCountdown();
                }
                ToastUtil.show(resp.getMessage());
            }
        }
    }

    /**
     * Any non-null ViewRefreshEvent calls showComplete, with no tag check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ViewRefreshEvent event) {
        if (event != null) {
            view.showComplete();
        }
    }
}
