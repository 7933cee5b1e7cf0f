/*
 * Sends a registration request and a user-info request through TTApiClient and hands the replies
 * to a LoginView. Replies come over the event bus on the main thread and are matched by
 * instance-derived tags. A registration reply that carries user info also posts a
 * LoginSuccessEvent to the bus before the view is updated. AccountInfo events are forwarded to the
 * view without any tag check.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.api.TTApiClient;
import cn.com.talnobex.evcar.event.AccountInfo;
import cn.com.talnobex.evcar.event.LoginSuccessEvent;
import cn.com.talnobex.evcar.network.EventBusManager;
import cn.com.talnobex.evcar.network.response.LoginInfoResp;
import cn.com.talnobex.evcar.network.response.UserInfoResp;
import cn.com.talnobex.evcar.view.LoginView;
import cn.com.talnobex.evcharge.util.CommonUtils;
import cn.com.talnobex.evcharge.util.LoadingUtil;
import cn.com.talnobex.evcharge.util.ToastUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginPresenter extends BasePresenter<LoginView> implements DetailView {
    private static final String TAG3 = LoginPresenter.class.getSimpleName();

    // Per-instance request tags used to match responses arriving on the event bus
    private final int loginTag = hashCode() + 1;
    /**
     * The offsets 1 and 2 keep the registration and user-info tags apart within one presenter.
     */
    private final int userInfoTag = hashCode() + 2;

    @Inject
    public LoginPresenter(TTApiClient api) {
        this.api = api;
    }

    @Override
    public void showDetail(String phoneNum, String password, String captcha, String invitePhone) {
        // Any of offline, no view or no presenter returns silently, with no toast and no loading
        // indicator.
        if (!TTApplication.isNetworkAvailable() || view == null || view.getPresenter() == null) {
            return;
        }
        // Loading is shown first, then the registration request goes out tagged with loginTag so
        // only this presenter's handler accepts the LoginInfoResp.
        LoadingUtil.show(context);
        api.registerUser(view.getPresenter(), phoneNum, password, captcha, invitePhone, 0, loginTag);
    }

    @Override
    public void showLabel(String userId) {
        // User info is requested only under the same guard, and only for a non-null userId.
        if (TTApplication.isNetworkAvailable() && view != null && view.getPresenter() != null) {
            if (userId != null) {
                api.getUserInfo(view.getPresenter(), userId, userInfoTag);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginInfoResp event) {
        if (event == null) {
            return;
        } else if (event.getTag() != loginTag) {
            return;
        }
        if (CommonUtils.hasError(context, event)) {
            return;
        } else {
            if (event.hasAdaptaData()) {
                // LoginSuccessEvent is posted before showLoginInfo receives the whole response. If
                // data or user info is null, neither happens and no message is shown.
                if (event.getData() != null && event.getData().getUserInfo() != null) {
                    EventBusManager.getInstance().post(new LoginSuccessEvent());
                    view.showLoginInfo(event);
                }
            } else {
                // A reply without adapted data shows its server message in a toast.
                ToastUtil.show(event.getMessage());
                return;
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AccountInfo event) {
        // Every non-null AccountInfo reaches showLoginResult, whatever posted it, since no tag is
        // compared.
        if (event != null) {
            view.showLoginResult(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserInfoResp event) {
        if (event == null) {
            return;
        } else if (event.getTag() != userInfoTag) {
            return;
        }
        // This three-argument hasError call passes false. In this handler both an error and
        // missing data return without showing any message.
        if (CommonUtils.hasError(context, event, false)) {
            return;
        } else {
            if (event.hasAdaptaData()) {
                view.showUserInfo(event.getData().getUserInfo());
            } else {
                return;
            }
        }
    }
}
