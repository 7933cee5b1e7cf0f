/*
 * Shows a message with a type string, closes the screen, or requests a deposit rule.
 */
package cn.com.talnobex.evcar.view;

public interface ResultView extends PresenterView {
    void showResult(String msg,String type);

    void closeScreen();

    void requestDepositRule();
}
