/*
 * Callback contract for showing a progress text and an alert that pairs a code with a text.
 */
package cn.com.talnobex.evcar.presenter;

public interface AlertView {
    void showProgressText(String text);
    void showAlert(String code, String text);
}
