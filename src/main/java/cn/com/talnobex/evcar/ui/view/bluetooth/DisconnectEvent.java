/*
 * Carries no data; posted when the Bluetooth connect fails or the link drops.
 */
package cn.com.talnobex.evcar.ui.view.bluetooth;

/**
 * 蓝牙连接断开
 * */
public class DisconnectEvent {
    public DisconnectEvent() {
    }
}
