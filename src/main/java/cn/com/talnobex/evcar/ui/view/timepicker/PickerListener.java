/*
 * Callback that receives the chosen value when a picker confirms a selection.
 */
package cn.com.talnobex.evcar.ui.view.timepicker;

public abstract class PickerListener {

    public abstract void onPicked(PickerResult result);

}
