package cn.com.talnobex.evcar.presenter;

/**
 * （参数表单接触点V）
 *
 */
public interface DetailView {

    /**
     * 显示标题
     *
     * @param title 标题
     */
    void showLabel(String title);

    /**
     * @param field1 标题1
     * @param field2 标题2
     * @param field3 标题3
     * @param field4 标题4
     */
    void showDetail(String field1, String field2, String field3, String field4);
}
