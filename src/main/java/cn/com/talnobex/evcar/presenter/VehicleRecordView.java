/*
 * Single callback that shows one vehicle record's key, name, time, station address and power
 * values.
 */
package cn.com.talnobex.evcar.presenter;

public interface VehicleRecordView {
    void showVehicleRecord(String cinfoKey, String vehicleName, String cinfoTime, String vstationAddr, String powerUnit, String powerPrice);
}
