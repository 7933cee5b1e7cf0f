/*
 * Profile model that Gson fills from the reply keys. Most fields are read-only, but nikeName,
 * headPicUrl, sex and birthday have setters, so a held instance can be updated in place while the
 * other fields keep the server's values. Counts, score and deposit are only read.
 */
package cn.com.talnobex.evcar.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The server-side user profile.
 */
public class UserInfo implements Serializable {

    @SerializedName(value = "userId")
    private String userId;

    @SerializedName(value = "userName")
    private String userName;

    /**
     * The key must match the server's spelling exactly; changing it leaves the field null after
     * parsing.
     */
    @SerializedName(value = "nikeName")
    private String nikeName;

    @SerializedName(value = "realName")
    private String realName;

    @SerializedName(value = "headPicUrl")
    private String headPicUrl;

    /**
     * Int code kept as sent; 0 when the key is absent, since Gson leaves primitives at their
     * default.
     */
    @SerializedName(value = "sex")
    private int sex;

    /**
     * Birthday stays a string, unparsed.
     */
    @SerializedName(value = "birthday")
    private String birthday;

    /**
     * authStatus and pinCodeStatus are raw int codes; nothing here interprets them.
     */
    @SerializedName(value = "authStatus")
    private int authStatus;

    @SerializedName(value = "tagId")
    private String tagId;

    @SerializedName(value = "pinCodeStatus")
    private int pinCodeStatus;

    @SerializedName(value = "score")
    private int score;

    /**
     * A double, so amounts keep fractions but carry binary rounding: 0.1 cannot be held exactly,
     * and 0.1 + 0.2 gives 0.30000000000000004.
     */
    @SerializedName(value = "deposit")
    private double deposit;

    @SerializedName(value = "contractCount")
    private int contractCount;

    @SerializedName(value = "orderCount")
    private int orderCount;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getNikeName() {
        return nikeName;
    }

    /**
     * The setters change only this object; nothing here sends the change to the server.
     */
    public void setNikeName(String nikeName) {
        this.nikeName = nikeName;
    }

    public String getRealName() {
        return realName;
    }

    public String getHeadPicUrl() {
        return headPicUrl;
    }

    public void setHeadPicUrl(String headPicUrl) {
        this.headPicUrl = headPicUrl;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public String getTagId() {
        return tagId;
    }

    public int getPinCodeStatus() {
        return pinCodeStatus;
    }

    public int getScore() {
        return score;
    }

    public double getDeposit() {
        return deposit;
    }

    public int getContractCount() {
        return contractCount;
    }

    public int getOrderCount() {
        return orderCount;
    }
}
