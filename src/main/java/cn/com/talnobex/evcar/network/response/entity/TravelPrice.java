/*
 * Carries a price quote for a trip as decoded by Gson: elapsed time as a long, mileage, the
 * time-based and mileage-based prices, and a total amount. All five values come straight from the
 * response. Nothing here adds timePrice and mileagePrice into totalAmount, so the total is only as
 * consistent as the server made it.
 */
package cn.com.talnobex.evcar.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TravelPrice implements Serializable{

    /**
     * An integral long, unlike the four double fields. Absent keys leave every field at zero.
     */
    @SerializedName(value = "time")
    private long time;
    @SerializedName(value = "mileage")
    private double mileage;
    @SerializedName(value = "timePrice")
    private double timePrice;
    @SerializedName(value = "mileagePrice")
    private double mileagePrice;
    @SerializedName(value = "totalAmount")
    private double totalAmount;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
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
