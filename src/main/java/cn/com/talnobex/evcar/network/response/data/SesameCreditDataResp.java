package cn.com.talnobex.evcar.network.response.data;

import com.google.gson.a.c_2;

/**
 * creditStatus is a primitive int, so it reads 0 until set.
 */
public class SesameCreditDataResp extends BaseDataResp{

    @c_2(a = "creditStatus")
    private int creditStatus;

    public int getCreditStatus() {
        return creditStatus;
    }

    public void setCreditStatus(int creditStatus) {
        this.creditStatus = creditStatus;
    }
}
