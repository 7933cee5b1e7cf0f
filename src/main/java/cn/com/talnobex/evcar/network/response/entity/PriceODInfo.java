/*
 * Carries a price breakdown parsed by Gson: a time amount, a mileage amount, a price for each, and
 * a total. No method here combines these values; each getter returns exactly the double that was
 * deserialized or set.
 */
package cn.com.talnobex.evcar.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PriceODInfo implements Serializable {

    @SerializedName(value = "time")
    private double time;
    @SerializedName(value = "mileage")
    private double mileage;
    @SerializedName(value = "timePrice")
    private double timePrice;
    @SerializedName(value = "mileagePrice")
    private double mileagePrice;
    /**
     * totalAmount is stored as received, not derived from the other fields; with a time price of
     * 3.5 and a mileage price of 6.0 it keeps whatever the JSON sent, which need not be 9.5.
     */
    @SerializedName(value = "totalAmount")
    private double totalAmount;

    public double getTime() {
        return time;
    }

    public void setTime(double time) {
        this.time = time;
    }

    public double getMileage() {
        return mileage;
    }

    public void setMileage(double mileage) {
        this.mileage = mileage;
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

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }
}
