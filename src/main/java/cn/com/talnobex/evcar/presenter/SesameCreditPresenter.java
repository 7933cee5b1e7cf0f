/*
 * Fetches a user's auth detail and submits a SesameCreditForm for an AuthDetailView. Each request
 * is tagged, so only this instance's AuthDetailResp and SesameCreditResp replies are handled, on
 * the main thread via EventBus. Both requests need network and a view with a non-null presenter,
 * and both show a loading indicator first. The credit reply is routed by its status to either
 * showError or showCodeResult.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.api.TTApiClient;
import cn.com.talnobex.evcar.network.request.SesameCreditForm;
import cn.com.talnobex.evcar.network.response.AuthDetailResp;
import cn.com.talnobex.evcar.network.response.SesameCreditResp;
import cn.com.talnobex.evcar.view.AuthDetailView;
import cn.com.talnobex.evcharge.util.CommonUtils;
import cn.com.talnobex.evcharge.util.LoadingUtil;
import cn.com.talnobex.evcharge.util.ToastUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SesameCreditPresenter extends BasePresenter<AuthDetailView>
        implements SesameCreditView {

    private static final String TAG33 = SesameCreditPresenter.class.getSimpleName();

    /**
     * The tags are hashCode plus 1 for auth detail and plus 2 for the credit submission; for
     * example, hashCode 700 gives 701 and 702.
     */
    private int authDetailTag = hashCode() + 1;
    private int sesameCreditTag = hashCode() + 2;

    @Inject
    public SesameCreditPresenter(TTApiClient api) {
        this.api = api;
    }

    /**
     * all request is asynchronous
     */
    @Override
    public void showSesameResult(String accessToken, String userId) {
        if (!TTApplication.isNetworkAvailable()) {
            ToastUtil.show(R.string.network_disconnect_text);
            return;
        }
        if (view != null && view.getPresenter() != null) {
            LoadingUtil.showLoading(context);
            api.getAuthDetail(view.getPresenter(), accessToken, userId, authDetailTag);
        }
    }

    @Override
    public void submitSesameCredit(SesameCreditForm sesameCredit) {
        if (!TTApplication.isNetworkAvailable()) {
            ToastUtil.show(R.string.network_disconnect_text);
            return;
        }
        if (view != null && view.getPresenter() != null) {
            LoadingUtil.showLoading(context);
            api.getSesameCredit(view.getPresenter(), sesameCredit, sesameCreditTag);
        }
    }

    /**
     * all request is asynchronous
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AuthDetailResp event) {
        if (event != null && event.getTag() == authDetailTag) {
            if (!CommonUtils.handleCommonError(context, event)) {
                // A reply with data but a null auth detail reaches no view method; a reply without
                // data has its message toasted.
                if (event.hasAdaptaData()) {
                    if (event != null && event.getData() != null &&
                            event.getData().getAuthDetail() != null) {
                        view.showAuthDetail(event.getData().getAuthDetail());
                    }
                } else {
                    ToastUtil.show(event.getMessage());
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SesameCreditResp event) {
        if (event != null && event.getTag() == sesameCreditTag) {
            if (!CommonUtils.handleCommonError(context, event)) {
                if (event.hasAdaptaData()) {
                    if (event != null && event.getData() != null) {
                        // Status 1 goes to showError with the reply message, and status 2 or 3
                        // goes to showCodeResult with that status. Any other status, or null data,
                        // gives showCodeResult with -1. For example, status 3 yields
                        // showCodeResult(message, 3), and status 0 yields showCodeResult(message,
                        // -1).
                        if (event.getData().getCreditStatus() == 1) {
                            view.showError(event.getMessage());
                        } else if (event.getData().getCreditStatus() == 2 ||
                                event.getData().getCreditStatus() == 3) {
                            view.showCodeResult(event.getMessage(), event.getData().getCreditStatus());
                        } else {
                            view.showCodeResult(event.getMessage(), -1);
                        }
                    } else {
                        view.showCodeResult(event.getMessage(), -1);
                    }
                } else {
                    ToastUtil.show(event.getMessage());
                }
            }
        }
    }


}
