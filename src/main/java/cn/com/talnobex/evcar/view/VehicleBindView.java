/*
 * Vehicle binding callbacks for two separate vehicle lists, one vehicle, an unbind result given as
 * the Vehicle itself, and a list of MaintainerInfo.
 */
package cn.com.talnobex.evcar.view;

import cn.com.talnobex.evcar.network.response.entity.MaintainerInfo;
import cn.com.talnobex.evcar.network.response.entity.Vehicle;

import java.util.List;

public interface VehicleBindView extends PresenterView {
    void showVehicles(List<Vehicle> vehicles);

    void showVehicle(Vehicle vehicle);

    void showBindVehicles(List<Vehicle> vehicles);

    void showUnbindResult(Vehicle vehicle);

    void showMaintainers(List<MaintainerInfo> maintainerInfos);
}
