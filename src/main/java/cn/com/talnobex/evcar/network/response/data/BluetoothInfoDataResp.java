/*
 * Payload with one BluetoothInfo that Gson binds from the JSON key "bluetoothInfo".
 * getBluetoothInfo() returns null when that key is absent.
 */
package cn.com.talnobex.evcar.network.response.data;

import cn.com.talnobex.evcar.network.response.entity.BluetoothInfo;

import com.google.gson.annotations.SerializedName;

public class BluetoothInfoDataResp extends BaseDataResp {

    @SerializedName("bluetoothInfo")
    private BluetoothInfo bluetoothInfo;


    public BluetoothInfo getBluetoothInfo() {
        return bluetoothInfo;
    }

    public void setBluetoothInfo(BluetoothInfo bluetoothInfo) {
        this.bluetoothInfo = bluetoothInfo;
    }
}
