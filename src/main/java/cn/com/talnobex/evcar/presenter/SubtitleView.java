package cn.com.talnobex.evcar.presenter;

/**
 * （充值卡参数接触点V）
 *
 */
public interface SubtitleView {

    /**
     * 显示标题
     */
    void showHint(String title);

    /**
     * @param subtitle 内容
     */
    void showSubtitle(String subtitle);
}
