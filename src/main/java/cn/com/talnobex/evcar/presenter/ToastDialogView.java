package cn.com.talnobex.evcar.presenter;

/**
 * （客户接触点V）
 *
 */
public interface ToastDialogView {

    /**
     * @param msg 信息内容
     */
    void showToast(String msg);

    /**
     * @param title 标题
     * @param msg   内容
     */
    void showDialog(String title, String msg);
}
