/*
 * Describes one image entry read by Gson from JSON, with its draw order, platform type, name, size
 * label and URL. ServiceProduct keeps a list of these under its activityImg key, so this class is
 * deserialized as an element of that list.
 */
package cn.com.talnobex.evcar.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * ClassName: RedPacketPicInfo
 * 作用：红包图片信息
 */
public class RedPacketPicInfo implements Serializable {
    /**
     * draworder is only stored; nothing here sorts by it, so any ordering of a list of these must
     * be applied by the caller.
     */
    @SerializedName(value = "draworder")
    private int draworder;          //排列顺序

    @SerializedName(value = "osType")
    private int osType;             //发布平台

    @SerializedName(value = "imgName")
    private String imgName;         //图片名称

    @SerializedName(value = "sizeType")
    private String sizeType;        //图片尺寸

    @SerializedName(value = "imgUrl")
    private String imgUrl;          //图片URL

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getDraworder() {
        return draworder;
    }

    public void setDraworder(int draworder) {
        this.draworder = draworder;
    }

    public String getImgName() {
        return imgName;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public int getOsType() {
        return osType;
    }

    public void setOsType(int osType) {
        this.osType = osType;
    }

    public String getSizeType() {
        return sizeType;
    }

    public void setSizeType(String sizeType) {
        this.sizeType = sizeType;
    }
}
