/*
 * Summarises a user's deposit: the total and frozen amounts as whole numbers, the per-service
 * DepositSetting entries and a summary text.
 */
package cn.com.talnobex.evcar.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 押金明细
 */
public class DepositDetail implements Serializable {
    /**
     * Both amounts are ints, so a JSON value with a fraction such as 99.5 makes Gson throw a
     * JsonSyntaxException instead of rounding. DepositSetting.deposit is a double and accepts it.
     */
    @SerializedName("totalDeposit")
    private int totalDeposit;
    @SerializedName("freezeDeposit")
    private int freezeDeposit;
    /**
     * Declared as ArrayList, so Gson builds an ArrayList for it directly.
     */
    @SerializedName("depositSetting")
    private ArrayList<DepositSetting> depositSetting;
    @SerializedName("summary")
    private String summary;

    public int getTotalDeposit() {
        return totalDeposit;
    }

    public void setTotalDeposit(int totalDeposit) {
        this.totalDeposit = totalDeposit;
    }

    public int getFreezeDeposit() {
        return freezeDeposit;
    }

    public void setFreezeDeposit(int freezeDeposit) {
        this.freezeDeposit = freezeDeposit;
    }

    public ArrayList<DepositSetting> getDepositSetting() {
        return depositSetting;
    }

    public void setDepositSetting(ArrayList<DepositSetting> depositSetting) {
        this.depositSetting = depositSetting;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
