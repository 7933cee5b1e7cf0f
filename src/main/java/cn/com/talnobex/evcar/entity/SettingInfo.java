/*
 * Per-account push setting stored as a Sugar ORM row and looked up by the ACCOUNT column.
 * setSupportPush creates or updates that row, and supportPush reads it, treating a missing row as
 * enabled.
 */
package cn.com.talnobex.evcar.entity;

import com.orm.SugarRecord;

import java.util.List;

public class SettingInfo extends SugarRecord {
    
    private String account;

    /**
     * 0 or 1
     */
    private int spPush;

    public int getSpPush() {
        return spPush;
    }

    public void setSpPush(int spPush) {
        this.spPush = spPush;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * Acts as an upsert: when no row matches, a new one is built for the account; otherwise only
     * the first match is changed, so any duplicate rows keep their old values.
     */
    public static void setSupportPush(String account, int isSupport) {
        List<SettingInfo> settings = SettingInfo.find(SettingInfo.class, "ACCOUNT = ? ", account);
        SettingInfo settingInfo;
        if (settings == null || settings.isEmpty()) {
            settingInfo = new SettingInfo();
            settingInfo.setAccount(account);
        } else {
            settingInfo = settings.get(0);
        }
        settingInfo.setSpPush(isSupport);
        settingInfo.save();
    }

    /**
     * Reading has a side effect: for an unknown account it saves a new row with spPush 1 and
     * returns true. Any nonzero stored value reads as true, so a stored 2 also counts as enabled.
     */
    public static boolean supportPush(String account) {
        List<SettingInfo> settings = SettingInfo.find(SettingInfo.class, "ACCOUNT = ? ", account);
        SettingInfo settingInfo;
        boolean isSupportPush = true;
        if (settings == null || settings.isEmpty()) {
            settingInfo = new SettingInfo();
            settingInfo.setAccount(account);
            settingInfo.setSpPush(1);
            settingInfo.save();
        } else {
            settingInfo = settings.get(0);
            isSupportPush = settingInfo.getSpPush() != 0;
        }


        return isSupportPush;
    }


}
