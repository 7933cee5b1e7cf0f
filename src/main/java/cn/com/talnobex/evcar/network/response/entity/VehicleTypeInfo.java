/*
 * Gson fills one service category from the reply: its type code and name, its resource type and
 * name, two integer limits and the nested VehicleType list. All fields are read-only, so the
 * grouping is exactly what the server sent.
 */
package cn.com.talnobex.evcar.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A rentable resource / service category grouping several vehicle types.
 */
public class VehicleTypeInfo implements Serializable {

    @SerializedName(value = "serviceType")
    private int serviceType;

    @SerializedName(value = "serviceTypeName")
    private String serviceTypeName;

    @SerializedName(value = "resourceType")
    private int resourceType;

    @SerializedName(value = "resourceName")
    private String resourceName;

    /**
     * Both limits stay the raw ints as sent; nothing here converts or checks them, and a missing
     * key leaves 0.
     */
    @SerializedName(value = "timeParticleSize")
    private int timeParticleSize;

    @SerializedName(value = "minimumConsumption")
    private int minimumConsumption;

    /**
     * The getter returns this stored list, null if the key is absent and empty if the server sent
     * an empty array.
     */
    @SerializedName(value = "vehicleType")
    private List<VehicleType> vehicleType;

    public int getServiceType() {
        return serviceType;
    }

    public String getServiceTypeName() {
        return serviceTypeName;
    }

    public int getResourceType() {
        return resourceType;
    }

    public String getResourceName() {
        return resourceName;
    }

    public int getTimeParticleSize() {
        return timeParticleSize;
    }

    public int getMinimumConsumption() {
        return minimumConsumption;
    }

    public List<VehicleType> getVehicleType() {
        return vehicleType;
    }
}
