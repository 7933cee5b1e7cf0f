/*
 * Serializable base type with no instance fields and one private static constant.
 */
package cn.com.talnobex.evcar.event;

import java.io.Serializable;

public class SerialBase implements Serializable {
    private static final long SERIAL_ID = 6149894949426897725L;
}
