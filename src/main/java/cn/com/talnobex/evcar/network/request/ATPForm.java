/*
 * Request body carrying two station ids and two integer codes, serialized by Gson under the keys
 * given in @SerializedName.
 */
package cn.com.talnobex.evcar.network.request;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("serial")
public class ATPForm extends BaseForm {
    /**
     * Static, so Gson leaves it out of the JSON.
     */
    private static final long serialVersionUID = 6149894949426897725L;

    /**
     * stationsId and stationId are separate keys; each is sent only when set, under default Gson
     * null handling.
     */
    @SerializedName(value = "stationsId")
    private String stationsId;

    @SerializedName(value = "stationId")
    private String stationId;

    /**
     * resourceType and serviceType are primitive ints, so they always appear in the JSON, as 0 if
     * never set.
     */
    @SerializedName(value = "resourceType")
    private int resourceType;

    @SerializedName(value = "serviceType")
    private int serviceType;

    public String getStationsId() {
        return stationsId;
    }

    public void setStationsId(String stationsId) {
        this.stationsId = stationsId;
    }

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public int getResourceType() {
        return resourceType;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }
}
