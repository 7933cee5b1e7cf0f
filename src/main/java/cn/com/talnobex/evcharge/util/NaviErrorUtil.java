/*
 * Builds the log text for a navigation route error from its numeric code.
 */
package cn.com.talnobex.evcharge.util;

/**
 * Text for a route-calculation error code of the navigation SDK, for the log line; the codes are
 * explained in the SDK's error-code table that the log line links.
 */
public class NaviErrorUtil {

    public static String getErrorMessage(int errorCode) {
        // The code is written out as a number only; there is no per-code text.
        return "route calculation failed, error code " + errorCode;
    }
}
