package cn.com.talnobex.evcar.presenter;

/**
 * （非实时性接触点P）
 *
 */
public interface DeferredViewMarker {
}
