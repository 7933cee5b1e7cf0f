/*
 * Presenter for a HolderView, marked with DeferredViewMarker. It only stores the injected
 * TTApiClient and has no requests or event handlers of its own.
 */
package cn.com.talnobex.evcar.presenter;

import javax.inject.Inject;

import cn.com.talnobex.evcar.api.TTApiClient;
import cn.com.talnobex.evcar.view.HolderView;

public class InvoicePresenter extends BasePresenter<HolderView>
    implements DeferredViewMarker {

    private static final String TAG = InvoicePresenter.class.getSimpleName();

    @Inject
    public InvoicePresenter(TTApiClient api) {
        this.api = api;
    }
}
