/*
 * Describes one inspection item to be checked: its ids and name, whether a picture is needed, the
 * current normal/abnormal result, a description and its attached files. It shares keys with
 * InspectionErrInfo, so a result can be filled by copying inspectionItemInfoId, isNormal,
 * description and commonAttachment across.
 */
package cn.com.talnobex.evcar.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class InspectionInfo implements Serializable {
    private static final long serialVersionUID = 6149894949426897725L;

    @SerializedName("inspectionItemInfoId")
    private String inspectionItemInfoId;
    @SerializedName("inspectionItemsId")
    private String inspectionItemsId;
    @SerializedName("inspectionItemsName")
    private String inspectionItemsName;
    /**
     * An int flag whose values are not defined here; a missing key yields 0.
     */
    @SerializedName("isNeedPicture")
    private int isNeedPicture;
    /**
     * Starts at -1, so an absent key leaves a value distinct from 0. Gson keeps the -1 because the
     * implicit no-arg constructor runs this initializer, and it overwrites the value only when
     * "isNormal" is present.
     */
    @SerializedName("isNormal")
    private int isNormal = -1;
    @SerializedName("description")
    private String description;
    @SerializedName("commonAttachment")
    private List<InspectionAttachment> commonAttachment;//附件列表

    public String getInspectionItemInfoId() {
        return inspectionItemInfoId;
    }

    public void setInspectionItemInfoId(String inspectionItemInfoId) {
        this.inspectionItemInfoId = inspectionItemInfoId;
    }

    public String getInspectionItemsId() {
        return inspectionItemsId;
    }

    public void setInspectionItemsId(String inspectionItemsId) {
        this.inspectionItemsId = inspectionItemsId;
    }

    public String getInspectionItemsName() {
        return inspectionItemsName;
    }

    public void setInspectionItemsName(String inspectionItemsName) {
        this.inspectionItemsName = inspectionItemsName;
    }

    public int getIsNeedPicture() {
        return isNeedPicture;
    }

    public void setIsNeedPicture(int isNeedPicture) {
        this.isNeedPicture = isNeedPicture;
    }

    public int getIsNormal() {
        return isNormal;
    }

    public void setIsNormal(int isNormal) {
        this.isNormal = isNormal;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<InspectionAttachment> getCommonAttachment() {
        return commonAttachment;
    }

    public void setCommonAttachment(List<InspectionAttachment> commonAttachment) {
        this.commonAttachment = commonAttachment;
    }
}
