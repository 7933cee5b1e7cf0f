package cn.com.talnobex.evcar.presenter;

/**
 * （可选性接触点P）
 *
 */
public interface OptionalViewMarker {
}
