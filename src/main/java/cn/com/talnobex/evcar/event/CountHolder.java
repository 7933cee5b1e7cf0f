/*
 * Mutable wrapper around one int value, given at construction and replaceable through setValue.
 */
package cn.com.talnobex.evcar.event;

public class CountHolder {
    private int  value;

    public CountHolder(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
