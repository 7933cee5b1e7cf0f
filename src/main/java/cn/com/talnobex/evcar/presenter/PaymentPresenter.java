/*
 * Pairs the upload started by showRecord with a tagged CommonResp handler, and forwards three
 * plain EventBus events to the ServiceView: ViewRefreshEvent to showEmpty, ServiceRetryEvent to
 * showRetry and CompleteEvent to showComplete. Those three handlers check no tag, so every
 * non-null event of each type reaches the view, whichever code posted it.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.api.TTApiClient;
import cn.com.talnobex.evcar.event.CompleteEvent;
import cn.com.talnobex.evcar.event.ServiceRetryEvent;
import cn.com.talnobex.evcar.event.ViewRefreshEvent;
import cn.com.talnobex.evcar.network.response.CommonResp;
import cn.com.talnobex.evcar.view.ServiceView;
import cn.com.talnobex.evcharge.util.CommonUtils;
import cn.com.talnobex.evcharge.util.LoadingUtil;
import cn.com.talnobex.evcharge.util.ToastUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Sends one upload request and maps its single response onto the view's submit-result calls.
 */
public class PaymentPresenter extends BasePresenter<ServiceView> implements RecordView {
    private static final String TAG15 = PaymentPresenter.class.getSimpleName();
    /**
     * hashCode() + 1 marks this instance's upload; a CommonResp carrying any other tag, such as
     * one from another presenter's request, is ignored.
     */
    private final int requestTag = hashCode() + 1;

    @Inject
    public PaymentPresenter(TTApiClient ttApiClient) {
        this.api = ttApiClient;
    }

    @Override
    public void showRecord(String cardId, String appId, String sign, String sessionData, int provider) {
        // When offline, or when the view or its presenter is null, the call returns without a
        // request or any message; otherwise a loading indicator is shown before the upload starts.
        if (TTApplication.isNetworkAvailable() && view != null && view.getPresenter() != null) {
            LoadingUtil.showLoading(context);
            // cardId, appId, sign, sessionData and provider are passed through unchanged, followed
            // by the tag that the response handler matches.
            api.uploadCarImages(view.getPresenter(), cardId, appId, sign, sessionData, provider, requestTag);
        }
    }

    /**
     * A handled error and a response without data both end in resumeStateCheck. Only a
     * response with data reaches finishSubmit. The no-data case also toasts the server message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonResp resp) {
        if (resp != null && resp.getTag() == requestTag) {
            if (CommonUtils.handleRespError(context, resp)) {
                view.resumeStateCheck();
            } else {
                if (resp.hasAdaptaData()) {
                    view.finishSubmit();
                } else {
                    ToastUtil.show(resp.getMessage());
                    view.resumeStateCheck();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ViewRefreshEvent event) {
        if (event != null) {
            view.showEmpty();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ServiceRetryEvent event) {
        if (event != null) {
            view.showRetry();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CompleteEvent event) {
        if (event != null) {
            view.showComplete();
        }
    }
}
