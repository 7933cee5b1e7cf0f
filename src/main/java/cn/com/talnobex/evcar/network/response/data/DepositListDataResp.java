package cn.com.talnobex.evcar.network.response.data;

import cn.com.talnobex.evcar.network.response.entity.DepositInfo;

import com.google.gson.a.c_2;

import java.util.ArrayList;

public class DepositListDataResp extends BaseDataResp {
    /**
     * Declared as ArrayList, not List, so setDepositRecord needs an ArrayList; null is still
     * accepted.
     */
    @c_2(a = "depositRecord")
    private ArrayList<DepositInfo> depositRecord;

    public ArrayList<DepositInfo> getDepositRecord() {
        return depositRecord;
    }

    public void setDepositRecord(ArrayList<DepositInfo> depositRecord) {
        this.depositRecord = depositRecord;
    }
}
