/*
 * Mutable wrapper around one boolean, set by the constructor and changeable later through setFlag.
 */
package cn.com.talnobex.evcar.event;

public class BoolHolder {

    private boolean flag = false;

    public BoolHolder(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
