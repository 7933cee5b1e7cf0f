/*
 * Callbacks for a Bluetooth screen. It receives an Android BluetoothDevice, vehicle, Bluetooth and
 * user data, int status and count values, and text results, and it switches among loading, retry
 * and empty states.
 */
package cn.com.talnobex.evcar.view;

import android.bluetooth.BluetoothDevice;

import cn.com.talnobex.evcar.event.NumberHolder;
import cn.com.talnobex.evcar.network.response.entity.BluetoothInfo;
import cn.com.talnobex.evcar.network.response.entity.UserInfo;
import cn.com.talnobex.evcar.network.response.entity.Vehicle;

/**
 * 蓝牙
 */
public interface BluetoothView extends PresenterView{
    void showDevice(BluetoothDevice device);

    void showVehicle(NumberHolder resp);

    void showBluetoothInfo(BluetoothInfo bluetoothInfo);

    void showUserInfo(UserInfo userInfo);

    void showStatus(int status);

    /**
     * The vehicle and the shouldConnect flag arrive together in one call.
     */
    void showVehicleState(Vehicle vehicle, boolean shouldConnect);

    void showPairResult(String message, String status);

    void showError(String errMsg);

    void showLoading();

    void showResult(String errMsg,String type);

    void hideLoading();

    void showRetry();

    void showEmpty();

    void showCount(int count);
}
