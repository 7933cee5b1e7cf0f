/*
 * Serializable carrier for a Station, an int type and an optional second Station. The constructor
 * decides whether the second station is present: the two-argument form leaves nStation null.
 * Nothing checks type, so its meaning lies with the code that reads it.
 */
package cn.com.talnobex.evcar.event;

import cn.com.talnobex.evcar.network.response.entity.Station;

import java.io.Serializable;

public class HomeStationEvent implements Serializable {
    private Station station;
    private int type;
    private Station nStation;

    /**
     * Prints both stations through Station's own toString and writes null when nStation was never
     * set.
     */
    @Override
    public String toString() {
        return "HomeStationEvent{" +
                "station=" + station +
                ", nStation=" + nStation +
                ", type=" + type +
                '}';
    }

    public HomeStationEvent(Station station, int type) {
        this.station = station;
        this.type = type;
    }

    public HomeStationEvent(Station station, Station nStation, int type) {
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
