/*
 * Single callback that displays a hint text on the view.
 */
package cn.com.talnobex.evcar.presenter;

public interface HintView {

    void showHint(String info);

}
