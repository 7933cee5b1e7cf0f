/*
 * Declares the single callback a view uses to show an info string.
 */
package cn.com.talnobex.evcar.presenter;

/**
 * （客户接触点V）
 *
 */
public interface InfoView {
    void showInfo(String info);

}
