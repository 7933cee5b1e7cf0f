/*
 * One Gson body shared by every account request: login, register, profile, password and pin code.
 * Each request sets only the fields it needs. Null String fields are dropped under Gson's default
 * settings. The int fields sex, osType, userType and packageCurrent are always written, as 0 when
 * unset, so in the JSON an unset int looks the same as a real 0.
 */
package cn.com.talnobex.evcar.network.request;

import com.google.gson.annotations.SerializedName;

/**
 * User account request (login, register, profile, password, pin code).
 */
@SuppressWarnings("serial")
public class UserForm extends BaseForm {

    @SerializedName(value = "userId")
    private String userId;

    @SerializedName(value = "userName")
    private String userName;

    /**
     * This class does no hashing or encoding, so both password fields go out exactly as the caller
     * set them.
     */
    @SerializedName(value = "password")
    private String password;

    @SerializedName(value = "theNewPassword")
    private String theNewPassword;

    @SerializedName(value = "nickname")
    private String nickname;

    @SerializedName(value = "sex")
    private int sex;

    @SerializedName(value = "headPicUrl")
    private String headPicUrl;

    /**
     * birthdate is a String, so its date format is whatever the caller writes.
     */
    @SerializedName(value = "birthdate")
    private String birthdate;

    @SerializedName(value = "phoneNum")
    private String phoneNum;

    @SerializedName(value = "verificationCode")
    private String verificationCode;

    @SerializedName(value = "registerId")
    private String registerId;

    /**
     * imei and registerId identify the device and its push registration and are sent only when a
     * caller sets them.
     */
    @SerializedName(value = "imei")
    private String imei;

    @SerializedName(value = "osType")
    private int osType;

    @SerializedName(value = "userType")
    private int userType;

    /**
     * authType is a String, unlike the int type codes beside it, so it is omitted when null
     * instead of being sent as 0.
     */
    @SerializedName(value = "authType")
    private String authType;

    @SerializedName(value = "packageCurrent")
    private int packageCurrent;

    @SerializedName(value = "pinCode")
    private String pinCode;

    @SerializedName(value = "cardNum")
    private String cardNum;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setTheNewPassword(String theNewPassword) {
        this.theNewPassword = theNewPassword;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setHeadPicUrl(String headPicUrl) {
        this.headPicUrl = headPicUrl;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public void setRegisterId(String registerId) {
        this.registerId = registerId;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setOsType(int osType) {
        this.osType = osType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public void setPackageCurrent(int packageCurrent) {
        this.packageCurrent = packageCurrent;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }
}
