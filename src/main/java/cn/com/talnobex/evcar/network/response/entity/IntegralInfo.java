/*
 * One points entry with a name, a quantity, increment and ruleType ints, and a timestamp, as read
 * from JSON.
 */
package cn.com.talnobex.evcar.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 积分信息实体
 */
public class IntegralInfo implements Serializable {
    private static final long serialVersionUID = -2546411986569427597L;

    @SerializedName("integralName")
    private String integralName;// 名称

    @SerializedName("increment")
    private int increment;

    @SerializedName("ruleType")
    private int ruleType;

    /**
     * Held as a double, so fractional amounts like 2.5 are kept, but printing the value directly
     * turns 10 into "10.0".
     */
    @SerializedName("qty")
    private double qty;//  积分数量

    /**
     * Held as a long, which covers millisecond epoch values that would overflow an int. The unit
     * is not fixed by this class, and a missing key gives 0.
     */
    @SerializedName("time")
    private long time;//积分限期 时间戳

    public String getIntegralName() {
        return integralName;
    }

    public void setIntegralName(String integralName) {
        this.integralName = integralName;
    }

    public int getIncrement() {
        return increment;
    }

    public void setIncrement(int increment) {
        this.increment = increment;
    }

    public int getRuleType() {
        return ruleType;
    }

    public void setRuleType(int ruleType) {
        this.ruleType = ruleType;
    }

    public double getQty() {
        return qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
