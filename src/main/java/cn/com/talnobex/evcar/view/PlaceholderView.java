package cn.com.talnobex.evcar.view;

/**
 * 占位页面
 */
public interface PlaceholderView extends PresenterView {
}
