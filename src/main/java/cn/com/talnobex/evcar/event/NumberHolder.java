/*
 * Mutable wrapper around one int number, set at construction and replaceable through setNumber.
 */
package cn.com.talnobex.evcar.event;

public class NumberHolder {
    private int number;

    public NumberHolder(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
