package cn.com.talnobex.evcar.view;

import cn.com.talnobex.evcar.network.response.entity.Station;

import java.util.List;

/**
 * Stations arrive as one List per call, next to the no-stations and close callbacks.
 */
public interface StationListView extends PresenterView {
    void showStations(List<Station> stationList);

    void closeScreen();

    void showNoStations();
}
