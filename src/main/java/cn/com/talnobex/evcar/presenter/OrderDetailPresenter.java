/*
 * Presenter for an EmptyListView, marked with OptionalViewMarker. It keeps the injected
 * TTApiClient and defines no requests or event handlers.
 */
package cn.com.talnobex.evcar.presenter;

import javax.inject.Inject;

import cn.com.talnobex.evcar.api.TTApiClient;
import cn.com.talnobex.evcar.view.EmptyListView;

public class OrderDetailPresenter extends BasePresenter<EmptyListView>
    implements OptionalViewMarker {

    private static final String TAG = OrderDetailPresenter.class.getSimpleName();

    @Inject
    public OrderDetailPresenter(TTApiClient api) {
        this.api = api;
    }
}
