/*
 * Gson fills the three fields from a reply and nothing here writes them later; Serializable lets a
 * slot be passed on through Java serialization.
 */
package cn.com.talnobex.evcar.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One availability time slot (start and end in millis) and its status.
 */
public class Atp implements Serializable {

    @SerializedName(value = "startTime")
    private long startTime;

    @SerializedName(value = "endTime")
    private long endTime;

    /**
     * Kept as the raw int the server sends; no values are checked or mapped here, and a missing
     * key leaves 0.
     */
    @SerializedName(value = "atpStatus")
    private int atpStatus;

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getAtpStatus() {
        return atpStatus;
    }
}
