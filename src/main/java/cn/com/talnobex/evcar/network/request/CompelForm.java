/*
 * Gson body using the same operateType, serviceOrderId and userId keys as CarImageForm. The
 * compulsory-photo check and the upload are therefore identified by the same three values.
 */
package cn.com.talnobex.evcar.network.request;

import com.google.gson.annotations.SerializedName;

/**
 * Asks whether photos are compulsory for taking over or returning a car.
 */
@SuppressWarnings("serial")
public class CompelForm extends BaseForm {

    /**
     * An unset operateType is sent as 0, like every primitive field.
     */
    @SerializedName(value = "operateType")
    private int operateType;

    @SerializedName(value = "serviceOrderId")
    private String serviceOrderId;

    @SerializedName(value = "userId")
    private String userId;

    public void setOperateType(int operateType) {
        this.operateType = operateType;
    }

    public void setServiceOrderId(String serviceOrderId) {
        this.serviceOrderId = serviceOrderId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
