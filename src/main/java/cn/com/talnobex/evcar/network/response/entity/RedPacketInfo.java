/*
 * Gson fills the product id and the activityImg picture list from the reply; the getter returns
 * that stored list itself, null when the key is missing.
 */
package cn.com.talnobex.evcar.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * An activity product (red packet) with its pictures.
 */
public class RedPacketInfo implements Serializable {

    @SerializedName(value = "productId")
    private String productId;

    @SerializedName(value = "activityImg")
    private List<RedPacketPicInfo> activityImg;

    public String getProductId() {
        return productId;
    }

    public List<RedPacketPicInfo> getActivityImg() {
        return activityImg;
    }
}
