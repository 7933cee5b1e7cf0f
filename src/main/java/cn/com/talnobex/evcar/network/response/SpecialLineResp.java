package cn.com.talnobex.evcar.network.response;

import cn.com.talnobex.evcar.network.response.data.SpecialLineDataResp;

import com.google.gson.a.c_2;

public class SpecialLineResp extends CommonResp {

    private static final long serialVersionUID = 1L;

    /**
     * Holds one SpecialLineDataResp; the field stays null until assigned.
     */
    @c_2(a = "data")
    private SpecialLineDataResp data;

    public SpecialLineDataResp getData() {
        return data;
    }

    public void setData(SpecialLineDataResp data) {
        this.data = data;
    }

}
