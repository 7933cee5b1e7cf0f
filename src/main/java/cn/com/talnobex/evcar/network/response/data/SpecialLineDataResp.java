/*
 * Holds a service product id and a contract id as strings that Gson reads from a response's data
 * part, and formats both in toString.
 */
package cn.com.talnobex.evcar.network.response.data;

import com.google.gson.annotations.SerializedName;

public class SpecialLineDataResp extends BaseDataResp{

    @SerializedName("serviceProductId")
    private String serviceProductId;

    @SerializedName("contractId")
    private String contractId;

    public String getServiceProductId() {
        return serviceProductId;
    }

    public void setServiceProductId(String serviceProductId) {
        this.serviceProductId = serviceProductId;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    @Override
    public String toString() {
        // Wraps serviceProductId in single quotes but prints contractId bare. A null field appears
        // as the text null, e.g. SpecialLineDataResp{serviceProductId='null', contractId=null}.
        return "SpecialLineDataResp{" +
                "serviceProductId='" + serviceProductId + '\'' +
                ", contractId=" + contractId +
                '}';
    }
}
