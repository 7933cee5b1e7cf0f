/*
 * Single callback that shows a message title on the view.
 */
package cn.com.talnobex.evcar.presenter;

public interface MessageView {
    void showMessage(String title);
}
