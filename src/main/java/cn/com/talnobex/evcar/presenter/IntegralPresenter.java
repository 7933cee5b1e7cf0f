/*
 * Loads pages of integral records and a user's info through TTApiClient and feeds the replies to
 * an IntegralView. showStatusDetail sends either a page-1 request or a request for a page computed
 * from a position, marking each with its own instance-derived tag. The IntegralResp subscriber
 * uses that tag both to reject foreign replies and to decide whether to replace the shown list or
 * append to it. showStatus requests user info under a third tag, handled by the UserInfoResp
 * subscriber. Replies arrive on the main thread.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.api.TTApiClient;
import cn.com.talnobex.evcar.network.response.IntegralResp;
import cn.com.talnobex.evcar.network.response.UserInfoResp;
import cn.com.talnobex.evcar.view.IntegralView;
import cn.com.talnobex.evcharge.util.CommonUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntegralPresenter extends BasePresenter<IntegralView> implements StatusView {
    private static final String TAG2 = IntegralPresenter.class.getSimpleName();

    // Per-instance request tags used to match responses arriving on the event bus
    private final int fetchTag = hashCode() + 1;
    private final int redeemTag = hashCode() + 2;
    /**
     * Offsets 1, 2 and 3 keep all three tags distinct within one instance, so a list reply is
     * never mistaken for a user-info reply.
     */
    private final int userInfoTag = hashCode() + 3;

    @Inject
    public IntegralPresenter(TTApiClient api) {
        this.api = api;
    }

    @Override
    public void showStatus(String userId) {
        // User info is requested only when online, with a view and presenter present and a
        // non-null userId.
        if (TTApplication.isNetworkAvailable() && view != null && view.getPresenter() != null) {
            if (userId != null) {
                api.getUserInfo(view.getPresenter(), userId, userInfoTag);
            }
        }
    }

    @Override
    public void showStatusDetail(boolean order, String user, int pos) {
        // Both early exits still call endRefresh when a view exists, because no IntegralResp will
        // arrive to end it in the handler.
        if (!TTApplication.isNetworkAvailable()) {
            if (view != null) {
                view.endRefresh();
            }
            return;
        } else if (view == null || view.getPresenter() == null) {
            if (view != null) {
                view.endRefresh();
            }
            return;
        }

        // The no-data tip is shown before the request is sent, so the view shows it until a reply
        // with data replaces it.
        view.showNoDataTip();

        // When order is true, page 1 is sent with fetchTag, so the reply replaces the list. When
        // false, the page is CommonUtils.getPage(pos, 20) with redeemTag, so the reply is
        // appended.
        int page = order ? 1 : CommonUtils.getPage(pos, 20);
        int tag = order ? fetchTag : redeemTag;

        api.getIntegral(view.getPresenter(), user, page, tag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IntegralResp event) {
        if (event == null) {
            return;
        } else if ((event.getTag() != fetchTag && event.getTag() != redeemTag)) {
            return;
        }
        // endRefresh runs for every accepted reply before the error check, so error replies also
        // end the refresh.
        view.endRefresh();
        // On error the no-data tip is shown after the refresh ends.
        if (CommonUtils.hasError(context, event)) {
            view.showNoDataTip();
            return;
        } else {
            // A fetchTag reply without data shows the no-data tip. A redeemTag reply without data
            // returns quietly, leaving the list already shown untouched.
            if (event.getTag() == fetchTag) {
                if (event.hasAdaptaData()) {
                    view.showIntegrals(event.getData().getIntegralDeatil());
                } else {
                    view.showNoDataTip();
                    return;
                }
            } else if (event.getTag() == redeemTag) {
                if (event.hasAdaptaData()) {
                    view.appendIntegrals(event.getData().getIntegralDeatil());
                } else {
                    return;
                }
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
                // When user info lacks data, the server message is shown through
                // CommonUtils.showMessage with the context.
                CommonUtils.showMessage(context, event.getMessage());
                return;
            }
        }
    }
}
