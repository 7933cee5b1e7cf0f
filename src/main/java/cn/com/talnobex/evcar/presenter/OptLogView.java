package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.entity.BltOptLog;

/**
 * （表单接触点V）
 *
 */
public interface OptLogView {

    /**
     * @param optLog
     */
    void showOptLog(BltOptLog optLog);

    /**
     * - 显示信息，不显示操作对话框
     *
     * @param msg 信息内容
     */
    void showText(String msg);

    /**
     * @param msg     标题
     * @param content 内容
     */
    void showTitledText(String msg, String content);

    /**
     * Takes four text fields shown together. This interface does not fix their meaning or order.
     */
    void showFourFields(String field1, String field2, String field3, String field4);

    /**
     * 设置加载状态
     *
     * @param loading is on
     */
    void setLoading(boolean loading);

    /**
     * 显示信息不显示操作对话框
     */
    void showMessage(String msg);


    /**
     * Closes the dialog the view is showing.
     */
    void dismissDialog();

    /**
     * 操作消息给用户提示
     *
     * @param msg
     */
    void showError(String msg);
}
