/*
 * Single callback showing a notice title together with its pop time.
 */
package cn.com.talnobex.evcar.presenter;

public interface NoticeView2 {
    void showNotice(String title, String popTime);
}
