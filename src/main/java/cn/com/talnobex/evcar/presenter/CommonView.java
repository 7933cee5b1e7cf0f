/*
 * View callbacks for success, warning, dialog and toast messages, and for hiding the loading
 * state.
 */
package cn.com.talnobex.evcar.presenter;

public interface CommonView {
    void showSuccess(String msg);

    void showWarning(String msg);

    void showDialog(String dialogMsg, String dialogContent);

    void showToast(String toastMsg);

    void hideLoading();
}
