/*
 * Describes one authentication type as sent by the server: its id, an int type code, a display
 * name and an int status, bound by Gson through the @SerializedName keys. It only stores these
 * values, and both int fields read as 0 when their keys are missing.
 */
package cn.com.talnobex.evcar.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserAuthType implements Serializable{
    @SerializedName(value = "authTypeId")
    private String authTypeId;
    @SerializedName(value = "authType")
    private int authType;
    @SerializedName(value = "authName")
    private String authName;
    @SerializedName(value = "status")
    private int status;

    public String getAuthTypeId() {
        return authTypeId;
    }

    public void setAuthTypeId(String authTypeId) {
        this.authTypeId = authTypeId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getAuthType() {
        return authType;
    }

    public void setAuthType(int authType) {
        this.authType = authType;
    }

    public String getAuthName() {
        return authName;
    }

    public void setAuthName(String authName) {
        this.authName = authName;
    }
}
