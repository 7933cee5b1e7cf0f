package cn.com.talnobex.evcar.network.response;

import cn.com.talnobex.evcar.network.response.data.SesameCreditDataResp;

import com.google.gson.a.c_2;

public class SesameCreditResp extends CommonResp {

    private static final long serialVersionUID = 1L;

    /**
     * getData returns null until a payload is assigned, so check before dereferencing.
     */
    @c_2(a = "data")
    private SesameCreditDataResp data;

    public SesameCreditDataResp getData() {
        return data;
    }

    public void setData(SesameCreditDataResp data) {
        this.data = data;
    }

}
