/*
 * Read-only model filled by Gson from the orgId, areaId and areaName keys; with only getters, a
 * picked entry keeps the values the server sent.
 */
package cn.com.talnobex.evcar.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An operating organisation and its area, picked for deposits and services.
 */
public class OrgAreaInfo implements Serializable {

    @SerializedName(value = "orgId")
    private String orgId;

    @SerializedName(value = "areaId")
    private String areaId;

    /**
     * Null when the reply omits areaName.
     */
    @SerializedName(value = "areaName")
    private String areaName;

    public String getOrgId() {
        return orgId;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }
}
