/*
 * Persistable, serializable record describing one image by the string fields sId, osType and
 * sizeType, holding a URL, a second path string, a name, an int status and three boolean flags.
 * Extending SugarRecord lets Sugar ORM store each instance as a table row through its inherited
 * save and find methods. The class itself adds only accessors and a toString for debugging.
 */
package cn.com.talnobex.evcar.entity;

import com.orm.SugarRecord;

import java.io.Serializable;

/**
 * App 图片对象
 * */
public class AppUrlDetailInfo extends SugarRecord implements Serializable{
    private static final long serialVersionUID = 1L;

    public String getsId() {
        return sId;
    }

    public void setsId(String sId) {
        this.sId = sId;
    }

    private String sId;
    private String osType;

    public String getOsType() {
        return osType;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public String getSizeType() {
        return sizeType;
    }

    public void setSizeType(String sizeType) {
        this.sizeType = sizeType;
    }

    private String sizeType;
    private String imgUrl;
    /**
     * The boolean accessors follow the JavaBean pattern, so isDownload pairs with setDownload
     * rather than setIsDownload, and isNew and isShowOld are named the same way.
     */
    private boolean isDownload;
    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    private String imgSDUrl;
    private String imgName;
    private int status;
    private boolean isNew;
    private boolean isShowOld;

    public boolean isDownload() {
        return isDownload;
    }

    public void setDownload(boolean isDownload) {
        this.isDownload = isDownload;
    }

    public String getImgSDUrl() {
        return imgSDUrl;
    }

    public void setImgSDUrl(String imgSDUrl) {
        this.imgSDUrl = imgSDUrl;
    }

    public String getImgName() {
        return imgName;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public boolean isShowOld() {
        return isShowOld;
    }

    public void setShowOld(boolean showOld) {
        isShowOld = showOld;
    }
    
    @Override
    public String toString() {
        // Only the identifying fields and imgUrl are printed; imgSDUrl, imgName, status and the
        // flags are left out, so two records that differ only in those fields print alike.
        return "URLInfo{" +
                "sId='" + sId + '\'' +
                ", osType='" + osType + '\'' +
                ", sizeType=" + sizeType +
                ", imgUrl='" + imgUrl + '\'' +
                '}';
    }
}
