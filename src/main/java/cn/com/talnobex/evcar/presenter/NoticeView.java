/*
 * Declares the single callback a view uses to show a notice message.
 */
package cn.com.talnobex.evcar.presenter;

/**
 * （客户接触点V）
 *
 */
public interface NoticeView {
    void showNotice(String msg);
}
