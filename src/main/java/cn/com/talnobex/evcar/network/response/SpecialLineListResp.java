package cn.com.talnobex.evcar.network.response;

import cn.com.talnobex.evcar.network.response.data.SpecialLineListDataResp;

import com.google.gson.a.c_2;

public class SpecialLineListResp extends CommonResp {

    private static final long serialVersionUID = 1L;

    /**
     * data is null until setData runs, so callers check before use.
     */
    @c_2(a = "data")
    private SpecialLineListDataResp data;

    public SpecialLineListDataResp getData() {
        return data;
    }

    public void setData(SpecialLineListDataResp data) {
        this.data = data;
    }

}
