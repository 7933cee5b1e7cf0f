/*
 * Loads contract details and terminates a contract for a ContractDetailView. Each request goes out
 * through TTApiClient, and its reply comes back later as an EventBus event handled on the main
 * thread. showTip and showTitledTip stamp their requests with one of two instance tags, and each
 * handler acts only on a reply carrying its own tag. Both requests need network and a view whose
 * getPresenter() is non-null, and both show a loading indicator before sending.
 * showSignState(true) follows a termination that fails or is never sent; showSignState(false)
 * follows only a termination reply with data.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.api.TTApiClient;
import cn.com.talnobex.evcar.event.ContractTerminatedEvent;
import cn.com.talnobex.evcar.network.EventBusManager;
import cn.com.talnobex.evcar.network.response.CommonResp;
import cn.com.talnobex.evcar.network.response.ContractInfoResp;
import cn.com.talnobex.evcar.view.ContractDetailView;
import cn.com.talnobex.evcharge.util.CommonUtils;
import cn.com.talnobex.evcharge.util.LoadingUtil;
import cn.com.talnobex.evcharge.util.ToastUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContractPresenter extends BasePresenter<ContractDetailView>
    implements TipView {

    private static final String TAG32 = ContractPresenter.class.getSimpleName();

    /**
     * Tags are this instance's hashCode plus 1 or 2; for example, hashCode 1000 gives 1001 for
     * contract info and 1002 for termination. Replies stamped with another instance's tags are
     * skipped.
     */
    private final int contractInfoTag = hashCode() + 1;
    private final int signTag = hashCode() + 2;

    @Inject
    public ContractPresenter(TTApiClient api) {
        this.api = api;
    }

    @Override
    public void showTip(String accessToken) {
        // With no network, only a toast is shown; no loading indicator starts and no request is
        // sent.
        if (!TTApplication.isNetworkAvailable()) {
            ToastUtil.show(R.string.network_disconnect_text);
            return;
        }
        if (view != null && view.getPresenter() != null) {
            LoadingUtil.showLoading(context);
            api.getContractInfo(view.getPresenter(), accessToken, contractInfoTag);
        }
    }

    @Override
    public void showTitledTip(String accessToken, String contractId) {
        // Unlike showTip, the offline path also calls showSignState(true), so the view ends in the
        // same state as after a failed termination.
        if (!TTApplication.isNetworkAvailable()) {
            ToastUtil.show(R.string.network_disconnect_text);
            if (view != null) {
                view.showSignState(true);
            }
            return;
        }
        if (view != null && view.getPresenter() != null) {
            LoadingUtil.showLoading(context);
            api.terminateContract(view.getPresenter(), accessToken, contractId, signTag);
        }else if (view != null) {
            view.showSignState(true);
        }
    }

    /**
     * all request is asynchronous
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ContractInfoResp event) {
        // When handleCommonError returns true, it has taken the reply and nothing further happens;
        // otherwise, a reply without data or without contract info has its message toasted.
        if (event != null && event.getTag() == contractInfoTag) {
            if (!CommonUtils.handleCommonError(context, event)) {
                if (event.hasAdaptaData() && event.getData().getContractInfo() != null) {
                    view.showContract(event.getData().getContractInfo());
                } else {
                    ToastUtil.show(event.getMessage());
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonResp event) {
        if (event != null && event.getTag() == signTag) {
            // Both a reply taken by handleCommonError and one without data lead to
            // showSignState(true). Only a reply with data posts ContractTerminatedEvent to other
            // subscribers before showSignState(false).
            if (CommonUtils.handleCommonError(context, event)) {
                view.showSignState(true);
            } else if (event.hasAdaptaData()) {
                EventBusManager.getInstance().post(new ContractTerminatedEvent());
                view.showSignState(false);
            } else {
                view.showSignState(true);
                ToastUtil.show(event.getMessage());
            }
        }
    }
}
