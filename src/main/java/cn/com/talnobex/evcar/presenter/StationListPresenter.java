/*
 * Fetches stations filtered by vehicle, station name, city, date range and pay value, and shows
 * them or a no-stations state in a StationListView. showVehicleRecord sends the request tagged
 * with hashCode plus one, and the StationListResp handler acts only on responses with that tag.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.api.TTApiClient;
import cn.com.talnobex.evcar.network.response.StationListResp;
import cn.com.talnobex.evcar.view.StationListView;
import cn.com.talnobex.evcharge.util.CommonUtils;
import cn.com.talnobex.evcharge.util.ToastUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StationListPresenter extends BasePresenter<StationListView> implements VehicleRecordView {
    private static final String TAG = StationListPresenter.class.getSimpleName();

    private final int requestTag = hashCode() + 1;

    @Inject
    public StationListPresenter(TTApiClient ttApiClient) {
        this.api = ttApiClient;
    }

    @Override
    public void showVehicleRecord(String vehicle, String station_name, String city, String startDate, String endDate, String pay) {
        // Offline, only a toast is shown.
        if (!TTApplication.isNetworkAvailable()) {
            ToastUtil.show(R.string.network_disconnect_text);
        } else if (view != null && view.getPresenter() != null) {
            // No loading indicator is shown before this request.
            api.getStations(view.getPresenter(), vehicle, station_name, city, startDate, endDate, pay, requestTag);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StationListResp resp) {
        if (resp != null && resp.getTag() == requestTag) {
            // A handled error and a response without data end the same way, in showNoStations;
            // only data reaches showStations with the response's station list.
            if (CommonUtils.handleRespError(context, resp)) {
                view.showNoStations();
            } else {
                if (resp.hasAdaptaData()) {
                    ((StationListView) view).showStations(resp.getData().getStationList());
                } else {
                    view.showNoStations();
                }
            }
        }
    }
}
