package cn.com.talnobex.evcar.network.response.data;

import cn.com.talnobex.evcar.network.response.entity.BluetoothInfo;

import com.google.gson.a.c_2;

public class BluetoothInfoDataResp extends BaseDataResp {

    /**
     * Holds one BluetoothInfo; null until assigned, so callers check before use.
     */
    @c_2(a = "bluetoothInfo")
    private BluetoothInfo bluetoothInfo;


    public BluetoothInfo getBluetoothInfo() {
        return bluetoothInfo;
    }

    public void setBluetoothInfo(BluetoothInfo bluetoothInfo) {
        this.bluetoothInfo = bluetoothInfo;
    }
}
