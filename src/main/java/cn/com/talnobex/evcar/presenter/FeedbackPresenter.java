/*
 * Holds the injected TTApiClient for an EmptyStateView but sends no requests and subscribes to no
 * events of its own.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.api.TTApiClient;
import cn.com.talnobex.evcar.view.EmptyStateView;

import javax.inject.Inject;

public class FeedbackPresenter extends BasePresenter<EmptyStateView> implements PaymentMarker {
    private static final String TAG = FeedbackPresenter.class.getSimpleName();

    @Inject
    public FeedbackPresenter(TTApiClient ttApiClient) {
        this.api = ttApiClient;
    }
}
