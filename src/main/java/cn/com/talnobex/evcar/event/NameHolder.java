/*
 * Mutable wrapper around a single name string, replaceable later through setName.
 */
package cn.com.talnobex.evcar.event;

public class NameHolder {
    private String name;

    public NameHolder(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
