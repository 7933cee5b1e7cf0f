/*
 * Sugar ORM record that stores a single registration id string; it adds only a getter and a
 * setter.
 */
package cn.com.talnobex.evcar.entity;

import com.orm.SugarRecord;

public class JPushRegistId extends SugarRecord {
    private String registId;

    public String getRegistId() {
        return registId;
    }

    public void setRegistId(String registId) {
        this.registId = registId;
    }
}
