package cn.com.talnobex.evcharge.util;

import android.widget.Toast;

import cn.com.talnobex.evcar.TTApplication;

/**
 * Toasts on the application context, so callers need no Context. The several names are what
 * different callers use for the same short toast.
 */
public class ToastUtil {

    public static Toast createToast(int resId) {
        return Toast.makeText(TTApplication.getInstance(), resId, Toast.LENGTH_SHORT);
    }

    private static void show(CharSequence text, int duration) {
        Toast.makeText(TTApplication.getInstance(), text, duration).show();
    }

    public static void show(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void show(int resId) {
        show(TTApplication.getInstance().getString(resId));
    }

    public static void showLong(String text) {
        show(text, Toast.LENGTH_LONG);
    }

    public static void showToast(String text) {
        show(text);
    }

    public static void showToast(int resId) {
        show(resId);
    }

    public static void showMessage(String text) {
        show(text);
    }

    public static void showMessage(int resId) {
        show(resId);
    }

    public static void showRes(int resId) {
        show(resId);
    }

    public static void showText(String text) {
        show(text);
    }

    public static void showWarning(String text) {
        show(text);
    }
}
