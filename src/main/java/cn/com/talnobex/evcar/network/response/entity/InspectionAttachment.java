/*
 * One attachment record holding its own id, a commonId and a path. Instances arrive inside the
 * commonAttachment lists of InspectionInfo and InspectionErrInfo.
 */
package cn.com.talnobex.evcar.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InspectionAttachment implements Serializable {
    private static final long serialVersionUID = 6149894949426897725L;
    @SerializedName("commonAttachmentId")
    private String commonAttachmentId;
    @SerializedName("commonId")
    private String commonId;
    /**
     * Stored as received; nothing here resolves the path to a full URL or checks that the file
     * exists.
     */
    @SerializedName("path")
    private String path;

    public String getCommonAttachmentId() {
        return commonAttachmentId;
    }

    public void setCommonAttachmentId(String commonAttachmentId) {
        this.commonAttachmentId = commonAttachmentId;
    }

    public String getCommonId() {
        return commonId;
    }

    public void setCommonId(String commonId) {
        this.commonId = commonId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
