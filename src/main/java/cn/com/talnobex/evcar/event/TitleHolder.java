/*
 * Mutable wrapper around one String value, given at construction and replaceable through setValue.
 */
package cn.com.talnobex.evcar.event;

public class TitleHolder {
    private String value;

    public TitleHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
