/*
 * Single callback that shows a vehicle's VIN, brand, series and related values.
 */
package cn.com.talnobex.evcar.presenter;

public interface VehicleBrandView {
    void showVehicleDetail(String vin, String carbrandName, String carseriesName, int mLastCurrent, String autonavi, String amap);
}
