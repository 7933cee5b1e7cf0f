/*
 * Shows an AMapLocation fix, a station list, nearby stations as a second list of the same type,
 * and a loading state.
 */
package cn.com.talnobex.evcar.view;

import cn.com.talnobex.evcar.network.response.entity.Station;

import com.amap.api.location.AMapLocation;

import java.util.List;

/**
 * 定位信息
 */
public interface LocationView extends PresenterView {
    void showLocation(AMapLocation resp);

    void showStations(List<Station> stationList);

    void showLoading();

    void showNearbyStations(List<Station> stationList);
}
