/*
 * Wraps the versionInfo object of a reply for Gson; the getter returns null when the reply lacked
 * that key.
 */
package cn.com.talnobex.evcar.network.response.data;

import cn.com.talnobex.evcar.network.response.entity.VersionInfo;

import com.google.gson.annotations.SerializedName;

public class VersionInfoDataResp extends BaseDataResp {

    @SerializedName(value = "versionInfo")
    private VersionInfo versionInfo;

    public VersionInfo getVersionInfo() {
        return versionInfo;
    }
}
