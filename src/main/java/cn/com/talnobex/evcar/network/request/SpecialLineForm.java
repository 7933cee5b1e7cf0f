/*
 * Gson body pairing a user id with a special-line id; unset fields are null.
 */
package cn.com.talnobex.evcar.network.request;

import com.google.gson.annotations.SerializedName;

/**
 * Checks a special line for a user.
 */
@SuppressWarnings("serial")
public class SpecialLineForm extends BaseForm {

    @SerializedName(value = "userId")
    private String userId;

    @SerializedName(value = "specialLineId")
    private String specialLineId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSpecialLineId(String specialLineId) {
        this.specialLineId = specialLineId;
    }
}
