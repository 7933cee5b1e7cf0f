package cn.com.talnobex.evcar.network.response.data;

import cn.com.talnobex.evcar.network.response.entity.DepositDetail;

import com.google.gson.annotations.SerializedName;

public class DepositDetailDataResp extends BaseDataResp {

    /**
     * Field and serialized name are userDeposit, though the type is DepositDetail.
     */
    @SerializedName("userDeposit")
    private DepositDetail userDeposit;

    public DepositDetail getUserDeposit() {
        return userDeposit;
    }

    public void setUserDeposit(DepositDetail userDeposit) {
        this.userDeposit = userDeposit;
    }
}
