/*
 * Holds one version-check record as Gson reads it from JSON. It has separate update flags, version
 * strings, codes, content and URLs for Android and iOS, plus shared description, versionId and
 * status. Each accessor only reads or writes one field.
 */
package cn.com.talnobex.evcar.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VersionInfo implements Serializable {
    /**
     * Fixed at 1, so adding a field keeps older serialized instances readable, with the new field
     * left at its default.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 升级描述
     */
    @SerializedName("description")
    private String description;
    /**
     * 版本ID
     */
    @SerializedName("versionId")
    private String versionId;
    /**
     * 升级版本号
     */
    @SerializedName("version")
    private String version;
    /**
     * Android 升级版本号
     */
    @SerializedName("aosVersion")
    private String aosVersion;
    /**
     * Android 是否升级 0：不升级 1：升级  2：强制升级
     */
    @SerializedName("aosUpdate")
    private int aosUpdate;
    /**
     * Android 升级状态码
     */
    @SerializedName("aosCode")
    private String aosCode;
    /**
     * Android 升级内容
     */
    @SerializedName("aosContent")
    private String aosContent;
    /**
     * Android 升级链接
     */
    @SerializedName("aosUrl")
    private String aosUrl;
    /**
     * IOS 是否升级 0：不升级 1：升级  2：强制升级
     */
    @SerializedName("iosUpdate")
    private int iosUpdate;
    /**
     * IOS 版本
     */
    @SerializedName("iosVersion")
    private String iosVersion;
    /**
     * IOS 升级状态码
     */
    @SerializedName("iosCode")
    private String iosCode;
    /**
     * IOS 升级内容
     */
    @SerializedName("iosContent")
    private String iosContent;
    /**
     * IOS 升级链接
     */
    @SerializedName("iosUrl")
    private String iosUrl;
    /**
     * 状态
     */
    @SerializedName("status")
    private int status;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getVersionId() {
        return versionId;
    }

    public void setVersionId(String versionId) {
        this.versionId = versionId;
    }

    /**
     * Kept as a String, so a value such as "1.10" stays intact. A double would turn it into 1.1.
     */
    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getAosCode() {
        return aosCode;
    }

    public void setAosCode(String aosCode) {
        this.aosCode = aosCode;
    }

    public String getAosContent() {
        return aosContent;
    }

    public void setAosContent(String aosContent) {
        this.aosContent = aosContent;
    }

    public String getAosUrl() {
        return aosUrl;
    }

    public void setAosUrl(String aosUrl) {
        this.aosUrl = aosUrl;
    }

    public String getAosVersion() {
        return aosVersion;
    }

    public void setAosVersion(String aosVersion) {
        this.aosVersion = aosVersion;
    }

    /**
     * Per the field doc, 0 means no update, 1 an update and 2 a forced one. An absent key also
     * reads as 0, so no update is offered.
     */
    public int getAosUpdate() {
        return aosUpdate;
    }

    public void setAosUpdate(int aosUpdate) {
        this.aosUpdate = aosUpdate;
    }

    public String getIosCode() {
        return iosCode;
    }

    public void setIosCode(String iosCode) {
        this.iosCode = iosCode;
    }

    public String getIosContent() {
        return iosContent;
    }

    public void setIosContent(String iosContent) {
        this.iosContent = iosContent;
    }

    public String getIosUrl() {
        return iosUrl;
    }

    public void setIosUrl(String iosUrl) {
        this.iosUrl = iosUrl;
    }

    public String getIosVersion() {
        return iosVersion;
    }

    public void setIosVersion(String iosVersion) {
        this.iosVersion = iosVersion;
    }

    /**
     * Same 0, 1, 2 scheme as getAosUpdate, with 0 also the default when the key is missing.
     */
    public int getIosUpdate() {
        return iosUpdate;
    }

    public void setIosUpdate(int iosUpdate) {
        this.iosUpdate = iosUpdate;
    }


    /**
     * Returns the raw int, which is 0 when the key is absent.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
