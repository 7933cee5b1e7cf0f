package cn.com.talnobex.evcar.presenter;

/**
 * （条件性接触点P）
 *
 */
public interface EmptyViewMarker {
}
