package cn.com.talnobex.evcar.network.response.data;

import com.google.gson.a.c_2;

public class CompelDataResp extends BaseDataResp {
    /**
     * Primitive int, so an unset value reads as 0.
     */
    @c_2(a = "isCompel")
    private int isCompel;

    public int getIsCompel() {
        return isCompel;
    }

    public void setIsCompel(int isCompel) {
        this.isCompel = isCompel;
    }
}
