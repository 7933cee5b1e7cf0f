/*
 * Serializable carrier for a selected Station with an optional int type and an optional second
 * Station, in the same shape as HomeStationEvent. Each constructor fills more of the fields, and
 * any field it skips keeps its default, so the one-argument form yields type 0 and nStation null.
 */
package cn.com.talnobex.evcar.event;

import cn.com.talnobex.evcar.network.response.entity.Station;

import java.io.Serializable;

public class SelStationEvent implements Serializable {
    private Station station;
    private int type;
    private Station nStation;

    @Override
    public String toString() {
        return "SelStationEvent{" +
                "station=" + station +
                ", nStation=" + nStation +
                ", type=" + type +
                '}';
    }

    /**
     * Leaves type at 0, so readers cannot tell this form apart from one given an explicit type of
     * 0.
     */
    public SelStationEvent(Station station) {
        this.station = station;
    }

    public SelStationEvent(Station station, int type) {
        this.station = station;
        this.type = type;
    }

    public SelStationEvent(Station station, Station nStation, int type) {
        this.station = station;
        this.nStation = nStation;
        this.type = type;
    }

    public Station getNStation() {
        return nStation;
    }

    public void setNStation(Station nStation) {
        this.nStation = nStation;
    }

    public Station getStation() {
        return station;
    }

    public void setStation(Station station) {
        this.station = station;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
