/*
 * Sends one deposit-progress request per order and shows the deposit rule from its reply. The
 * order id is passed twice: once as a parameter and once as trailing view data. The reply handler
 * reads it back from viewDatas[0] rather than storing it in a field.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.api.TTApiClient;
import cn.com.talnobex.evcar.event.DepositRuleEvent;
import cn.com.talnobex.evcar.network.response.DepositProResp;
import cn.com.talnobex.evcar.view.ResultView;
import cn.com.talnobex.evcharge.util.CommonUtils;
import cn.com.talnobex.evcharge.util.LoadingUtil;
import cn.com.talnobex.evcharge.util.ToastUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter for a ResultView: loads the deposit rule, and has the view request it when a
 * DepositRuleEvent arrives.
 */
public class DepositRulePresenter extends BasePresenter<ResultView> implements MessageView {
    /**
     * The offset from hashCode() marks replies that belong to this instance; any DepositProResp
     * with another tag is ignored.
     */
    private final int ruleTag = hashCode() + 1;
    private static final String TAG = DepositRulePresenter.class.getSimpleName();

    @Inject
    public DepositRulePresenter(TTApiClient api) {
        this.api = api;
    }

    @Override
    public void showMessage(String orderId) {
        // Offline or with no view attached, the request is skipped without any message.
        if (TTApplication.isNetworkAvailable() && view != null && view.getPresenter() != null) {
            LoadingUtil.show(context);
            // The second orderId is echoed back in the reply as view data.
            api.getDepositProgress(view.getPresenter(), orderId, ruleTag, orderId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DepositProResp response) {
        if (response != null && response.getTag() == ruleTag) {
            if (!CommonUtils.isRespFailed(context, response)) {
                if (response.hasAdaptaData()) {
                    Object [] viewDatas = response.getViewDatas();
                    // If the echoed order id is missing, the rule is not shown even when the reply
                    // succeeded.
                    if (viewDatas != null && viewDatas.length > 0) {
                        String message = (String)viewDatas[0];
                        view.showResult(response.getData().getDepositRule(), message);
                    }
                } else {
                    // A successful reply that has no data only shows the server message.
                    ToastUtil.show(response.getMessage());
                }
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DepositRuleEvent m) {
        if (m != null) {
            // Any non-null DepositRuleEvent makes the view start a new request; this handler sends
            // nothing itself.
            view.requestDepositRule();
        }
    }

}
