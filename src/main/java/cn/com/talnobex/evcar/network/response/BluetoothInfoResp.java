/*
 * Binds the data object of a reply to BluetoothInfoDataResp through Gson; status comes from the
 * inherited result, which stays -1 when the JSON has no result key.
 */
package cn.com.talnobex.evcar.network.response;

import cn.com.talnobex.evcar.network.response.data.BluetoothInfoDataResp;

import com.google.gson.annotations.SerializedName;

public class BluetoothInfoResp extends CommonResp {

    private static final long serialVersionUID = 1L;
    @SerializedName(value = "data")
    private BluetoothInfoDataResp data;

    public BluetoothInfoDataResp getData() {
        return data;
    }

    public void setData(BluetoothInfoDataResp data) {
        this.data = data;
    }
}
