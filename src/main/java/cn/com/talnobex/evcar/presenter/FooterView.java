/*
 * Single callback that displays a footer string on the view.
 */
package cn.com.talnobex.evcar.presenter;

public interface FooterView {
    void showFooter(String footer);
}
