/*
 * Carries no data; posted when BLE notifications have been enabled.
 */
package cn.com.talnobex.evcar.ui.view.bluetooth;

/**
 * ble
 * notify设置成功通知
 */
public class NotifySuccessEvent {
    public NotifySuccessEvent() {
    }
}
