/*
 * All three entry points end in openPage, which passes its arguments unchanged to
 * Navigator.startHomeMapActivity. openDefault is only an alias for openPage, and openWithEvent
 * turns a BillEvent into the optional SelStationEvent.
 */
package cn.com.talnobex.evcar.ui;

import android.content.Context;

import cn.com.talnobex.evcar.event.BillEvent;
import cn.com.talnobex.evcar.event.SelStationEvent;

/**
 * Opens the home map after a payment, through Navigator.startHomeMapActivity.
 */
public class NavigationHelper {

    public static void openPage(Context context, boolean reopenApp, SelStationEvent event, String isSpecialLine) {
        Navigator.startHomeMapActivity(context, reopenApp, event, isSpecialLine);
    }

    public static void openDefault(Context context, boolean reopenApp, SelStationEvent event, String isSpecialLine) {
        openPage(context, reopenApp, event, isSpecialLine);
    }

    /**
     * Hands on the event's data when it is a station selection.
     */
    public static void openWithEvent(Context context, boolean reopenApp, BillEvent event, String isSpecialLine) {
        // A null event throws here; null data, or data of any other type, becomes a null
        // SelStationEvent, since instanceof is false for null.
        Object data = event.getData();
        openPage(context, reopenApp, data instanceof SelStationEvent ? (SelStationEvent) data : null, isSpecialLine);
    }
}
