/*
 * Carries the Bluetooth parameters for one box, keyed by its boxSn, as read from a JSON response.
 * Every field is a plain string with no checks, so any of them can be null when its key is absent.
 */
package cn.com.talnobex.evcar.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 蓝牙信息实体
 */
public class BluetoothInfo implements Serializable {

    @SerializedName("boxSn")
    private String boxSn;
    @SerializedName("btNamePre")
    private String btNamePre;
    @SerializedName("btKey")
    private String btKey;
    /**
     * Stored exactly as the server sends it; no format check on the address happens here.
     */
    @SerializedName("btMacAddress")
    private String btMacAddress;

    public String getBoxSn() {
        return boxSn;
    }

    public void setBoxSn(String boxSn) {
        this.boxSn = boxSn;
    }

    public String getBtNamePre() {
        return btNamePre;
    }

    public void setBtNamePre(String btNamePre) {
        this.btNamePre = btNamePre;
    }

    public String getBtKey() {
        return btKey;
    }

    public void setBtKey(String btKey) {
        this.btKey = btKey;
    }

    public String getBtMacAddress() {
        return btMacAddress;
    }

    public void setBtMacAddress(String btMacAddress) {
        this.btMacAddress = btMacAddress;
    }

}
