/*
 * Marker interface with no methods; implementing it adds no behavior.
 */
package cn.com.talnobex.evcar.presenter;

public interface PaymentMarker {
}
