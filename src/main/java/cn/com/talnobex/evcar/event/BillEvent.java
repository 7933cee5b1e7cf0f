/*
 * Has no setter or constructor for data, so whoever reads getData must handle null.
 */
package cn.com.talnobex.evcar.event;

import java.io.Serializable;

/**
 * The event handed to the pay screen in its "event" extra; its data, when present, is what the
 * screen reopens navigation with.
 */
public class BillEvent implements Serializable {

    private Serializable data;

    public Serializable getData() {
        return data;
    }
}
