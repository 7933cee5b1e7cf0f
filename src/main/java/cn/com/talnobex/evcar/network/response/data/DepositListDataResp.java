/*
 * Payload with the DepositInfo records from the JSON key "depositRecord". The field is declared as
 * ArrayList, so Gson builds an ArrayList directly, and it is null when the key is missing.
 */
package cn.com.talnobex.evcar.network.response.data;

import cn.com.talnobex.evcar.network.response.entity.DepositInfo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DepositListDataResp extends BaseDataResp {
    @SerializedName("depositRecord")
    private ArrayList<DepositInfo> depositRecord;

    public ArrayList<DepositInfo> getDepositRecord() {
        return depositRecord;
    }

    public void setDepositRecord(ArrayList<DepositInfo> depositRecord) {
        this.depositRecord = depositRecord;
    }
}
