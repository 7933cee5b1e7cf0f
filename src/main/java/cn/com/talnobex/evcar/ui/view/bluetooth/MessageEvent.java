/*
 * Holds one received line or notification, or the text "fail" when a send or the notify setup
 * fails.
 */
package cn.com.talnobex.evcar.ui.view.bluetooth;

public class MessageEvent {
    private String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
