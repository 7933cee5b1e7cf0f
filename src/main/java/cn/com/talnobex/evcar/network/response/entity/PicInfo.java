/*
 * Holds one reviewed picture record as Gson reads it from a JSON response: the picture id, image
 * URL, image type, rejection reason and review status. Each field is bound to the JSON key named
 * in its @SerializedName, and the accessors only read or replace the stored value.
 */
package cn.com.talnobex.evcar.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * <p>解释:审核图片资料类</p>
 */

public class PicInfo implements Serializable {
    @SerializedName(value = "authPictureId")
    private String authPictureId;//图片id

    @SerializedName(value = "img")
    private String img;//照片url

    /**
     * imgType and status are plain ints, so when the response omits either key Gson leaves it at
     * 0, and 0 cannot be told apart from a missing value.
     */
    @SerializedName(value = "imgType")
    private int imgType;//图片类型

    @SerializedName(value = "reviewedReason")
    private String reviewedReason;//驳回原因

    @SerializedName(value = "status")
    private int status;//审核状态

    public String getAuthPictureId() {
        return authPictureId;
    }

    public void setAuthPictureId(String authPictureId) {
        this.authPictureId = authPictureId;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getImgType() {
        return imgType;
    }

    public void setImgType(int imgType) {
        this.imgType = imgType;
    }

    public String getReviewedReason() {
        return reviewedReason;
    }

    public void setReviewedReason(String reviewedReason) {
        this.reviewedReason = reviewedReason;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
