/*
 * Pairs a display text with a value string for one confirmed pick, as a Serializable object.
 */
package cn.com.talnobex.evcar.ui.view.timepicker;

import java.io.Serializable;

@SuppressWarnings("serial")
public class PickerResult implements Serializable {

    private static final long SERIAL_ID = 6149894949426897725L;
    private String value;
    private String text;

    /**
     * The text comes first and the value second, the reverse of the field order.
     */
    public PickerResult(String text, String value) {
        this.value = value;
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
