/*
 * Holds no fields; its only member is a no-argument constructor.
 */
package cn.com.talnobex.evcar.ui.view.bluetooth;

public class ScanEvent {
    public ScanEvent() {
    }
}
