/*
 * Requests a vehicle's current info by VIN through TTApiClient and shows the matching event-bus
 * reply on a VehicleDetailView. The single request tag comes from this instance's hash code, and
 * the main-thread subscriber drops replies that carry any other tag.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.api.TTApiClient;
import cn.com.talnobex.evcar.network.response.VehicleCurrInfoResp;
import cn.com.talnobex.evcar.view.VehicleDetailView;
import cn.com.talnobex.evcharge.util.LoadingUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VehicleInfoPresenter extends BasePresenter<VehicleDetailView> implements InfoView {

    private static final String TAG5 = VehicleInfoPresenter.class.getSimpleName();

    // Per-instance request tag used to match responses arriving on the event bus
    private final int vehicleInfoTag = hashCode() + 1;
    @Inject
    public VehicleInfoPresenter(TTApiClient api) {
        this.api = api;
    }

    @Override
    public void showInfo(String vin) {
        // Offline, a missing view or a missing presenter all return silently, so no request or
        // message results.
        if (!TTApplication.isNetworkAvailable() || view == null || view.getPresenter() == null) {
            return;
        }
        // The request is sent with an empty Object array as its final argument.
        api.getVehicleCurrInfo(view.getPresenter(), vin, vehicleInfoTag, new Object[0]);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VehicleCurrInfoResp event) {
        if (event == null) {
            return;
        } else if (event.getTag() != vehicleInfoTag) {
            return;
        }
        // The loading indicator is dismissed for every matching reply before success is checked,
        // so failed replies dismiss it too.
        LoadingUtil.dismiss();
        // Only a successful reply with adapted data and non-null vehicle data reaches showVehicle;
        // anything else is dropped without a message.
        if (event.isSuccess() && event.hasAdaptaData()) {
            if (event.getData().getVehicleDate() == null) {
                return;
            } else {
                view.showVehicle(event.getData().getVehicleDate());
            }
        } else return;
    }

}
