/*
 * Mutable wrapper for one boolean, the same shape as BoolHolder; the flag can change later through
 * setFlag.
 */
package cn.com.talnobex.evcar.event;

public class FlagHolder {
    private boolean flag = false;

    public FlagHolder(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
