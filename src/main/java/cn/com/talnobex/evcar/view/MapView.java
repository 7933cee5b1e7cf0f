/*
 * Map screen callbacks for an AMapLocation, one station or a station list, a no-stations case and
 * a route event, plus loadStationsIfEmpty, which takes no arguments.
 */
package cn.com.talnobex.evcar.view;

import cn.com.talnobex.evcar.event.SelStationEvent;
import cn.com.talnobex.evcar.network.response.entity.Station;

import com.amap.api.location.AMapLocation;

import java.util.List;

public interface MapView extends PresenterView {
    void showLocation(AMapLocation resp);

    void showStation(Station station);

    void showStations(List<Station> stationList);

    void showNoStations();

    void loadStationsIfEmpty();

    void showRoute(SelStationEvent event);
}
