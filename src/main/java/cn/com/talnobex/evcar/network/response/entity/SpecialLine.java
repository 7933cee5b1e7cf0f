/*
 * Pairs a service product id with a contract id, both parsed by Gson from keys of the same names,
 * and prints them in toString.
 */
package cn.com.talnobex.evcar.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SpecialLine implements Serializable{

    @SerializedName(value = "serviceProductId")
    private String serviceProductId;

    @SerializedName(value = "contractId")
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
        // String concatenation turns a null field into the text null, so with no product id and
        // contract c1 this returns SpecialLine{serviceProductId='null', contractId='c1'}.
        return "SpecialLine{" +
                "serviceProductId='" + serviceProductId + '\'' +
                ", contractId='" + contractId + '\'' +
                '}';
    }
}
