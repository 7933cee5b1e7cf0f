/*
 * Gson request body for the base-price query. Each private field is written under the JSON key in
 * its SerializedName, and the setters are the only way to fill it.
 */
package cn.com.talnobex.evcar.network.request;

import com.google.gson.annotations.SerializedName;

/**
 * Base price query for a trip between two stations.
 */
@SuppressWarnings("serial")
public class BasePriceForm extends BaseForm {

    /**
     * String fields that are never set stay null, and Gson's default settings leave them out of
     * the JSON.
     */
    @SerializedName(value = "areaNo")
    private String areaNo;

    @SerializedName(value = "originalStationId")
    private String originalStationId;

    @SerializedName(value = "destinationStationId")
    private String destinationStationId;

    /**
     * A primitive, so an unset service type is still sent, as 0.
     */
    @SerializedName(value = "serviceType")
    private int serviceType;

    public void setAreaNo(String areaNo) {
        this.areaNo = areaNo;
    }

    public void setOriginalStationId(String originalStationId) {
        this.originalStationId = originalStationId;
    }

    public void setDestinationStationId(String destinationStationId) {
        this.destinationStationId = destinationStationId;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }
}
