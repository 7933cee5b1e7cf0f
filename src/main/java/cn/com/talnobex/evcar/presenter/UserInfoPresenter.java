/*
 * Backs the user screen: it fetches user info, auth types, integral and org areas through
 * TTApiClient, handles a logout response, and relays several app events to the UserView. Each
 * request type gets its own tag, hashCode plus 1 to 5, and every response handler returns early
 * unless the tag matches, so responses of the same class sent for other presenters are ignored.
 * All four request methods skip silently when offline or when the view or its presenter is null;
 * only showTip and showLoading can show a loading indicator.
 */
package cn.com.talnobex.evcar.presenter;

import android.app.Activity;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.api.TTApiClient;
import cn.com.talnobex.evcar.event.EmptyViewEvent;
import cn.com.talnobex.evcar.event.ExitAppRegisterEvent;
import cn.com.talnobex.evcar.event.ExitAppUnregisterEvent;
import cn.com.talnobex.evcar.event.LabelHolder;
import cn.com.talnobex.evcar.event.NumberHolder;
import cn.com.talnobex.evcar.event.NewMessageEvent;
import cn.com.talnobex.evcar.network.response.CommonResp;
import cn.com.talnobex.evcar.network.response.IntegralAddResp;
import cn.com.talnobex.evcar.network.response.OrgAreaListResp;
import cn.com.talnobex.evcar.network.response.UserAuthTypeResp;
import cn.com.talnobex.evcar.network.response.UserInfoResp;
import cn.com.talnobex.evcar.view.UserView;
import cn.com.talnobex.evcharge.util.CommonUtils;
import cn.com.talnobex.evcharge.util.LoadingUtil;
import cn.com.talnobex.evcharge.util.ToastUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserInfoPresenter extends BasePresenter<UserView> implements LoadingView {
    private static final String TAG14 = UserInfoPresenter.class.getSimpleName();

    // Loading is shown only for the first user info request
    private boolean progressShown = true;
    /**
     * With a hashCode of 10 the tags run 11 for user info, 12 logout, 13 auth type, 14 integral
     * and 15 org area.
     */
    private final int userInfoTag = hashCode() + 1;
    private final int logoutTag = hashCode() + 2;
    private final int userAuthTypeTag = hashCode() + 3;
    private final int integralTag = hashCode() + 4;
    private final int orgAreaTag = hashCode() + 5;

    @Inject
    public UserInfoPresenter(TTApiClient ttApiClient) {
        this.api = ttApiClient;
    }

    @Override
    public void showTip(String string) {
        if (TTApplication.isNetworkAvailable() && view != null && view.getPresenter() != null) {
            // A null string sends nothing and leaves progressShown unchanged.
            if (string != null) {
                if (progressShown) {
                    LoadingUtil.showLoading(context);
                    // The flag flips before the request is sent, so a second call skips the
                    // indicator even if the first request failed.
                    progressShown = false;
                }

                api.getUserInfo(view.getPresenter(), string, userInfoTag);
            }
        }
    }

    @Override
    public void showEmpty(String string) {
        if (TTApplication.isNetworkAvailable() && view != null && view.getPresenter() != null) {
            // Unlike showTip, no loading indicator is shown for the auth-type and integral
            // requests.
            api.getUserAuthType(view.getPresenter(), string, userAuthTypeTag);
        }
    }

    @Override
    public void showPage(String string, int page, int size) {
        if (TTApplication.isNetworkAvailable() && view != null && view.getPresenter() != null) {
            api.addIntegral(view.getPresenter(), string, page, size, integralTag);
        }
    }

    @Override
    public void showLoading() {
        if (TTApplication.isNetworkAvailable() && view != null && view.getPresenter() != null) {
            LoadingUtil.showLoading(context);
            // The loading indicator is shown on every call here, not just the first.
            api.getOrgAreas(view.getPresenter(), orgAreaTag);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserInfoResp resp) {
        if (resp != null && resp.getTag() == userInfoTag) {
            if (!CommonUtils.handleRespError(context, resp)) {
                if (resp.hasAdaptaData()) {
                    view.showUserInfo(resp.getData().getUserInfo());
                } else {
                    // No data is reported with CommonUtils.showMessage on the context rather than
                    // a toast.
                    CommonUtils.showMessage(context, resp.getMessage());
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonResp resp) {
        if (resp != null && resp.getTag() == logoutTag) {
            if (!CommonUtils.handleRespError(context, resp)) {
                if (resp.hasAdaptaData()) {
                    // With data, CommonUtils.logout is called with a null Activity; without data a
                    // fixed logout-failure string is toasted.
                    CommonUtils.logout((Activity) null);
                } else {
                    ToastUtil.show(R.string.tip_logout_fail);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ExitAppUnregisterEvent event) {
        if (event != null) {
            view.showLoggedInUser();
        }
    }

    /**
     * This handler and the EmptyViewEvent and NewMessageEvent handlers check view for null before
     * calling it; the ExitAppUnregisterEvent, NumberHolder and LabelHolder handlers do not.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ExitAppRegisterEvent event) {
        if (event != null && view != null) {
            view.clearUserAndClose();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserAuthTypeResp resp) {
        if (resp != null && resp.getTag() == userAuthTypeTag) {
            if (!CommonUtils.handleRespError(context, resp)) {
                // A response without data is dropped with no message.
                if (resp.hasAdaptaData()) {
                    ((UserView) view).showAuthTypes(resp.getData().getUserAuthType());
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EmptyViewEvent event) {
        if (event != null && view != null) {
            view.showEmpty();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IntegralAddResp resp) {
        if (resp != null && resp.getTag() == integralTag) {
            if (!CommonUtils.handleRespError(context, resp)) {
                // Only the score from the response data reaches the view; no data means no view
                // call.
                if (resp.hasAdaptaData()) {
                    view.showStatus(resp.getData().getScore());
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NumberHolder event) {
        if (event != null) {
            // The whole NumberHolder event object is handed to showVehicle.
            view.showVehicle(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewMessageEvent event) {
        if (event != null && view != null) {
            view.showRetry();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LabelHolder event) {
        // LabelHolder and EmptyViewEvent both end in the view's showEmpty.
        if (event != null) {
            view.showEmpty();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OrgAreaListResp resp) {
        if (resp != null && resp.getTag() == orgAreaTag) {
            if (!CommonUtils.handleRespError(context, resp)) {
                // With data the org areas go to showOrgAreas; otherwise the server message is
                // toasted.
                if (resp.hasAdaptaData()) {
                    ((UserView) view).showOrgAreas(resp.getData().getOrgArea());
                } else {
                    ToastUtil.show(resp.getMessage());
                }
            }
        }
    }
}
