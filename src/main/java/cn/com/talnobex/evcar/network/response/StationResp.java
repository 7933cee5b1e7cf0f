package cn.com.talnobex.evcar.network.response;

import cn.com.talnobex.evcar.network.response.data.StationDataResp;

import com.google.gson.a.c_2;

/**
 * Without a pinned serialVersionUID, adding a field alters any computed stream id.
 */
public class StationResp extends CommonResp {

    @c_2(a = "data")
    private StationDataResp data;

    public StationDataResp getData() {
        return data;
    }

    public void setData(StationDataResp data) {
        this.data = data;
    }

}
