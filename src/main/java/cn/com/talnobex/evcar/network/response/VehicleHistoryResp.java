package cn.com.talnobex.evcar.network.response;

import cn.com.talnobex.evcar.network.response.data.VehicleHistoryDataResp;

import com.google.gson.a.c_2;

public class VehicleHistoryResp extends CommonResp{

    /**
     * Holds one VehicleHistoryDataResp; stays null until setData runs.
     */
    @c_2(a = "data")
    private VehicleHistoryDataResp data;

    public VehicleHistoryDataResp getData() {
        return data;
    }

    public void setData(VehicleHistoryDataResp data) {
        this.data = data;
    }


}
