/*
 * Keeps at most one loading dialog in a static field. show() closes any earlier dialog before
 * opening a new one, and dismiss() closes it and clears the field so the next show() starts fresh.
 */
package cn.com.talnobex.evcharge.util;

import android.app.Activity;
import android.content.Context;

import cn.com.talnobex.evcar.ui.view.dialog.LoadingDialog;

/**
 * One app-wide loading dialog: a request opens it and its response check (CommonUtils.hasError)
 * or the handler closes it. Showing again replaces the one still open.
 */
public class LoadingUtil {

    private static LoadingDialog dialog;

    public static void show(Context context) {
        dismiss();
        // No dialog is opened for an activity that is already finishing; the field stays null.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        dialog = new LoadingDialog(context);
        dialog.show();
    }

    public static void showLoading(Context context) {
        show(context);
    }

    public static void dismiss() {
        if (dialog != null) {
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (IllegalArgumentException ignore) {
                // the screen that showed it is already gone
            }
            // Cleared even when dismissing threw, so a dialog whose screen is gone is never
            // dismissed a second time.
            dialog = null;
        }
    }

    public static void hideLoading() {
        dismiss();
    }
}
