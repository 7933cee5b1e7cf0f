/*
 * Read-only model of the verification reply: Gson fills every field by its key and only getters
 * follow, so values change only through deserialization. The validity dates are kept as raw
 * strings and never parsed here.
 */
package cn.com.talnobex.evcar.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The user's identity and driving-licence verification record.
 */
public class AuthDetail implements Serializable {

    @SerializedName(value = "realName")
    private String realName;

    @SerializedName(value = "cardNum")
    private String cardNum;

    @SerializedName(value = "validTime")
    private String validTime;

    @SerializedName(value = "validDriveTime")
    private String validDriveTime;

    /**
     * PicInfo entries as sent; null when the reply omits picList, so callers must check before
     * iterating.
     */
    @SerializedName(value = "picList")
    private List<PicInfo> picList;

    /**
     * Review reason text kept as received; null when the key is absent.
     */
    @SerializedName(value = "reviewedReason")
    private String reviewedReason;

    public String getRealName() {
        return realName;
    }

    public String getCardNum() {
        return cardNum;
    }

    public String getValidTime() {
        return validTime;
    }

    public String getValidDriveTime() {
        return validDriveTime;
    }

    public List<PicInfo> getPicList() {
        return picList;
    }

    public String getReviewedReason() {
        return reviewedReason;
    }
}
