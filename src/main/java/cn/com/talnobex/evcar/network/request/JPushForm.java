/*
 * Gson body pairing a user id with a push registration id; both are Strings, and one that is never
 * set is null.
 */
package cn.com.talnobex.evcar.network.request;

import com.google.gson.annotations.SerializedName;

/**
 * Binds or unbinds a user's push registration id.
 */
@SuppressWarnings("serial")
public class JPushForm extends BaseForm {

    @SerializedName(value = "userId")
    private String userId;

    @SerializedName(value = "registerId")
    private String registerId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setRegisterId(String registerId) {
        this.registerId = registerId;
    }
}
