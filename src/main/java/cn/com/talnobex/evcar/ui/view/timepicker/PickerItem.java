/*
 * Holds one wheel entry: a numeric code, the label the picker shows, and either a position or a
 * text, depending on which constructor built it.
 */
package cn.com.talnobex.evcar.ui.view.timepicker;

import cn.com.talnobex.evcar.ui.view.pickerview.model.PickerViewData;

public class PickerItem implements PickerViewData {

    private long code;
    private String label;
    private int position;
    private String text;

    public PickerItem(long code, String label, int position) {
        this.code = code;
        this.label = label;
        this.position = position;
    }

    /**
     * Leaves position at 0, while the other constructor leaves text null, so getText is only
     * usable on items built here.
     */
    public PickerItem(long code, String label, String text) {
        this.code = code;
        this.label = label;
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public long getCode() {
        return code;
    }

    public void setCode(long code) {
        this.code = code;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * The wheel displays label, while TimeRangePicker matches defaults and builds results from
     * text.
     */
    @Override
    public String getPickerViewText() {
        return label;
    }

}
