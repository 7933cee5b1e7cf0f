/*
 * Bundles a DepositSetting with a boolean flag and a message string so one object carries an
 * outcome and its details. The false initializer on flag never takes effect, because the only
 * constructor always assigns all three fields.
 */
package cn.com.talnobex.evcar.event;

import cn.com.talnobex.evcar.network.response.entity.DepositSetting;

public class DepositSettingEvent {

    private DepositSetting depositSetting;

    private boolean flag = false;

    private String message;

    public DepositSettingEvent(DepositSetting depositSetting, boolean flag, String message) {
        this.depositSetting = depositSetting;
        this.flag = flag;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DepositSetting getDepositSetting() {
        return depositSetting;
    }

    public void setDepositSetting(DepositSetting depositSetting) {
        this.depositSetting = depositSetting;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
