/*
 * Convenience constructors that build a bill row and fill it in one step through setLine.
 */
package cn.com.talnobex.evcar.ui.view;

import android.content.Context;

/**
 * One bill row built in code and added to a bill list: name on the left, value (and unit) on the
 * right. subLine marks the indented detail rows under a charge item.
 */
public class TravelBillLayout extends TravelBillLineLayout {

    public TravelBillLayout(Context context, String name, String value, boolean subLine) {
        super(context);
        setLine(name, value, subLine);
    }

    public TravelBillLayout(Context context, String name, String value, String unit, boolean subLine) {
        // The unit is joined with no space; for example, "12.5" and "kWh" give "12.5kWh", and a
        // null unit leaves the value alone.
        this(context, name, value + (unit == null ? "" : unit), subLine);
    }
}
