/*
 * Builds a dialog in code, anchored to the bottom, with a cancel/title/OK bar above three
 * NumberPicker wheels, each followed by a label. setPicker stores the three item levels and fills
 * every wheel at position 0. setSelectOptions refills the wheels top-down, because each lower
 * level depends on the choice above it. Changing wheel 0 refills wheels 1 and 2 at 0, changing
 * wheel 1 refills wheel 2, and OK reads the three wheel values. Without linkage, the lower wheels
 * always draw from the lists at index 0.
 */
package cn.com.talnobex.evcar.ui.view.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import cn.com.talnobex.evcar.ui.view.pickerview.model.PickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * 三级联动选择器：底部对话框里三个滚轮。With linkage the second wheel lists the entries under the
 * first wheel's choice and the third those under the second's. OK reports the three positions to
 * the listener and closes; cancel only closes. Items show PickerViewData.getPickerViewText().
 */
public class OptionsPickerView<T> {

    /**
     * Receives the wheel positions on OK. A wheel showing an empty level reports 0.
     */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3);
    }

    private final Dialog dialog;
    private final TextView titleTv;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private final TextView[] labelTvs = new TextView[3];
    /**
     * Wrap setting for each wheel, kept so that fillWheel can apply it again after every refill.
     */
    private final boolean[] cyclic = new boolean[3];

    /**
     * Starts as empty lists, so a refill before setPicker shows blank wheels instead of failing.
     */
    private ArrayList<T> options1Items = new ArrayList<T>();
    private ArrayList<ArrayList<T>> options2Items = new ArrayList<ArrayList<T>>();
    private ArrayList<ArrayList<ArrayList<T>>> options3Items = new ArrayList<ArrayList<ArrayList<T>>>();
    private boolean linkage = true;
    private OnOptionsSelectListener optionsSelectListener;

    public OptionsPickerView(Context context) {
        dialog = new Dialog(context);
        // No window title, because the bar built below serves as the title.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancelBtn = new Button(context, null, android.R.attr.borderlessButtonStyle);
        cancelBtn.setText(android.R.string.cancel);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        titleTv = new TextView(context);
        titleTv.setGravity(Gravity.CENTER);
        Button okBtn = new Button(context, null, android.R.attr.borderlessButtonStyle);
        okBtn.setText(android.R.string.ok);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (optionsSelectListener != null) {
                    // These values are list indexes, because fillWheel always sets min to 0 and
                    // shows the texts by position.
                    optionsSelectListener.onOptionsSelect(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue());
                }
                dismiss();
            }
        });
        bar.addView(cancelBtn);
        bar.addView(titleTv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(okBtn);
        root.addView(bar);

        LinearLayout wheelRow = new LinearLayout(context);
        wheelRow.setGravity(Gravity.CENTER);
        for (int i = 0; i < 3; i++) {
            wheels[i] = new NumberPicker(context);
            // Blocks focus on the picker's inner text field, so a wheel cannot be typed into.
            wheels[i].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            labelTvs[i] = new TextView(context);
            wheelRow.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            wheelRow.addView(labelTvs[i]);
        }
        wheels[0].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Lower wheels restart at 0, because the old index may not exist in the new lists.
                // Example: choosing entry 2 shows options2Items[2] and then options3Items[2][0].
                fillWheel(1, level2(newVal), 0);
                fillWheel(2, level3(newVal, 0), 0);
            }
        });
        wheels[1].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillWheel(2, level3(wheels[0].getValue(), newVal), 0);
            }
        });
        root.addView(wheelRow);

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        // getWindow can return null, in which case the dialog keeps its default placement.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items,
                          ArrayList<ArrayList<ArrayList<T>>> options3Items, boolean linkage) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        this.linkage = linkage;
        // Every new data set starts with all three wheels at the first entry.
        setSelectOptions(0, 0, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        // The order matters: wheels 1 and 2 are looked up from option1 and option2 before their
        // own positions are applied.
        fillWheel(0, options1Items, option1);
        fillWheel(1, level2(option1), option2);
        fillWheel(2, level3(option1, option2), option3);
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        cyclic[0] = cyclic1;
        cyclic[1] = cyclic2;
        cyclic[2] = cyclic3;
        // Applied at once and also stored, because fillWheel sets wrapping again after it changes
        // a wheel's range.
        for (int i = 0; i < 3; i++) {
            wheels[i].setWrapSelectorWheel(cyclic[i]);
        }
    }

    public void setLabels(String label1, String label2, String label3) {
        labelTvs[0].setText(label1);
        labelTvs[1].setText(label2);
        labelTvs[2].setText(label3);
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void setOnOptionsSelectListener(OnOptionsSelectListener listener) {
        this.optionsSelectListener = listener;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    private List<T> level2(int option1) {
        // Returns null when the index is past the list, and fillWheel shows that as one blank
        // entry. Example: with linkage off, level2(3) still returns options2Items[0].
        int i = linkage ? option1 : 0;
        return i < options2Items.size() ? options2Items.get(i) : null;
    }

    private List<T> level3(int option1, int option2) {
        int i = linkage ? option1 : 0;
        int j = linkage ? option2 : 0;
        // Both indexes are checked, so a first entry with fewer second-level lists gives null
        // rather than an out-of-range read.
        if (i < options3Items.size() && j < options3Items.get(i).size()) {
            return options3Items.get(i).get(j);
        }
        return null;
    }

    /**
     * An empty level shows one blank entry, so its position reads 0.
     */
    private void fillWheel(int wheel, List<T> items, int selected) {
        int size = items == null ? 0 : items.size();
        // Keeps at least one slot, so 0 to length-1 is always a valid range. The blank texts[0]
        // survives only when the level is empty.
        String[] texts = new String[Math.max(size, 1)];
        texts[0] = "";
        for (int i = 0; i < size; i++) {
            T item = items.get(i);
            // Items that are not PickerViewData show their String.valueOf text.
            texts[i] = item instanceof PickerViewData ? ((PickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        NumberPicker picker = wheels[wheel];
        // The old texts are cleared before the range changes and the new ones are set afterwards,
        // so the displayed array never covers a range other than the picker's min and max.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        // The selection is clamped into range. Example: asking for 5 on a 3-entry wheel selects 2,
        // and -1 selects 0.
        picker.setValue(Math.min(Math.max(selected, 0), texts.length - 1));
        picker.setWrapSelectorWheel(cyclic[wheel]);
    }
}
