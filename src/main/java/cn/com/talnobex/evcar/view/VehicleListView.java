/*
 * Shows a vehicle list, one vehicle, an int status, and an order with its own int status, and
 * signals confirm, close and empty without arguments.
 */
package cn.com.talnobex.evcar.view;

import cn.com.talnobex.evcar.network.response.entity.ServiceOrder;
import cn.com.talnobex.evcar.network.response.entity.Vehicle;

import java.util.List;

public interface VehicleListView extends PresenterView {
    void showVehicles(List<Vehicle> vehicles);

    void showOrderStatus(ServiceOrder order, int status);

    void showVehicle(Vehicle vehicle);

    void showStatus(int status);

    void requestConfirmState();

    void closeScreen();

    void showEmpty();
}
