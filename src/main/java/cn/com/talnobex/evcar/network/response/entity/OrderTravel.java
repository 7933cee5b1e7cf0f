/*
 * Gson fills the id, status and departure time from the reply; nothing here sets them later, so
 * the status a screen reads is what the server last sent.
 */
package cn.com.talnobex.evcar.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The trip (work order) leg of a service order; its status drives the order screens.
 */
public class OrderTravel implements Serializable {

    @SerializedName(value = "workOrderTravelId")
    private String workOrderTravelId;

    /**
     * Raw status code; its values are not checked or mapped here.
     */
    @SerializedName(value = "workOrderStatus")
    private int workOrderStatus;

    /**
     * Departure time stays a string as sent, unparsed.
     */
    @SerializedName(value = "departureTime")
    private String departureTime;

    public String getWorkOrderTravelId() {
        return workOrderTravelId;
    }

    public int getWorkOrderStatus() {
        return workOrderStatus;
    }

    public String getDepartureTime() {
        return departureTime;
    }
}
