/*
 * Gson body for a station search. The coordinates and the time window are Strings, so their text
 * format is chosen entirely by the caller, and nothing here parses or range-checks them.
 */
package cn.com.talnobex.evcar.network.request;

import com.google.gson.annotations.SerializedName;

/**
 * Station search near a position, optionally by keyword and time window.
 */
@SuppressWarnings("serial")
public class StationsForm extends BaseForm {

    @SerializedName(value = "userId")
    private String userId;

    @SerializedName(value = "lon")
    private String lon;

    @SerializedName(value = "lat")
    private String lat;

    /**
     * Fields left null are omitted under Gson's default settings, so a search without a keyword or
     * time window simply leaves these out.
     */
    @SerializedName(value = "searchKey")
    private String searchKey;

    @SerializedName(value = "startTime")
    private String startTime;

    @SerializedName(value = "endTime")
    private String endTime;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
