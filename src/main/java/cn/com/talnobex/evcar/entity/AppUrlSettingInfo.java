/*
 * Persistable, serializable set of URL fields plus a version string and an int status. As a
 * SugarRecord it is saved and loaded as a Sugar ORM table row. The class adds only plain accessors
 * and toString, so every field holds whatever the caller last set, with no checks on format or
 * null.
 */
package cn.com.talnobex.evcar.entity;

import com.orm.SugarRecord;

import java.io.Serializable;

/**
 * app 设置对象。作为所有接口的根地址存储
 * */
public class AppUrlSettingInfo extends SugarRecord implements Serializable{
    private static final long serialVersionUID = 1L;
    private String shareURL;//静态页面分享时候的地址
    private String picUrl;//图片请求接口地址
    private String apiUrl;//用户业务使用的地址
    private String staticUrl;//静态页面资源，静态资源，
    private String wsPileUrl;//WebSocket推送接口地址
    private String violationUrl;//用于用户违章查询时候使用到的地址
    private String version;
    private int status;

    public String getShareURL() {
        return shareURL;
    }

    public void setShareURL(String shareURL) {
        this.shareURL = shareURL;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public String getStaticUrl() {
        return staticUrl;
    }

    public void setStaticUrl(String staticUrl) {
        this.staticUrl = staticUrl;
    }

    public String getWsPileUrl() {
        return wsPileUrl;
    }

    public void setWsPileUrl(String wsPileUrl) {
        this.wsPileUrl = wsPileUrl;
    }

    public String getViolationUrl() {
        return violationUrl;
    }

    public void setViolationUrl(String violationUrl) {
        this.violationUrl = violationUrl;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Static accessor for the serialization constant; it reads no instance state and has nothing
     * to do with the Sugar row id.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Prints every URL field and version but not status. The prefix is the same URLInfo label
        // that AppUrlDetailInfo uses, so log lines from the two classes cannot be told apart by
        // prefix.
        return "URLInfo{" +
                "shareURL='" + shareURL + '\'' +
                ", picUrl='" + picUrl + '\'' +
                ", apiUrl='" + apiUrl + '\'' +
                ", staticUrl=" + staticUrl +
                ", wsPileUrl='" + wsPileUrl + '\'' +
                ", violationUrl='" + violationUrl + '\'' +
                ", version='" + version + '\'' +
                '}';
    }
}
