package cn.com.talnobex.evcar.presenter;

/**
 * （参数显示接触点V）
 *
 */
public interface LabelledView {

    /**
     * @param title1 标题
     * @param title2 标题
     */
    void showLabelled(String title1, String title2);
}
