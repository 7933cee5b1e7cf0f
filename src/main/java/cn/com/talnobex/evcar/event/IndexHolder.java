/*
 * Wraps one int index; the field is package-private, so same-package code can bypass the
 * accessors.
 */
package cn.com.talnobex.evcar.event;

public class IndexHolder {
    int index;

    public IndexHolder(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
