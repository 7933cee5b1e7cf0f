package cn.com.talnobex.evcar.presenter;

/**
 * （对话接触点V）
 *
 */
public interface TipView {

    /**
     * 显示标题
     */
    void showTip(String title);

    /**
     * @param title    标题
     * @param subtitle 内容
     */
    void showTitledTip(String title, String subtitle);
}
