/*
 * Gson fills the service type, time window, both stations and the price from the reply. The select
 * flag carries no SerializedName, yet it is still an ordinary non-transient field, so Gson would
 * read a JSON key named select and Java serialization keeps its value; otherwise only setSelect
 * changes it.
 */
package cn.com.talnobex.evcar.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One suggested alternative booking: time window (millis), stations, price and service type. The
 * select flag is only the list's own state.
 */
public class ReOrderInfo implements Serializable {

    @SerializedName(value = "serviceType")
    private int serviceType;

    @SerializedName(value = "startTime")
    private long startTime;

    @SerializedName(value = "endTime")
    private long endTime;

    /**
     * Nested Station objects; each is null when its key is missing from the reply.
     */
    @SerializedName(value = "originalStation")
    private Station originalStation;

    @SerializedName(value = "destinationStation")
    private Station destinationStation;

    @SerializedName(value = "travelPrice")
    private TravelPrice travelPrice;

    /**
     * Starts false on each new instance, so a fresh list shows nothing selected until setSelect is
     * called.
     */
    private boolean select;

    public int getServiceType() {
        return serviceType;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public Station getOriginalStation() {
        return originalStation;
    }

    public Station getDestinationStation() {
        return destinationStation;
    }

    public TravelPrice getTravelPrice() {
        return travelPrice;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
