package cn.com.talnobex.evcar.view;

/**
 * This interface declares only the two callbacks that close the screen.
 */
public interface RefreshView extends PresenterView {
    void closeScreen();

    void closeOnAppExit();
}
