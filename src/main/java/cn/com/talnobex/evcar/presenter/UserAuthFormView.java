package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.network.request.UserAuthForm;

/**
 * （表单接触点V）
 *
 */
public interface UserAuthFormView {
    /**
     * Takes the name and the credential as two plain strings, with no form object.
     */
    void submitCredentials(String name, String credentials);

    /**
     * - 提交用户新增认证信息
     *
     * @param from 新增认证内容
     */
    void submitUserAuth(UserAuthForm from);

    /**
     * - 更新用户认证信息
     *
     * @param from 更新内容
     */
    void updateUserAuth(UserAuthForm from);
}
