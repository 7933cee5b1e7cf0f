/*
 * Mutable wrapper around a single Station reference; it stores whatever reference it is given,
 * including null, as is.
 */
package cn.com.talnobex.evcar.event;

import cn.com.talnobex.evcar.network.response.entity.Station;

public class StationHolder {
    private Station station;

    public StationHolder(Station station) {
        this.station = station;
    }

    public Station getStation() {
        return station;
    }

    public void setStation(Station station) {
        this.station = station;
    }
}
