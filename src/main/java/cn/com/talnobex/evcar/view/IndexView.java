/*
 * Declares a single callback that receives an int index.
 */
package cn.com.talnobex.evcar.view;

public interface IndexView extends PresenterView {
    void showIndex(int index);
}
