/*
 * Callbacks for reporting a user error message and submitting a UserForm.
 */
package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.network.request.UserForm;

public interface UserFormView {
    void showUserError(String msg);
    void submitUserForm(final UserForm form);
}
