/*
 * Payload of four price figures, read by Gson from JSON keys named like the fields: a price and a
 * ratio for mileage, and a price and a ratio for time. There is no logic beyond plain get and set.
 */
package cn.com.talnobex.evcar.network.response.data;

import com.google.gson.annotations.SerializedName;

public class BasePriceDataResp extends BaseDataResp {

    /**
     * These fields are primitive doubles, so a key missing from the JSON leaves the value at 0.0
     * rather than null. A real zero therefore cannot be told apart from an absent figure.
     */
    @SerializedName("mileagePrice")
    private double mileagePrice;
    @SerializedName("mileageRatio")
    private double mileageRatio;
    @SerializedName("timePrice")
    private double timePrice;
    @SerializedName("timeRatio")
    private double timeRatio;

    public double getMileageRatio() {
        return mileageRatio;
    }

    public void setMileageRatio(double mileageRatio) {
        this.mileageRatio = mileageRatio;
    }

    public double getTimeRatio() {
        return timeRatio;
    }

    public void setTimeRatio(double timeRatio) {
        this.timeRatio = timeRatio;
    }

    public double getTimePrice() {
        return timePrice;
    }

    public void setTimePrice(double timePrice) {
        this.timePrice = timePrice;
    }

    public double getMileagePrice() {
        return mileagePrice;
    }

    public void setMileagePrice(double mileagePrice) {
        this.mileagePrice = mileagePrice;
    }
}
