/*
 * Lets a picker item supply its own wheel text instead of the String.valueOf fallback.
 */
package cn.com.talnobex.evcar.ui.view.pickerview.model;

/**
 * An item an OptionsPickerView can show; the text is what its wheel displays.
 */
public interface PickerViewData {
    String getPickerViewText();
}
