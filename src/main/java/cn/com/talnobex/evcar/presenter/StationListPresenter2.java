/*
 * Feeds a MapView with the current location and charging stations. A SerialBase event shows the
 * location held by TTApplication, and showRecordDetail requests stations for a region and
 * coordinates. The tagged StationListResp handler then either shows the list or reports that there
 * are none. Other untagged events show one station, draw a route to a selected station, or reload
 * stations when the network reconnects.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.TTApplication;
import cn.com.talnobex.evcar.api.TTApiClient;
import cn.com.talnobex.evcar.event.SelStationEvent;
import cn.com.talnobex.evcar.event.SerialBase;
import cn.com.talnobex.evcar.event.StationHolder;
import cn.com.talnobex.evcar.network.response.StationListResp;
import cn.com.talnobex.evcar.network.response.entity.NetworkInfo;
import cn.com.talnobex.evcar.view.MapView;
import cn.com.talnobex.evcharge.util.CommonUtils;
import cn.com.talnobex.evcharge.util.ToastUtil;

import com.amap.api.location.AMapLocation;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StationListPresenter2 extends BasePresenter<MapView> implements RecordDetailView {
    private static final String TAG23 = StationListPresenter2.class.getSimpleName();

    /**
     * The single request tag, hashCode plus 1, ensures that only this presenter's station replies
     * are handled.
     */
    private final int stationListTag = this.hashCode() + 1;

    @Inject
    public StationListPresenter2(TTApiClient api) {
        this.api = api;
    }

    /**
     * 显示当前位置信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SerialBase event) {
        if(event != null){
            // The location is read from the application when the event arrives, not from the
            // event, and whatever getLocation returns is passed to showLocation unchanged.
            AMapLocation location = TTApplication.getInstance().getLocation();
            if(view != null){
                view.showLocation(location);
            }
        }
    }

    /**
     * 获取充电站列表
     */
    @Override
    public void showRecordDetail(String provinceCode, String cityCode, String districtCode, String areaCode, String longitude, String latitude) {
        if(!TTApplication.isNetworkAvailable()){
            ToastUtil.show(R.string.network_disconnect_text);
        } else if(view != null && view.getPresenter() != null){
            // Unlike the other requests here, no loading dialog is shown. Region codes and
            // coordinates are sent as the caller's strings.
            api.getStations(view.getPresenter(), provinceCode, cityCode, districtCode, areaCode, longitude, latitude, stationListTag);
        }
    }

    /**
     * 地图显示充电站
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StationListResp event) {
        // Errors are checked with the three-argument hasError and false, and a failed reply leaves
        // the map unchanged.
        if(event != null && event.getTag() == stationListTag && !CommonUtils.hasError(context, event, false)){
            if(event.hasAdaptaData()){
                view.showStations(event.getData().getStationList());
            } else {
                // A response without data calls showNoStations instead of showing
                // stations.
                view.showNoStations();
            }
        }
    }

    /**
     * 详细充电站信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StationHolder event) {
        if(event != null){
            view.showStation(event.getStation());
        }
    }

    /**
     * 网络回调处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NetworkInfo event) {
        // Only a connected NetworkInfo calls loadStationsIfEmpty. Disconnect events are
        // ignored.
        if(event != null && event.isConnection()){
            view.loadStationsIfEmpty();
        }
    }

    /**
     * 显示选中的充电站
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelStationEvent event) {
        // The whole SelStationEvent, not just a station, is handed to showRoute.
        if(event != null){
            view.showRoute(event);
        }
    }

}
