package cn.com.talnobex.evcar.presenter;

/**
 * （可选性接触点V）
 *
 */
public interface SelectableView {

    /**
     * @param contractAliasName 选中项
     */
    void onSelect(String contractAliasName);

    /**
     * @param text  充值卡密码
     * @param text2 充值卡密码
     */
    void onSelectPair(String text, String text2);

    /**
     * @param contractAliasName 删除项
     */
    void onCancel(String contractAliasName);
}
