package cn.com.talnobex.evcar.network.response;

import cn.com.talnobex.evcar.network.response.data.VehicleListDataResp;

import com.google.gson.a.c_2;

public class VehicleListResp extends CommonResp {

    /**
     * Kept at 1L; changing it stops earlier serialized copies from loading.
     */
    private static final long serialVersionUID = 1L;

    @c_2(a = "data")
    private VehicleListDataResp data;

    public VehicleListDataResp getData() {
        return data;
    }

    public void setData(VehicleListDataResp data) {
        this.data = data;
    }

}
