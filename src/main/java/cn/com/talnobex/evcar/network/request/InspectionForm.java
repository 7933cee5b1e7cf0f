/*
 * JSON request body reporting one inspection result: who reported it, which work order and item it
 * concerns, a description, image URLs and two integer codes.
 */
package cn.com.talnobex.evcar.network.request;

import com.google.gson.annotations.SerializedName;

/**
 * 检查表单
 */
public class InspectionForm extends BaseForm {
    @SerializedName(value = "userId")
    private String userId;

    @SerializedName(value = "workOrderSetupId")
    private String workOrderSetupId;

    /**
     * inspectionItemInfoId and inspectionItemsId are distinct keys with separate setters; setting
     * one leaves the other null and, under default Gson settings, absent.
     */
    @SerializedName(value = "inspectionItemInfoId")
    private String inspectionItemInfoId;

    @SerializedName(value = "inspectionItemsId")
    private String inspectionItemsId;

    @SerializedName(value = "description")
    private String description;

    /**
     * All image URLs travel in this single String; this class does not join or split them.
     */
    @SerializedName(value = "imgUrls")
    private String imgUrls;

    /**
     * errorType and isNormal are ints, always sent, as 0 when unset; isNormal goes out as a
     * number, not a JSON boolean.
     */
    @SerializedName(value = "errorType")
    private int errorType;

    @SerializedName(value = "isNormal")
    private int isNormal;

    public String getInspectionItemInfoId() {
        return inspectionItemInfoId;
    }

    public void setInspectionItemInfoId(String inspectionItemInfoId) {
        this.inspectionItemInfoId = inspectionItemInfoId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getWorkOrderSetupId() {
        return workOrderSetupId;
    }

    public void setWorkOrderSetupId(String workOrderSetupId) {
        this.workOrderSetupId = workOrderSetupId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImgUrls() {
        return imgUrls;
    }

    public void setImgUrls(String imgUrls) {
        this.imgUrls = imgUrls;
    }

    public int getErrorType() {
        return errorType;
    }

    public void setErrorType(int errorType) {
        this.errorType = errorType;
    }

    public int getIsNormal() {
        return isNormal;
    }

    public void setIsNormal(int isNormal) {
        this.isNormal = isNormal;
    }

    public String getInspectionItemsId() {
        return inspectionItemsId;
    }

    public void setInspectionItemsId(String inspectionItemsId) {
        this.inspectionItemsId = inspectionItemsId;
    }
}
