/*
 * Carries the result reported for one inspection item: whether it is normal, a description and any
 * attachments. It uses the same JSON keys as InspectionInfo, minus inspectionItemsId,
 * inspectionItemsName and isNeedPicture.
 */
package cn.com.talnobex.evcar.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class InspectionErrInfo implements Serializable {
    private static final long serialVersionUID = 6149894949426897725L;

    @SerializedName("inspectionItemInfoId")
    private String inspectionItemInfoId;
    /**
     * InspectionInfo starts isNormal at -1, but this field starts at 0 when the key is missing, so
     * the two classes report an absent result differently.
     */
    @SerializedName("isNormal")
    private int isNormal;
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
