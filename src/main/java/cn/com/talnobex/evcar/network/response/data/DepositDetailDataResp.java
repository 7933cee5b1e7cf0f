package cn.com.talnobex.evcar.network.response.data;

import cn.com.talnobex.evcar.network.response.entity.DepositDetail;

import com.google.gson.a.c_2;

public class DepositDetailDataResp extends BaseDataResp {

    /**
     * Field and c_2 name are userDeposit, though the type is DepositDetail.
     */
    @c_2(a = "userDeposit")
    private DepositDetail userDeposit;

    public DepositDetail getUserDeposit() {
        return userDeposit;
    }

    public void setUserDeposit(DepositDetail userDeposit) {
        this.userDeposit = userDeposit;
    }
}
