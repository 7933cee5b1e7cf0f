/*
 * Requests an auth detail or a user's info through TTApiClient and routes the matching event-bus
 * replies to the UserDetailView. Each request carries a tag derived from this instance's hash
 * code, and each subscriber drops replies whose tag differs, so replies meant for other presenters
 * are ignored. Requests go out only when the network is available and both the view and its
 * presenter are set. Replies are handled on the main thread, and view, context and api are
 * inherited fields.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.api.TTApiClient;
import cn.com.talnobex.evcar.network.response.AuthDetailResp;
import cn.com.talnobex.evcar.network.response.UserInfoResp;
import cn.com.talnobex.evcar.view.UserDetailView;
import cn.com.talnobex.evcharge.util.CommonUtils;
import cn.com.talnobex.evcharge.util.LoadingUtil;
import cn.com.talnobex.evcharge.util.ToastUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuthPresenter extends BasePresenter<UserDetailView> implements ToastDialogView {
    private static final String TAG4 = AuthPresenter.class.getSimpleName();

    // Per-instance request tags used to match responses arriving on the event bus
    private final int authTag = hashCode() + 1;
    /**
     * The two offsets keep the tags distinct within one instance: a hash of 1000 gives 1001 for
     * auth detail and 1002 for user info.
     */
    private final int userInfoTag = hashCode() + 2;

    @Inject
    public AuthPresenter(TTApiClient api) {
        this.api = api;
    }

    @Override
    public void showDialog(String userId, String authTitle) {
        // When offline, a toast is shown and no request is sent; when the view or its presenter is
        // missing, the empty branch does nothing.
        if (!TTApplication.isNetworkAvailable()) {
            ToastUtil.show(R.string.network_disconnect_text);
        } else if (view == null || view.getPresenter() == null) {
        } else {
            // The loading indicator is shown before the auth-detail request goes out under
            // authTag.
            LoadingUtil.show(context);
            api.getAuthDetail(view.getPresenter(), userId, authTitle, authTag);
        }
    }

    @Override
    public void showToast(String userId) {
        // Unlike showDialog, an offline or missing view skips silently with no toast, and a null
        // userId also sends nothing.
        if (TTApplication.isNetworkAvailable() && view != null && view.getPresenter() != null) {
            if (userId != null) {
                api.getUserInfo(view.getPresenter(), userId, userInfoTag);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AuthDetailResp event) {
        if (event == null) {
            return;
        } else if (event.getTag() != authTag) {
            return;
        }
        // A reply that CommonUtils.hasError flags stops here, so nothing reaches the view.
        if (CommonUtils.hasError(context, event)) {
            return;
        } else {
            // With adapted data, the detail is shown only when data and auth detail are both
            // non-null. Without adapted data, the server message goes to a toast.
            if (event.hasAdaptaData()) {
                if (event != null && event.getData() != null && event.getData().getAuthDetail() != null) {
                    view.showAuthDetail(event.getData().getAuthDetail());
                }
            } else {
                ToastUtil.show(event.getMessage());
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserInfoResp event) {
        if (event == null) {
            return;
        } else if (event.getTag() != userInfoTag) {
            return;
        }
        if (CommonUtils.hasError(context, event)) {
            return;
        } else {
            if (event.hasAdaptaData()) {
                view.showUserInfo(event.getData().getUserInfo());
            } else {
                // Here the missing-data message goes through CommonUtils.showMessage with the
                // context rather than through ToastUtil.
                CommonUtils.showMessage(context, event.getMessage());
                return;
            }
        }
    }
}
