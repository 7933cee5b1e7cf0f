/*
 * Presenter for a ChargeRecordView that only keeps the injected API client; it defines no requests
 * or event handlers of its own.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.api.TTApiClient;
import cn.com.talnobex.evcar.view.ChargeRecordView;

import javax.inject.Inject;

public class ChargeRecordPresenter extends BasePresenter<ChargeRecordView> implements EmptyViewMarker {
	private static final String TAG = ChargeRecordPresenter.class.getSimpleName();

    @Inject
    public ChargeRecordPresenter(TTApiClient api) {
        this.api = api;
    }
}
