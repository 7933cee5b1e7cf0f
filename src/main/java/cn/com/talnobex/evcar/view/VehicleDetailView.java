/*
 * Declares one callback that receives a single Vehicle to show.
 */
package cn.com.talnobex.evcar.view;

import cn.com.talnobex.evcar.network.response.entity.Vehicle;

/**
 * Vehicle service details
 */
public interface VehicleDetailView extends PresenterView {
    void showVehicle(Vehicle vehicle);
}
