/*
 * Holds one station's reservation availability as parsed from JSON by Gson, each field filled from
 * the key in its @SerializedName annotation; the class runs no logic of its own.
 */
package cn.com.talnobex.evcar.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 可预约实体
 */
public class AtpInfo implements Serializable {

    @SerializedName("stationId")
    private String stationId;//站点ID
    @SerializedName("overBookQty")
    private int overBookQty;//超订数量
    /**
     * Stays null, not empty, when the response omits "atp", so code that iterates it has to check
     * for null first.
     */
    @SerializedName("atp")
    private List<Atp> atp;

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public int getOverBookQty() {
        return overBookQty;
    }

    public void setOverBookQty(int overBookQty) {
        this.overBookQty = overBookQty;
    }

    public List<Atp> getAtp() {
        return atp;
    }

    public void setAtp(List<Atp> atp) {
        this.atp = atp;
    }
}
