/*
 * Holds the three nested item lists and the options picker that picker subclasses share, with show
 * and dismiss calls that do nothing when no picker exists or it is already in the requested state.
 */
package cn.com.talnobex.evcar.ui.view.timepicker;

import cn.com.talnobex.evcar.ui.view.pickerview.OptionsPickerView;

import java.util.ArrayList;

public class PickerBase {

    // day items
    protected ArrayList<PickerItem> firstLevel = new ArrayList<PickerItem>();
    // hour items of each day
    protected ArrayList<ArrayList<PickerItem>> secondLevel = new ArrayList<ArrayList<PickerItem>>();
    // minute items of each hour of each day
    protected ArrayList<ArrayList<ArrayList<PickerItem>>> thirdLevel = new ArrayList<ArrayList<ArrayList<PickerItem>>>();

    /**
     * The subclass creates it; until then it stays null, which show and dismiss tolerate.
     */
    protected OptionsPickerView picker;
    protected PickerListener listener;

    public void show() {
        if (picker != null && !picker.isShowing()) {
            picker.show();
        }
    }

    public void dismiss() {
        if (picker != null && picker.isShowing()) {
            picker.dismiss();
        }
    }


}
