/*
 * Presenter for a MarkerView that receives the API client through its injected constructor and
 * declares no requests, tags or event handlers of its own.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.api.TTApiClient;
import cn.com.talnobex.evcar.view.MarkerView;

import javax.inject.Inject;

public class ChargeRecordPresenter2 extends BasePresenter<MarkerView> implements TicketMarker {
    private static final String TAG = ChargeRecordPresenter2.class.getSimpleName();

    @Inject
    public ChargeRecordPresenter2(TTApiClient api) {
        this.api = api;
    }

}
