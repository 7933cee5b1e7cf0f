/*
 * Pairs a text string with a DepositSetting so both travel as one object. The single constructor
 * sets both fields, the setters may replace them later, and neither is checked for null.
 */
package cn.com.talnobex.evcar.event;

import cn.com.talnobex.evcar.network.response.entity.DepositSetting;

public class DepositNotice {
    private String text;
    private DepositSetting depositSetting;

    public DepositNotice(String text, DepositSetting depositSetting) {
        this.text = text;
        this.depositSetting = depositSetting;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public DepositSetting getDepositSetting() {
        return depositSetting;
    }

    public void setDepositSetting(DepositSetting depositSetting) {
        this.depositSetting = depositSetting;
    }
}
