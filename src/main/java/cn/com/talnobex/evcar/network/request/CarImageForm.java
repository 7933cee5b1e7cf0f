/*
 * Gson body for uploading car photos for one service order. imageUrls is a single String, so
 * several URLs travel inside one string that the caller builds.
 */
package cn.com.talnobex.evcar.network.request;

import com.google.gson.annotations.SerializedName;

/**
 * Photos taken when taking over or returning a car.
 */
@SuppressWarnings("serial")
public class CarImageForm extends BaseForm {

    /**
     * A primitive, so an operation type that is never set is sent as 0.
     */
    @SerializedName(value = "operateType")
    private int operateType;

    @SerializedName(value = "serviceOrderId")
    private String serviceOrderId;

    @SerializedName(value = "userId")
    private String userId;

    @SerializedName(value = "content")
    private String content;

    @SerializedName(value = "imageUrls")
    private String imageUrls;

    public void setOperateType(int operateType) {
        this.operateType = operateType;
    }

    public void setServiceOrderId(String serviceOrderId) {
        this.serviceOrderId = serviceOrderId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImageUrls(String imageUrls) {
        this.imageUrls = imageUrls;
    }
}
